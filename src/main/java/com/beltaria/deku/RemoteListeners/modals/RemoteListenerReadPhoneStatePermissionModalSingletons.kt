/*
 * Supplies a "Grant permission" label for a row-shaped slot and a preview that renders
 * RemoteListenersReadPhoneStatePermissionModal open with request and dismiss handlers that do
 * nothing.
 */
package com.beltaria.deku.RemoteListeners.modals

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object `ComposableSingletons$RemoteListenerReadPhoneStatePermissionModalKt` {
    internal val grantPermissionLabel: @Composable RowScope.() -> Unit = {
        Text(
            "Grant permission",
        )
    }

    /**
     * Both handlers are empty, so tapping in the preview changes nothing and the modal stays open.
     */
    internal val readPhoneStatePermissionModalPreview: @Composable () -> Unit = {
        RemoteListenersReadPhoneStatePermissionModal(
            open = true,
            onRequest = {},
            onDismissRequest = {},
        )
    }
}
