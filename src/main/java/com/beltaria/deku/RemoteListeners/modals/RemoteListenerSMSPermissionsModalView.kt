/*
 * Shows a dialog only while open is true; the confirm button passes the tap to onRequest, and a
 * back press or outside tap goes to onDismissRequest. The dialog never closes by itself, so the
 * caller must clear open in both callbacks.
 */
package com.beltaria.deku.RemoteListeners.modals

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * Asks to make the app the default SMS app, which gives it the permission to send the messages
 * a remote listener takes.
 */
@Composable
fun RemoteListenerSMSPermissionsModal(
    open: Boolean,
    onRequest: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    if (!open) return
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(
                onClick = onRequest,
                content = `ComposableSingletons$RemoteListenerSMSPermissionsModalKt`.makeDefaultLabel
            )
        },
        text = {
            Text("A remote listener sends SMS messages, which only the default SMS app may do.")
        },
    )
}
