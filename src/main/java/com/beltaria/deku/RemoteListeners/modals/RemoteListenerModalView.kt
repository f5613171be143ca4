/*
 * A dialog of action buttons for one remote listener. It keeps no state and reports each choice
 * through callbacks, leaving the caller to carry it out and to close the dialog.
 */
package com.beltaria.deku.RemoteListeners.modals

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** What the listener modal asks the caller to do with the listener. */
enum class RemoteListenerAction { ACTIVATE, DEACTIVATE, DELETE }

/**
 * The actions on one remote listener: activate it (a new, not yet activated listener) or
 * deactivate it, add queues, edit (set up) and delete.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RemoteListenerModal(
    open: Boolean,
    isNewRemoteListener: Boolean,
    onRequestSetup: () -> Unit,
    onRequestAction: (RemoteListenerAction) -> Unit,
    onDismissRequest: () -> Unit,
    onAddQueuesRequest: () -> Unit,
) {
    // When closed, nothing is composed.
    if (!open) return
    BasicAlertDialog(onDismissRequest = onDismissRequest) {
        Surface(shape = MaterialTheme.shapes.large, tonalElevation = 6.dp) {
            Column(Modifier.padding(16.dp)) {
                // isNewRemoteListener picks the toggle: true shows only Activate, false only
                // Deactivate; the other buttons appear in both cases.
                if (isNewRemoteListener) {
                    TextButton(onClick = { onRequestAction(RemoteListenerAction.ACTIVATE) }) {
                        Text("Activate")
                    }
                } else {
                    TextButton(onClick = { onRequestAction(RemoteListenerAction.DEACTIVATE) }) {
                        Text("Deactivate")
                    }
                }
                // Add queues bypasses onRequestAction and reports through its own callback.
                TextButton(onClick = onAddQueuesRequest) {
                    Text("Add queues")
                }
                // Edit and Delete share a row, pushed to opposite edges by SpaceBetween.
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    TextButton(
                        onClick = onRequestSetup,
                        content = `ComposableSingletons$RemoteListenerModalKt`.editLabel
                    )
                    // Delete is reported straight away through onRequestAction; this dialog asks
                    // for no confirmation.
                    TextButton(
                        onClick = { onRequestAction(RemoteListenerAction.DELETE) },
                        content = `ComposableSingletons$RemoteListenerModalKt`.deleteLabel
                    )
                }
            }
        }
    }
}
