/*
 * A dialog for creating or editing one queue of a remote listener. Three text fields start from
 * the given queue's exchange name and binding keys. Save writes them back into that same queue
 * object, links it to the listener's id and passes it to onAddQueue. Saving does not close the
 * dialog; the caller controls open and stores the queue.
 */
package com.beltaria.deku.RemoteListeners.modals

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.beltaria.deku.R
import com.beltaria.deku.RemoteListeners.Models.RemoteListeners
import com.beltaria.deku.RemoteListeners.Models.RemoteListenersQueues

/**
 * A queue of [remoteListeners]: the exchange (a topic exchange) and the binding keys that SIM 1
 * and SIM 2 consume. Saving fills [remoteListenersQueues] and hands it to [onAddQueue].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RemoteListenerAddQueuesModal(
    open: Boolean,
    remoteListenersQueues: RemoteListenersQueues,
    remoteListeners: RemoteListeners,
    onAddQueue: (RemoteListenersQueues) -> Unit,
    onDismissRequest: () -> Unit,
) {
    // Returning before the remember calls means closing the dialog drops the field state, so
    // reopening it reloads the values from remoteListenersQueues.
    if (!open) return
    // remember has no key, so while the dialog stays open, a different queue object passed in does
    // not reset the fields.
    var exchange by remember { mutableStateOf(remoteListenersQueues.name ?: "") }
    var binding1 by remember { mutableStateOf(remoteListenersQueues.binding1Name ?: "") }
    var binding2 by remember { mutableStateOf(remoteListenersQueues.binding2Name ?: "") }

    BasicAlertDialog(onDismissRequest = onDismissRequest) {
        Surface(shape = MaterialTheme.shapes.large, tonalElevation = 6.dp) {
            Column(Modifier.padding(16.dp)) {
                OutlinedTextField(
                    value = exchange,
                    onValueChange = { exchange = it },
                    label = `ComposableSingletons$RemoteListenerAddQueuesModalKt`.exchangeLabel,
                    supportingText = `ComposableSingletons$RemoteListenerAddQueuesModalKt`.defaultingToTopicExchangeText,
                    singleLine = true,
                )
                OutlinedTextField(
                    value = binding1,
                    onValueChange = { binding1 = it },
                    label = `ComposableSingletons$RemoteListenerAddQueuesModalKt`.sim1BindingLabel,
                    singleLine = true,
                )
                OutlinedTextField(
                    value = binding2,
                    onValueChange = { binding2 = it },
                    label = { Text(stringResource(R.string.sim_2_binding)) },
                    singleLine = true,
                )
                TextButton(
                    onClick = {
                        onAddQueue(remoteListenersQueues.apply {
                            gatewayClientId = remoteListeners.id
                            name = exchange
                            binding1Name = binding1
                            // An empty second key is stored as null; a blank but non-empty one is
                            // kept as typed, and the connection service skips both since it checks
                            // isNullOrBlank.
                            binding2Name = binding2.ifEmpty { null }
                        })
                    },
                    enabled = exchange.isNotBlank() && binding1.isNotBlank(),
                ) {
                    Text(stringResource(R.string.save))
                }
            }
        }
    }
}
