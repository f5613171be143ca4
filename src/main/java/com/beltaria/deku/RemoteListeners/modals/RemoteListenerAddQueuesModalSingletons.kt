/*
 * Holds fixed composable lambdas for the add-queues modal: three text slots that each show a
 * localized string from resources, and a preview lambda. Because each lambda is a val on an
 * object, a single instance is created once and reused wherever it is passed.
 */
package com.beltaria.deku.RemoteListeners.modals

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.beltaria.deku.R
import com.beltaria.deku.RemoteListeners.Models.RemoteListeners
import com.beltaria.deku.RemoteListeners.Models.RemoteListenersQueues

object `ComposableSingletons$RemoteListenerAddQueuesModalKt` {
    internal val exchangeLabel: @Composable () -> Unit = {
        Text(
            stringResource(R.string.exchange),
        )
    }

    internal val defaultingToTopicExchangeText: @Composable () -> Unit = {
        Text(
            stringResource(R.string.defaulting_to_topic_exchange),
        )
    }

    internal val sim1BindingLabel: @Composable () -> Unit = {
        Text(
            stringResource(R.string.sim_1_binding),
        )
    }

    /**
     * Renders the modal already open with default-constructed RemoteListenersQueues and
     * RemoteListeners and callbacks that do nothing, so it shows only the initial state.
     */
    internal val addQueuesModalPreview: @Composable () -> Unit = {
        RemoteListenerAddQueuesModal(
            open = true,
            remoteListenersQueues = RemoteListenersQueues(),
            remoteListeners = RemoteListeners(),
            onAddQueue = {},
            onDismissRequest = {}
        )
    }
}
