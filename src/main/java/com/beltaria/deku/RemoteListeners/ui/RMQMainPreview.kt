/*
 * Previews the remote-listeners list screen with two sample listeners built in place. The samples
 * go into a local mutable list through two apply/also chains before the screen is called. The
 * screen also receives freshly constructed view models and a navigation controller.
 */
package com.beltaria.deku.RemoteListeners.ui

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.beltaria.deku.DefaultSMS.AdaptersViewModels.ConversationsViewModel
import com.beltaria.deku.RemoteListeners.Models.RemoteListener.RemoteListenerQueuesViewModel
import com.beltaria.deku.RemoteListeners.Models.RemoteListener.RemoteListenersViewModel
import com.beltaria.deku.RemoteListeners.Models.RemoteListeners
import com.rabbitmq.client.ConnectionFactory

val RMQMainPreview: @Composable (() -> Unit) =
@Composable {
    // Both sample entries are added to this list before RMQMainComposable is called, so the screen
    // receives exactly two items.
    val remoteListenersList = mutableListOf<RemoteListeners>()
    RemoteListeners().apply {
        id = 0L
        hostUrl = "amqp://example.com"
        virtualHost = "/"
        // The port comes from the RabbitMQ client's default AMQP-over-SSL constant, not from a
        // typed number.
        port = ConnectionFactory.DEFAULT_AMQP_OVER_SSL_PORT
        username = "example_user"
    }.also { remoteListenersList.add(it) }

    RemoteListeners().apply {
        // Only the id differs from the first entry, which gives two rows with distinct ids, 0 and
        // 1.
        id = 1L
        hostUrl = "amqp://example.com"
        virtualHost = "/"
        port = ConnectionFactory.DEFAULT_AMQP_OVER_SSL_PORT
        username = "example_user"
    }.also { remoteListenersList.add(it) }

    // These view models use no-argument constructors, unlike those in the add and queues previews,
    // which pass the current context.
    RMQMainComposable(
        remoteListenerList = remoteListenersList,
        remoteListenersViewModel = RemoteListenersViewModel(),
        remoteListenerQueuesViewModel = RemoteListenerQueuesViewModel(),
        conversationViewModel = ConversationsViewModel(),
        navController = rememberNavController(),
    )
}
