/*
 * Shows one key-exchange message inside a thread. It decides from the row's type and data payload
 * whether the message is a request or an acceptance and whether it came in. A
 * SecureConversationViewModel per address supplies the secure state. The agree button only sets a
 * local flag, and that flag brings up SecureRequestAcceptModal with its own
 * ConversationsViewModel.
 */
package com.beltaria.deku.DefaultSMS.ui.components

import android.provider.Telephony
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.beltaria.deku.DefaultSMS.AdaptersViewModels.ConversationsViewModel
import com.beltaria.deku.DefaultSMS.R
import com.beltaria.deku.DefaultSMS.ui.Components.`ComposableSingletons$SecureConversationModalKt`
import com.beltaria.deku.DefaultSMS.ui.Components.SecureRequestAcceptModal
import com.beltaria.deku.DefaultSMS.ui.FollowSecureState
import com.beltaria.deku.DefaultSMS.ui.viewModels.SecureConversationViewModel
import com.beltaria.smswithoutborders_libsmsmms.data.entities.Conversations
import unnamed.MessageType
import unnamed.PduUtils
import unnamed.ResponseCode

/**
 * A key message of the thread (a data SMS row) as a short line: the peer's request, with agree
 * while it waits for the user (the modal's accept branch), the user's own request, or an
 * acceptance.
 */
@Composable
fun KeyExchangeType(conversation: Conversations) {
    val address = conversation.sms.address
    val incoming = conversation.sms.type == Telephony.Sms.MESSAGE_TYPE_INBOX
    // Without smsData the comparison is null against TYPE_REQUEST, so request is false and the row
    // reads as an acceptance.
    val request = conversation.smsData?.let { PduUtils.messageType(it) } == MessageType.TYPE_REQUEST
    // A new model per address, kept only by remember and not taken from a ViewModelStore. Its
    // state starts at null.
    val secure = remember(address) { SecureConversationViewModel().also { it.address = address } }
    FollowSecureState(secure)
    var accepting by remember { mutableStateOf(false) }

    Column(
        Modifier.fillMaxWidth().padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            stringResource(when {
                request && incoming -> R.string.conversations_secure_conversation_request
                request -> R.string.secure_request
                else -> R.string.secure_conversation_accepted
            }),
            style = MaterialTheme.typography.labelMedium,
        )
        // Agree shows only for an incoming request while the state is REQUEST_RECEIVED. For
        // example, once the state becomes REQUEST_ACCEPTED the button is gone.
        if (request && incoming && secure.state == ResponseCode.REQUEST_RECEIVED) {
            Button(onClick = { accepting = true },
                content = `ComposableSingletons$SecureConversationModalKt`.agreeLabel)
        }
    }

    if (accepting) {
        // A separate ConversationsViewModel made for the modal, with the same address as this row.
        val model = remember(address) { ConversationsViewModel().also { it.address = address } }
        // The trailing lambda clears accepting, which removes the modal from composition.
        SecureRequestAcceptModal(model, isSecureRequest = false) { accepting = false }
    }
}
