/*
 * Builds the thread screen and its navigation entries: conversationsDestinations maps the two
 * route types to ConversationsThread and ComposeNewMessage. ConversationsThread turns the thread's
 * database rows into display models plus a map of the key-message rows, and Conversations draws
 * them. Conversations keeps the selection and dialog flags as local state, and which top bar shows
 * depends on whether a message is selected. Sending and resending go through one local send
 * helper, deletion runs on a detached IO coroutine, and MessageBubble draws one ordinary message.
 */
package com.beltaria.deku.DefaultSMS.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Telephony
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.asFlow
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.beltaria.deku.ConversationsScreen
import com.beltaria.deku.MainActivitySingletons
import com.beltaria.deku.DefaultSMS.AdaptersViewModels.ConversationsViewModel
import com.beltaria.deku.DefaultSMS.Models.Conversations.Conversation
import com.beltaria.deku.DefaultSMS.R
import com.beltaria.deku.DefaultSMS.Models.timeLabel
import com.beltaria.deku.DefaultSMS.ui.Components.CancelSelectedIcon
import com.beltaria.deku.DefaultSMS.ui.Components.`ComposableSingletons$ConversationsComponentsKt`
import com.beltaria.deku.DefaultSMS.ui.Components.CopyMessageIcon
import com.beltaria.deku.DefaultSMS.ui.Components.DeleteMessageButton
import com.beltaria.deku.DefaultSMS.ui.Components.DeleteMessageIcon
import com.beltaria.deku.DefaultSMS.ui.Components.ForwardMessageIcon
import com.beltaria.deku.DefaultSMS.ui.Components.MessageComposer
import com.beltaria.deku.DefaultSMS.ui.Components.PredefinedTypes
import com.beltaria.deku.DefaultSMS.ui.Components.ResendMessageButton
import com.beltaria.deku.DefaultSMS.ui.Components.SecureRequestAcceptModal
import com.beltaria.deku.DefaultSMS.ui.Components.ShareMessageIcon
import com.beltaria.deku.DefaultSMS.ui.viewModels.SecureConversationViewModel
import com.beltaria.smswithoutborders_libsmsmms.data.entities.Threads
import com.beltaria.smswithoutborders_libsmsmms.data.entities.Conversations as MessageRow
import com.beltaria.smswithoutborders_libsmsmms.extensions.context.getDatabase
import com.beltaria.smswithoutborders_libsmsmms.ui.navigation.ComposeNewMessageScreenNav
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ReplySender
import unnamed.SendStatusCallback

/** The destinations of the message screens: a thread, and the new-message screen. */
fun NavGraphBuilder.conversationsDestinations(navController: NavController) {
    // The route object is rebuilt from the back stack entry's arguments, so threadId and address
    // are whatever the navigate call put into ConversationsScreen.
    composable<ConversationsScreen> {
        val route = it.toRoute<ConversationsScreen>()
        ConversationsThread(navController, route.threadId, route.address)
    }
    // Reached from this file's forward action among others; ComposeNewMessage accepts null for
    // both text and subscriptionId when nothing is prefilled.
    composable<ComposeNewMessageScreenNav> {
        val route = it.toRoute<ComposeNewMessageScreenNav>()
        ComposeNewMessage(navController, route.text, route.subscriptionId)
    }
}

/** One thread of the message store, newest message last, following the store as it changes. */
@Composable
fun ConversationsThread(navController: NavController, threadId: Int, address: String) {
    val context = LocalContext.current
    // Keyed on threadId so that a different thread gets a new query and the old flow stops being
    // collected. collectAsState starts from an empty list, so the first frame shows no messages
    // until the query emits.
    val rows by remember(threadId) {
        context.getDatabase().conversationsDao().getConversations(threadId).asFlow()
    }.collectAsState(emptyList())
    // The query's order is reversed for display, so rows [r3, r2, r1] become [r1, r2, r3] with r3
    // at the bottom. remember(rows) rebuilds the models only when a new list arrives.
    val conversationList = remember(rows) { rows.asReversed().map { it.toConversation(context) } }
    // Rows with smsData set are the key data messages, keyed by the same Int id that
    // toConversation gives each Conversation, so the list below can match a Conversation to its
    // row.
    val keyMessages = remember(rows) { rows.filter { it.smsData != null }.associateBy { it.id.toInt() } }
    Conversations(
        navController = navController,
        conversationList = conversationList,
        address = address,
        threadId = threadId,
        keyMessages = keyMessages,
    )
}

