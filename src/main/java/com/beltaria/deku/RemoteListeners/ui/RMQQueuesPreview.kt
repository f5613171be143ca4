/*
 * Previews the queues screen with an empty queue list, a view model created from the current
 * context and a fresh navigation controller.
 */
package com.beltaria.deku.RemoteListeners.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.rememberNavController
import com.beltaria.deku.RemoteListeners.Models.RemoteListener.RemoteListenersViewModel
import com.beltaria.deku.RemoteListeners.Models.RemoteListenersQueues

val RMQQueuesPreview = @Composable {
    val remoteListenerQueues = emptyList<RemoteListenersQueues>()

    // LocalContext.current is read inside the composable because the view model constructor used
    // here takes a context.
    val remoteListenersViewModel = RemoteListenersViewModel(
        LocalContext.current
    )

    RMQQueuesComposable(
        remoteListenerQueues,
        remoteListenersViewModel = remoteListenersViewModel,
        navController = rememberNavController(),
    )
}
