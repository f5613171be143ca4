/*
 * Lists the stored remote listeners and carries out each action chosen in the listener modal. The
 * selected listener lives in the view model: a card tap sets it, the add icon clears it, and the
 * add, queues and action paths all read it from there. Activation runs through activate(), which
 * checks READ_PHONE_STATE and then SEND_SMS. When one is missing it opens the matching modal, and
 * it is called again from the permission launchers' results until both are present.
 */
package com.beltaria.deku.RemoteListeners.ui

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.beltaria.deku.DefaultSMS.AdaptersViewModels.ConversationsViewModel
import com.beltaria.deku.DefaultSMS.ui.defaultSmsRequestIntent
import com.beltaria.deku.RemoteListeners.Models.RemoteListener.RemoteListenerQueuesViewModel
import com.beltaria.deku.RemoteListeners.Models.RemoteListener.RemoteListenersViewModel
import com.beltaria.deku.RemoteListeners.Models.RemoteListeners
import com.beltaria.deku.RemoteListeners.components.Permissions
import com.beltaria.deku.RemoteListeners.components.isGranted
import com.beltaria.deku.RemoteListeners.modals.RemoteListenerAction
import com.beltaria.deku.RemoteListeners.modals.RemoteListenerModal
import com.beltaria.deku.RemoteListeners.modals.RemoteListenerSMSPermissionsModal
import com.beltaria.deku.RemoteListeners.modals.RemoteListenersReadPhoneStatePermissionModal
import com.beltaria.deku.RemoteListenersAddScreen
import com.beltaria.deku.RemoteListenersQueuesScreen

/**
 * The remote listeners: tapping one opens its actions (activate or deactivate, add queues, edit,
 * delete). Activating asks first for the phone state permission and the default SMS role where
 * they are missing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RMQMainComposable(
    remoteListenerList: List<RemoteListeners>,
    remoteListenersViewModel: RemoteListenersViewModel,
    remoteListenerQueuesViewModel: RemoteListenerQueuesViewModel,
    conversationViewModel: ConversationsViewModel,
    navController: NavController,
) {
    val context = LocalContext.current
    // Three independent flags decide which dialog below is shown; each dialog's callbacks clear
    // their own flag before acting.
    var showModal by remember { mutableStateOf(false) }
    var showPhoneStateModal by remember { mutableStateOf(false) }
    var showSmsModal by remember { mutableStateOf(false) }

    // Does nothing when no listener is selected. The checks run in order and stop at the first
    // missing one. With neither granted, the first call opens only the phone state modal. Once
    // that is granted, the second call opens the SMS modal, and only a third call, with both
    // granted, activates the listener.
    fun activate() {
        val remoteListener = remoteListenersViewModel.remoteListener ?: return
        when {
            !context.isGranted(Manifest.permission.READ_PHONE_STATE) -> showPhoneStateModal = true
            !context.isGranted(Manifest.permission.SEND_SMS) -> showSmsModal = true
            else -> remoteListenersViewModel.setActivated(context, remoteListener, true)
        }
    }

    // Calls activate again only when the permission was granted; a denial leaves the listener as
    // it was and shows nothing more.
    val phoneStateLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) activate()
        }
    // The result code is ignored; what counts is whether SEND_SMS is granted once the default SMS
    // request returns. If it is still missing, nothing happens.
    val defaultSmsLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (context.isGranted(Manifest.permission.SEND_SMS)) activate()
        }

    // The add icon clears the selected listener before navigating, so the add screen starts from a
    // new RemoteListeners instead of editing the last one tapped.
    Scaffold(
        topBar = {
            TopAppBar(
                title = RMQMainTopBarTitle,
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) { RMQMainNavigationIcon() }
                },
                actions = {
                    IconButton(onClick = {
                        remoteListenersViewModel.remoteListener = null
                        navController.navigate(RemoteListenersAddScreen)
                    }) { RMQMainActionIcon() }
                }
            )
        }
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            Permissions()
            if (remoteListenerList.isEmpty()) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text("No remote listeners yet")
                }
            } else {
                LazyColumn {
                    // Keyed by id, so each card keeps its identity as the list changes; ids must
                    // be unique, because a LazyColumn rejects duplicate keys.
                    items(remoteListenerList, key = { it.id }) { remoteListener ->
                        Card(
                            Modifier.fillMaxWidth().padding(8.dp).clickable {
                                // Selects this listener before opening the modal; activate() and
                                // the modal's setup, queue and delete paths all read it later.
                                remoteListenersViewModel.remoteListener = remoteListener
                                showModal = true
                            }
                        ) {
                            Column(Modifier.padding(16.dp)) {
                                // The title falls back from the friendly name to the host, and
                                // then to empty text.
                                Text(
                                    remoteListener.friendlyConnectionName ?: remoteListener.hostUrl ?: "",
                                    style = MaterialTheme.typography.titleMedium
                                )
                                Text("${remoteListener.hostUrl}:${remoteListener.port}")
                                Text(if (remoteListener.activated) "Activated" else "Deactivated")
                            }
                        }
                    }
                }
            }
        }
    }

    // isNewRemoteListener is true whenever the selected listener is not activated, including when
    // none is selected.
    RemoteListenerModal(
        open = showModal,
        isNewRemoteListener = remoteListenersViewModel.remoteListener?.activated != true,
        onRequestSetup = {
            showModal = false
            navController.navigate(RemoteListenersAddScreen)
        },
        onRequestAction = { action ->
            showModal = false
            val remoteListener = remoteListenersViewModel.remoteListener ?: return@RemoteListenerModal
            when (action) {
                // ACTIVATE goes through the permission checks rather than setting the flag
                // directly, while DEACTIVATE needs no permission.
                RemoteListenerAction.ACTIVATE -> activate()
                RemoteListenerAction.DEACTIVATE ->
                    remoteListenersViewModel.setActivated(context, remoteListener, false)
                // Removes the queues stored under the listener's id, then the listener itself.
                RemoteListenerAction.DELETE -> {
                    remoteListenerQueuesViewModel.deleteAll(context, remoteListener.id)
                    remoteListenersViewModel.delete(context, remoteListener)
                }
            }
        },
        onDismissRequest = { showModal = false },
        onAddQueuesRequest = {
            showModal = false
            navController.navigate(RemoteListenersQueuesScreen)
        },
    )

    // Its request button closes the modal and launches the runtime permission dialog; the answer
    // comes back through phoneStateLauncher.
    RemoteListenersReadPhoneStatePermissionModal(
        open = showPhoneStateModal,
        onRequest = {
            showPhoneStateModal = false
            phoneStateLauncher.launch(Manifest.permission.READ_PHONE_STATE)
        },
        onDismissRequest = { showPhoneStateModal = false },
    )

    // Its request button closes the modal and starts the request from defaultSmsRequestIntent; the
    // return lands in defaultSmsLauncher.
    RemoteListenerSMSPermissionsModal(
        open = showSmsModal,
        onRequest = {
            showSmsModal = false
            defaultSmsLauncher.launch(defaultSmsRequestIntent(context))
        },
        onDismissRequest = { showSmsModal = false },
    )
}
