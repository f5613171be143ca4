/*
 * Holds composable lambdas as read-only properties of one object: four draw a themed text label
 * from a string resource, and two forward their argument to secure-conversation and key-exchange
 * composables.
 */
package com.beltaria.deku

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.beltaria.deku.DefaultSMS.ui.SecureConversationComposable
import com.beltaria.deku.DefaultSMS.ui.components.KeyExchangeType
import com.beltaria.deku.DefaultSMS.ui.viewModels.SecureConversationViewModel
import com.beltaria.smswithoutborders_libsmsmms.data.entities.Conversations
import com.beltaria.smswithoutborders_libsmsmms.ui.viewModels.CustomsConversationsViewModel

object MainActivitySingletons {
    /**
     * Each label lambda reads its text through stringResource, so it must run inside composition,
     * and colours it with onBackground from the current theme.
     */
    val homepageMenuLambda: @Composable () -> Unit = {
        Text(
            stringResource(R.string.homepage_menu_routed),
            color = MaterialTheme.colorScheme.onBackground,
        )
    }

    val remoteListenersLambda: @Composable () -> Unit = {
        Text(
            stringResource(R.string.remote_listeners),
            color = MaterialTheme.colorScheme.onBackground,
        )
    }

    val aboutDekuLambda: @Composable () -> Unit = {
        Text(
            stringResource(R.string.about_deku),
            color = MaterialTheme.colorScheme.onBackground,
        )
    }

    val secureLambda: @Composable () -> Unit = {
        Text(
            stringResource(R.string.secure),
            color = MaterialTheme.colorScheme.onBackground,
        )
    }

    /**
     * The argument is cast to SecureConversationViewModel, so passing any other
     * CustomsConversationsViewModel throws ClassCastException at composition.
     */
    val secureConversationLambda: @Composable
        (customsConversationsViewModel: CustomsConversationsViewModel) -> Unit = {
        SecureConversationComposable(it as SecureConversationViewModel)
    }

    /**
     * Hands the conversation unchanged to KeyExchangeType; this lambda keeps no state of its own.
     */
    val keyExchangeLambda: @Composable (conversation: Conversations) -> Unit = {
        KeyExchangeType(it)
    }
}