/**
 * Copies one row into the display model, turning the timestamp into a display label.
 */
private fun MessageRow.toConversation(context: Context) = Conversation().also {
    // The Long id is narrowed to Int, the type that the selection and keyMessages use.
    it.setId(id.toInt())
    it.thread_id = sms.threadId.toString()
    it.address = sms.address
    // A null SMS body, as on an MMS row, falls back to mmsText.
    it.setText(sms.body ?: mmsText)
    it.date = timeLabel(context, sms.date)
    it.setType(sms.type)
    it.subscriptionId = sms.subId
}

/**
 * A thread: the other party's messages (inbox) on one side and the user's on the other, each
 * with its time label, the sending and failed marks (a failed message can be sent again), the
 * actions on a message held down (copy, share, forward, delete, resend), a way down to the latest
 * message, the secure state and the composer. [address] and [threadId] are the thread's;
 * [keyMessages] are the rows of the key data messages by id, shown as such.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Conversations(
    navController: NavController,
    conversationList: List<Conversation>,
    address: String = "",
    threadId: Int = -1,
    keyMessages: Map<Int, MessageRow> = emptyMap(),
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    // Selection is kept as an id rather than an object, so it survives the list being rebuilt each
    // time the store changes.
    var selectedId by remember { mutableStateOf<Int?>(null) }
    // Null both when nothing is selected and when the id is no longer in the list, for example
    // after that message was deleted; the normal top bar then returns.
    val selected = conversationList.firstOrNull { it.id == selectedId }
    // Each of these four flags opens one popup. They use plain remember, so they reset if the
    // screen leaves composition.
    var moreMenu by remember { mutableStateOf(false) }
    var secureModal by remember { mutableStateOf(false) }
    var deleteMessage by remember { mutableStateOf(false) }
    var deleteThread by remember { mutableStateOf(false) }
    // Keyed on address, so the model used for deleting the thread and for the secure sheet always
    // carries this thread's address.
    val model = remember(address) { ConversationsViewModel().also { it.address = address } }

    // New messages (resendId null) and resends both go through here, always to this thread's
    // address and threadId, each with an empty Bundle and a fresh SendStatusCallback.
    fun send(text: String, subscriptionId: Long, resendId: Long?) {
        ReplySender().sendReply(context, text, address, subscriptionId, threadId, resendId, Bundle(),
            SendStatusCallback(context))
    }

    // A null text is sent as an empty string. The message's own id is passed as resendId, and its
    // original subscription is reused.
    fun resend(conversation: Conversation) =
        send(conversation.text ?: "", conversation.subscriptionId, conversation.id.toLong())

    // Not in the screen's scope: deleting goes on when the screen closes.
    fun delete(ids: List<Int>) = CoroutineScope(Dispatchers.IO).launch {
        // Each id is looked up again, so ids already gone are skipped rather than failing, and
        // every row found is removed through deleteWithThread.
        val dao = context.getDatabase().conversationsDao()
        for (id in ids) dao.getConversation(id.toLong())?.let { dao.deleteWithThread(it) }
    }

    // Keyed on size only: a new or deleted message jumps the list to the bottom, but a change that
    // keeps the count, such as a status update, leaves the scroll where it is.
    LaunchedEffect(conversationList.size) {
        // An empty list has lastIndex -1, hence the guard.
        if (conversationList.isNotEmpty()) listState.scrollToItem(conversationList.lastIndex)
    }

    Scaffold(
        topBar = {
            if (selected == null) {
                // The normal bar, shown when no message is selected; the call action dials "tel:"
                // followed by the raw address.
                TopAppBar(
                    title = { Text(address) },
                    navigationIcon = {
                        IconButton(onClick = { navController.popBackStack() }, content = ConversationsBackIcon)
                    },
                    actions = {
                        IconButton(onClick = {
                            context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$address")))
                        }, content = ConversationsCallIcon)
                        IconButton(onClick = { secureModal = true }, content = ConversationsSecureIcon)
                        Box {
                            // The surrounding Box anchors the dropdown under this button.
                            IconButton(onClick = { moreMenu = true }, content = ConversationsMenuIcon)
                            // Every item closes the menu before raising its own flag, so only one
                            // popup is up at a time.
                            DropdownMenu(expanded = moreMenu, onDismissRequest = { moreMenu = false }) {
                                // Does the same as the shield button beside it: opens the sheet in
                                // its request branch.
                                DropdownMenuItem(text = ConversationsSecureMenuLabel, onClick = {
                                    moreMenu = false
                                    secureModal = true
                                })
                                DropdownMenuItem(text = ConversationsDeleteMenuLabel, onClick = {
                                    moreMenu = false
                                    deleteThread = true
                                })
                            }
                        }
                    }
                )
            } else {
                // The selection bar. Each action works on selected and then clears the selection,
                // except delete, which clears it only once the dialog is confirmed. Forward clears
                // the selection first, but selected is the value captured in this composition, so
                // its text is still there.
                TopAppBar(
                    title = {},
                    navigationIcon = {
                        IconButton(onClick = { selectedId = null }) { CancelSelectedIcon() }
                    },
                    actions = {
                        if (selected.type == Telephony.Sms.MESSAGE_TYPE_FAILED) {
                            // Resend is offered only for failed messages, the same rule as the
                            // bubble's own resend button.
                            TextButton(onClick = {
                                resend(selected)
                                selectedId = null
                            }) { ResendMessageButton(this) }
                        }
                        IconButton(onClick = {
                            context.getSystemService(ClipboardManager::class.java)!!
                                .setPrimaryClip(ClipData.newPlainText(null, selected.text))
                            selectedId = null
                        }) { CopyMessageIcon() }
                        IconButton(onClick = {
                            val share = Intent(Intent.ACTION_SEND).setType("text/plain")
                                .putExtra(Intent.EXTRA_TEXT, selected.text)
                            context.startActivity(Intent.createChooser(share, null))
                            selectedId = null
                        }) { ShareMessageIcon() }
                        IconButton(onClick = {
                            selectedId = null
                            navController.navigate(ComposeNewMessageScreenNav(text = selected.text))
                        }) { ForwardMessageIcon() }
                        IconButton(onClick = { deleteMessage = true }) { DeleteMessageIcon() }
                    }
                )
            }
        },
        bottomBar = {
            Column {
                // Keyed on address, so recompositions hand the same view model to the lambda, and
                // a new one is made only for a new address.
                val secure = remember(address) { SecureConversationViewModel().also { it.address = address } }
                // What is drawn above the composer is left entirely to
                // MainActivitySingletons.secureConversationLambda.
                MainActivitySingletons.secureConversationLambda(secure)
                // New messages pass null as resendId.
                MessageComposer(address = address, onSend = { text, subscriptionId ->
                    send(text, subscriptionId, null)
                })
            }
        }
    ) { padding ->
        Box(Modifier.padding(padding).fillMaxSize()) {
            // listState is shared with the scroll effect above and with the down button below.
            LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
                // Keying items by message id keeps each item's state with its message as rows come
                // and go; ids must be unique within the list, since LazyColumn rejects duplicate
                // keys.
                items(conversationList, key = { it.id }) { conversation ->
                    val keyMessage = keyMessages[conversation.id]
                    // Key data messages are drawn by keyExchangeLambda from their row instead of
                    // as bubbles, and they take no part in selection. On a bubble, a tap changes
                    // the selection only while one is already active; starting a selection needs a
                    // long press.
                    if (keyMessage != null) MainActivitySingletons.keyExchangeLambda(keyMessage)
                    else MessageBubble(
                        conversation = conversation,
                        selected = conversation.id == selectedId,
                        onClick = { if (selectedId != null) selectedId = conversation.id },
                        onLongClick = { selectedId = conversation.id },
                        onResend = { resend(conversation) },
                    )
                }
            }
            // canScrollForward is true while the end of the list is not in view, so the button
            // shows only after the user scrolls up.
            if (listState.canScrollForward) {
                Row(
                    modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp).clickable {
                        // Animated, unlike the instant jump when the message count changes.
                        scope.launch { listState.animateScrollToItem(conversationList.lastIndex) }
                    },
                    content = ConversationsDownToLatestIcon
                )
            }
        }
    }

    // Shown only while a message is still selected.
    if (deleteMessage && selected != null) {
        // delete runs in the background, so the selection clears at once and the row leaves the
        // list when the store's flow emits again.
        AlertDialog(
            onDismissRequest = { deleteMessage = false },
            title = { Text(stringResource(R.string.delete_message)) },
            confirmButton = {
                TextButton(onClick = {
                    delete(listOf(selected.id))
                    deleteMessage = false
                    selectedId = null
                }) { DeleteMessageButton(this) }
            }
        )
    }
    // Confirming builds a Threads holding only the thread id, hands it to model.delete, and leaves
    // the screen at once without waiting.
    if (deleteThread) {
        AlertDialog(
            onDismissRequest = { deleteThread = false },
            title = ConversationsDeleteMenuLabel,
            confirmButton = {
                TextButton(onClick = {
                    model.delete(context, listOf(Threads().also { it.threadId = threadId }))
                    deleteThread = false
                    navController.popBackStack()
                }) { DeleteMessageButton(this) }
            }
        )
    }
    // Opened from the toolbar, and always in its request branch; the callback clears the flag,
    // which removes the sheet.
    if (secureModal) {
        SecureRequestAcceptModal(model = model, isSecureRequest = true) { secureModal = false }
    }
}

/**
 * One message: its bubble on the side of who wrote it, then the failed mark and resend, or the
 * sending mark, and the time label.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun MessageBubble(
    conversation: Conversation,
    selected: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onResend: () -> Unit,
) {
    // Only inbox messages count as incoming; every other type, including failed and queued, is
    // drawn on the user's side.
    val side = if (conversation.type == Telephony.Sms.MESSAGE_TYPE_INBOX) PredefinedTypes.INCOMING
    else PredefinedTypes.OUTGOING
    val colors = MaterialTheme.colorScheme
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp),
        horizontalAlignment = if (side == PredefinedTypes.INCOMING) Alignment.Start else Alignment.End
    ) {
        Surface(
            shape = RoundedCornerShape(16.dp),
            color = when {
                // A selected bubble takes this colour whichever side it is on.
                selected -> colors.tertiaryContainer
                side == PredefinedTypes.INCOMING -> colors.surfaceVariant
                else -> colors.primaryContainer
            },
            modifier = Modifier.widthIn(max = 300.dp)
                .combinedClickable(onClick = onClick, onLongClick = onLongClick)
        ) {
            // A null text shows as an empty bubble.
            Text(conversation.text ?: "", modifier = Modifier.padding(12.dp))
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Only failed and still-sending messages get a mark; all other types show just the
            // time label.
            when (conversation.type) {
                Telephony.Sms.MESSAGE_TYPE_FAILED -> {
                    `ComposableSingletons$ConversationsComponentsKt`.messageFailedIcon()
                    // Sends the same text again through the thread's resend, which reuses this
                    // message's id.
                    TextButton(onClick = onResend) {
                        `ComposableSingletons$ConversationsComponentsKt`.resendLabel()
                    }
                }
                // Outbox and queued are both treated as still being sent.
                Telephony.Sms.MESSAGE_TYPE_OUTBOX, Telephony.Sms.MESSAGE_TYPE_QUEUED ->
                    Box(Modifier.padding(end = 4.dp).size(16.dp)) {
                        `ComposableSingletons$ConversationsComponentsKt`.warningSendingIcon()
                    }
            }
            // A null date shows as empty.
            Text(conversation.date ?: "", style = MaterialTheme.typography.labelSmall)
        }
    }
}
