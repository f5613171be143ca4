/*
 * Draws the secure-messaging row for one thread and keeps it current. FollowSecureState registers
 * a preference listener that reloads the view model on every change. The row picks its controls
 * from viewModel.state: no state offers enabling, REQUEST_RECEIVED offers reading more or
 * agreeing, and REQUEST_ACCEPTED offers disabling. Enabling and agreeing both open
 * SecureRequestAcceptModal, in its request or accept branch, through the nullable modal flag,
 * which the sheet's dismiss callback resets.
 */
package com.beltaria.deku.DefaultSMS.ui

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.beltaria.deku.DefaultSMS.AdaptersViewModels.ConversationsViewModel
import com.beltaria.deku.DefaultSMS.Models.E2EEHandler
import com.beltaria.deku.DefaultSMS.R
import com.beltaria.deku.DefaultSMS.ui.Components.`ComposableSingletons$ConversationsComponentsKt`
import com.beltaria.deku.DefaultSMS.ui.Components.`ComposableSingletons$SecureConversationModalKt`
import com.beltaria.deku.DefaultSMS.ui.Components.SecureRequestAcceptModal
import com.beltaria.deku.DefaultSMS.ui.viewModels.SecureConversationViewModel
import unnamed.ResponseCode

/**
 * The secure state of a thread, above its composer: not secured (enable: send a request), a
 * request of the peer waiting (agree: accept it, or read more), or secured (disable: drop the
 * keys of this conversation).
 */
@Composable
fun SecureConversationComposable(viewModel: SecureConversationViewModel) {
    val context = LocalContext.current
    FollowSecureState(viewModel)
    // The open modal: true its request branch, false its accept branch.
    var modal by remember { mutableStateOf<Boolean?>(null) }
    val link = stringResource(
        R.string.conversations_secure_conversation_request_information_deku_encryption_link)

    Row(
        Modifier.fillMaxWidth().padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A state value other than these three draws nothing in the row.
        when (viewModel.state) {
            null -> TextButton(onClick = { modal = true }) {
                `ComposableSingletons$ConversationsComponentsKt`.enableSecureMessagingIcon()
                `ComposableSingletons$ConversationsComponentsKt`.enableSecureMessagingLabel()
            }
            ResponseCode.REQUEST_RECEIVED -> {
                Text(stringResource(R.string.conversations_secure_conversation_request),
                    style = MaterialTheme.typography.labelMedium)
                TextButton(onClick = {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                }, content = `ComposableSingletons$SecureConversationModalKt`.readMoreLabel)
                // Opens the sheet in its accept branch, which sends this side's key marked ACCEPT.
                Button(onClick = { modal = false },
                    content = `ComposableSingletons$SecureConversationModalKt`.agreeLabel)
            }
            // There is no sheet or confirmation here: clear runs as soon as the button is tapped.
            ResponseCode.REQUEST_ACCEPTED -> TextButton(onClick = {
                E2EEHandler.clear(context, viewModel.address)
            }) {
                `ComposableSingletons$ConversationsComponentsKt`.disableSecureMessagingIcon()
                `ComposableSingletons$ConversationsComponentsKt`.disableSecureMessagingLabel()
            }
        }
    }

    // A non-null modal composes the sheet with that branch, and null removes it, which the dismiss
    // callback does.
    modal?.let { request ->
        val model = remember(viewModel.address) {
            ConversationsViewModel().also { it.address = viewModel.address }
        }
        SecureRequestAcceptModal(model, isSecureRequest = request) { modal = null }
    }
}

/**
 * Keeps [viewModel]'s state current while on screen: the key store changes when a key message
 * arrives and when the user answers.
 */
@Composable
internal fun FollowSecureState(viewModel: SecureConversationViewModel) {
    val context = LocalContext.current
    // The keys restart the effect, unregistering the old listener and registering a new one,
    // whenever the view model or its address changes.
    DisposableEffect(viewModel, viewModel.address) {
        val preferences = context.getSharedPreferences(E2EEHandler.PREFERENCES, Context.MODE_PRIVATE)
        // Fires for every key in that preferences file, not only this address's, and reloads the
        // whole state each time.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ ->
            viewModel.load(context)
        }
        // SharedPreferences holds listeners only weakly; the onDispose lambda keeps this instance
        // reachable for as long as the effect lives.
        preferences.registerOnSharedPreferenceChangeListener(listener)
        // Registering does not call the listener for existing values, so the state is loaded once
        // right away.
        viewModel.load(context)
        onDispose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }
}
