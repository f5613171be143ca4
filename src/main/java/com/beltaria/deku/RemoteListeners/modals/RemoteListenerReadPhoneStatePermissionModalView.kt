/*
 * A stateless alert dialog. When open, it shows the explanation and one confirm button that calls
 * onRequest. Dismissing it, by back or an outside tap, calls onDismissRequest, and the caller
 * decides whether to close it.
 */
package com.beltaria.deku.RemoteListeners.modals

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * Asks for the phone state permission, without which the listener cannot tell the active SIMs
 * whose bindings it consumes.
 */
@Composable
fun RemoteListenersReadPhoneStatePermissionModal(
    open: Boolean,
    onRequest: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    if (!open) return
    // No dismiss button is given, so the confirm button is the only action inside the dialog.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(
                onClick = onRequest,
                content = `ComposableSingletons$RemoteListenerReadPhoneStatePermissionModalKt`.grantPermissionLabel
            )
        },
        text = {
            Text("A remote listener reads the phone state to find the active SIMs it listens for.")
        },
    )
}
