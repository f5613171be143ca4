/*
 * Previews the remote-listeners list screen with no entries. Every view model is built with its
 * no-argument constructor, and the screen gets a fresh navigation controller.
 */
package com.beltaria.deku.RemoteListeners.ui

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.beltaria.deku.DefaultSMS.AdaptersViewModels.ConversationsViewModel
import com.beltaria.deku.RemoteListeners.Models.RemoteListener.RemoteListenerQueuesViewModel
import com.beltaria.deku.RemoteListeners.Models.RemoteListener.RemoteListenersViewModel
import com.beltaria.deku.RemoteListeners.Models.RemoteListeners

val RMQMainEmptyPreview = @Composable {
    // Passing an empty list shows the screen with zero listeners. The other arguments are built
    // the same way as in RMQMainPreview.
    RMQMainComposable(
        remoteListenerList = emptyList<RemoteListeners>(),
        remoteListenersViewModel = RemoteListenersViewModel(),
        remoteListenerQueuesViewModel = RemoteListenerQueuesViewModel(),
        conversationViewModel = ConversationsViewModel(),
        navController = rememberNavController(),
    )
}
