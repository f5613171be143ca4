/*
 * Supplies a "Make default" label for a row-shaped slot and a preview lambda for the SMS
 * permissions modal.
 */
package com.beltaria.deku.RemoteListeners.modals

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object `ComposableSingletons$RemoteListenerSMSPermissionsModalKt` {
    internal val makeDefaultLabel: @Composable RowScope.() -> Unit = {
        Text(
            "Make default",
        )
    }

    /**
     * Shown open with empty onRequest and onDismissRequest, so the preview cannot close or trigger
     * a request.
     */
    internal val smsPermissionsModalPreview: @Composable () -> Unit = {
        RemoteListenerSMSPermissionsModal(
            open = true,
            onRequest = {},
            onDismissRequest = {},
        )
    }
}
