/*
 * Lists the queues passed in for the listener the view model holds, one card per queue with its
 * name and both SIM bindings. The top bar's add icon opens an add-queue modal. A queue added there
 * goes to a queues view model's insert and the modal closes. The list drawn is always the queues
 * parameter, never the view model's data.
 */
package com.beltaria.deku.RemoteListeners.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.beltaria.deku.R
import com.beltaria.deku.RemoteListeners.Models.RemoteListener.RemoteListenerQueuesViewModel
import com.beltaria.deku.RemoteListeners.Models.RemoteListener.RemoteListenersViewModel
import com.beltaria.deku.RemoteListeners.Models.RemoteListeners
import com.beltaria.deku.RemoteListeners.Models.RemoteListenersQueues
import com.beltaria.deku.RemoteListeners.modals.RemoteListenerAddQueuesModal

/**
 * The queues of the remote listener [remoteListenersViewModel] holds: each exchange with the
 * binding keys of SIM 1 and SIM 2. The add icon opens the add-queue modal.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RMQQueuesComposable(
    queues: List<RemoteListenersQueues>,
    remoteListenersViewModel: RemoteListenersViewModel,
    navController: NavController,
) {
    val context = LocalContext.current
    // Read again on every recomposition, not remembered; with no listener selected a new
    // RemoteListeners is used, so the title is blank and the modal gets an empty listener.
    val remoteListener = remoteListenersViewModel.remoteListener ?: RemoteListeners()
    // Kept only by remember, so one instance serves this screen while it stays in composition, and
    // a new one is made when the screen comes back.
    val remoteListenerQueuesViewModel = remember { RemoteListenerQueuesViewModel() }
    var showAddQueue by remember { mutableStateOf(false) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(remoteListener.friendlyConnectionName ?: "") },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) { RMQQueuesNavigationIcon() }
                },
                actions = {
                    IconButton(onClick = { showAddQueue = true }) { RMQQueuesActionIcon() }
                }
            )
        }
    ) { padding ->
        LazyColumn(Modifier.padding(padding)) {
            // Keyed by queue id. Null names and bindings show as empty text, so a missing SIM 2
            // binding leaves nothing after its label's colon.
            items(queues, key = { it.id }) { queue ->
                Card(Modifier.fillMaxWidth().padding(8.dp)) {
                    Column(Modifier.padding(16.dp)) {
                        Text(queue.name ?: "", style = MaterialTheme.typography.titleMedium)
                        Text("${stringResource(R.string.sim_1_binding)}: ${queue.binding1Name ?: ""}")
                        Text("${stringResource(R.string.sim_2_binding)}: ${queue.binding2Name ?: ""}")
                    }
                }
            }
        }
    }

    // Gets a new, empty RemoteListenersQueues on each recomposition, together with the current
    // listener; onAddQueue inserts the queue it is given before closing.
    RemoteListenerAddQueuesModal(
        open = showAddQueue,
        remoteListenersQueues = RemoteListenersQueues(),
        remoteListeners = remoteListener,
        onAddQueue = {
            remoteListenerQueuesViewModel.insert(context, it)
            showAddQueue = false
        },
        onDismissRequest = { showAddQueue = false },
    )
}
