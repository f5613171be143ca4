/*
 * Keeps reusable composable lambdas for RemoteListenerModal: "Edit" and "Delete" labels for
 * row-shaped content slots, and a preview that opens the modal with empty callbacks.
 */
package com.beltaria.deku.RemoteListeners.modals

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object `ComposableSingletons$RemoteListenerModalKt` {
    /**
     * Label text is a fixed English literal rather than a string resource, so it does not change
     * with the device locale.
     */
    internal val editLabel: @Composable RowScope.() -> Unit = {
        Text(
            "Edit",
        )
    }

    /**
     * The colour is read from MaterialTheme when composed, so it follows the error colour of
     * whatever scheme is active.
     */
    internal val deleteLabel: @Composable RowScope.() -> Unit = {
        Text(
            "Delete",
            color = MaterialTheme.colorScheme.error,
        )
    }

    /**
     * isNewRemoteListener = true means the preview shows only the new-listener variant.
     */
    internal val remoteListenerModalPreview: @Composable () -> Unit = {
        RemoteListenerModal(
            open = true,
            isNewRemoteListener = true,
            onRequestSetup = {},
            onRequestAction = {},
            onDismissRequest = {},
            onAddQueuesRequest = {},
        )
    }
}
