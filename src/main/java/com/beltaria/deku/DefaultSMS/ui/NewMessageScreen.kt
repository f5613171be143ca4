/*
 * Holds the typed address in saveable state and passes its trimmed form to MessageComposer, which
 * reports a send with the body and the chosen subscription. On send, the thread id for the address
 * is looked up or created off the main thread. The reply then goes out through ReplySender with
 * that id. Navigation then replaces this screen with the thread, removing the new-message entry
 * from the back stack so that Back does not return here.
 */
package com.beltaria.deku.DefaultSMS.ui

import android.os.Bundle
import android.provider.Telephony
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.beltaria.deku.ConversationsScreen
import com.beltaria.deku.DefaultSMS.R
import com.beltaria.deku.DefaultSMS.ui.Components.MessageComposer
import com.beltaria.smswithoutborders_libsmsmms.ui.navigation.ComposeNewMessageScreenNav
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ReplySender
import unnamed.SendStatusCallback

/**
 * A message to a new address: the address field and the thread's composer, which may start with
 * a forwarded [text] and a chosen SIM ([subscriptionId]). Once sent, the thread of the address
 * opens in place of this screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ComposeNewMessage(navController: NavController, text: String?, subscriptionId: Long?) {
    // Captured for the send coroutine, which runs outside composition.
    val context = LocalContext.current
    // Tied to this screen: a send still in flight is cancelled if the screen leaves composition
    // first.
    val scope = rememberCoroutineScope()
    // rememberSaveable keeps the typed address when the activity is recreated, for example on
    // rotation.
    var address by rememberSaveable { mutableStateOf("") }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.compose_new_message)) },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }, content = ConversationsBackIcon)
                }
            )
        },
        bottomBar = {
            MessageComposer(
                address = address.trim(),
                initialText = text ?: "",
                initialSubscriptionId = subscriptionId,
                onSend = { body, chosenSubscriptionId ->
                    val to = address.trim()
                    scope.launch(Dispatchers.Main) {
                        // The address is read when Send is tapped, so later edits do not change
                        // the recipient. getOrCreateThreadId queries the telephony provider, so it
                        // runs on IO, and its Long result is narrowed to Int for ReplySender and
                        // the route.
                        val threadId = withContext(Dispatchers.IO) {
                            Telephony.Threads.getOrCreateThreadId(context, to).toInt()
                        }
                        // No resendId is passed, because this is always a new message.
                        ReplySender().sendReply(context, body, to, chosenSubscriptionId, threadId, null,
                            Bundle(), SendStatusCallback(context))
                        // With inclusive set, popUpTo removes the ComposeNewMessageScreenNav entry
                        // itself, so a back stack of [..., new message] becomes [..., thread].
                        navController.navigate(ConversationsScreen(threadId, to)) {
                            popUpTo<ComposeNewMessageScreenNav> { inclusive = true }
                        }
                    }
                }
            )
        }
    ) { padding ->
        OutlinedTextField(
            value = address,
            onValueChange = { address = it },
            label = { Text(stringResource(R.string.new_message_address)) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            singleLine = true,
            modifier = Modifier.padding(padding).fillMaxWidth().padding(16.dp)
        )
    }
}
