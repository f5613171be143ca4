/*
 * Builds the home screen, which shows the conversation threads of one folder. It reads the folder
 * from ConversationsViewModel.inboxType, collects that folder's threads as state, and maps each
 * thread to a Conversation row for a lazy list. The drawer changes folders by writing inboxType.
 * That value keys both the thread query and the selection, so a new folder starts a fresh query
 * and empties the selection. While the set of selected thread ids is not empty, the top bar
 * becomes a bar of bulk actions and Back clears the selection. Above the list, a prompt to become
 * the default SMS app and an import button appear only when their conditions hold.
 */
package com.beltaria.deku.DefaultSMS.ui

import android.app.role.RoleManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Telephony
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.VolumeOff
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material.icons.filled.Archive
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Unarchive
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.beltaria.deku.AboutScreen
import com.beltaria.deku.ConversationsScreen
import com.beltaria.deku.DefaultSMS.AdaptersViewModels.ConversationsViewModel
import com.beltaria.deku.DefaultSMS.Models.Conversations.Conversation
import com.beltaria.deku.DefaultSMS.Models.timeLabel
import com.beltaria.deku.DefaultSMS.R
import com.beltaria.deku.DefaultSMS.ui.Components.CancelSelectedIcon
import com.beltaria.deku.DefaultSMS.ui.Components.ArchivedFolderIcon
import com.beltaria.deku.DefaultSMS.ui.Components.ArchivedFolderLabel
import com.beltaria.deku.DefaultSMS.ui.Components.BlockedFolderIcon
import com.beltaria.deku.DefaultSMS.ui.Components.BlockedFolderLabel
import com.beltaria.deku.DefaultSMS.ui.Components.DeleteCancelLabel
import com.beltaria.deku.DefaultSMS.ui.Components.DeleteConfirmLabel
import com.beltaria.deku.DefaultSMS.ui.Components.DraftsFolderIcon
import com.beltaria.deku.DefaultSMS.ui.Components.DraftsFolderLabel
import com.beltaria.deku.DefaultSMS.ui.Components.EncryptedFolderIcon
import com.beltaria.deku.DefaultSMS.ui.Components.EncryptedFolderLabel
import com.beltaria.deku.DefaultSMS.ui.Components.ImportConversationsLabel
import com.beltaria.deku.DefaultSMS.ui.Components.InboxFolderIcon
import com.beltaria.deku.DefaultSMS.ui.Components.InboxFolderLabel
import com.beltaria.deku.DefaultSMS.ui.Components.MutedFolderIcon
import com.beltaria.deku.DefaultSMS.ui.Components.MutedFolderLabel
import com.beltaria.deku.DefaultSMS.ui.Components.RemoteListenerFolderIcon
import com.beltaria.deku.GatewayClientsListScreen
import com.beltaria.deku.MainActivitySingletons
import com.beltaria.deku.RemoteForwardingScreen
import com.beltaria.deku.SearchScreen
import com.beltaria.smswithoutborders_libsmsmms.data.entities.Threads
import com.beltaria.smswithoutborders_libsmsmms.ui.navigation.ComposeNewMessageScreenNav
import com.beltaria.smswithoutborders_libsmsmms.ui.viewModels.ThreadsViewModel
import kotlinx.coroutines.launch

/** The label and icon of each folder in the side menu. */
private val folders: List<Triple<InboxType, @Composable () -> Unit, @Composable () -> Unit>> = listOf(
    Triple(InboxType.INBOX, { InboxFolderLabel() }, { InboxFolderIcon() }),
    Triple(InboxType.ARCHIVED, { ArchivedFolderLabel() }, { ArchivedFolderIcon() }),
    Triple(InboxType.DRAFTS, { DraftsFolderLabel() }, { DraftsFolderIcon() }),
    Triple(InboxType.ENCRYPTED, { EncryptedFolderLabel() }, { EncryptedFolderIcon() }),
    Triple(InboxType.BLOCKED, BlockedFolderLabel, BlockedFolderIcon),
    Triple(InboxType.MUTED, MutedFolderLabel, MutedFolderIcon),
    Triple(InboxType.REMOTE_LISTENER, {
        // Unlike the other folders, the remote listener label is built here from a string resource
        // at 14 sp, not taken from a label component.
        Text(stringResource(R.string.conversations_navigation_view_remote_listener), fontSize = 14.sp)
    }, RemoteListenerFolderIcon),
)

/**
 * The home screen: the threads of the current folder, newest first, with the side menu that leads
 * to the folders and to the app's other screens. [conversations], when not empty, is shown
 * instead of the folder's threads of the database (the previews' samples). A long press selects
 * threads, which can then be archived, muted, blocked or deleted.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun ThreadConversationLayout(
    conversationsViewModel: ConversationsViewModel,
    navController: NavController,
    conversations: List<Conversation>,
) {
    val context = LocalContext.current
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val scope = rememberCoroutineScope()
    // Starts closing the drawer in a coroutine and runs the action at once, without waiting for
    // the close animation. For example, navigation begins while the drawer is still sliding shut.
    val inDrawer: (() -> Unit) -> Unit = { action ->
        scope.launch { drawerState.close() }
        action()
    }

    // This value is read on every composition. The remember calls below are keyed on it, so
    // writing a new folder rebuilds the thread query and resets the selection.
    val inboxType = conversationsViewModel.inboxType
    // getThreads gives LiveData, which is turned into a Flow and collected with null as the first
    // value. null means nothing has loaded yet, which the import check further down relies on to
    // tell loading from an empty folder.
    val threads by remember(inboxType) {
        conversationsViewModel.getThreads(context, inboxType).asFlow()
    }.collectAsState(initial = null)
    // A non-empty conversations argument always wins. Otherwise the database threads are mapped,
    // and a null (not yet loaded) list becomes an empty one.
    val shown = conversations.ifEmpty { threads.orEmpty().map { it.toConversation(context) } }
    // Holds thread_id strings, not thread objects. Keying on inboxType means switching folders
    // drops any selection made in the old folder.
    var selected by remember(inboxType) { mutableStateOf(setOf<String>()) }
    // Matches the numeric threadId of each loaded thread against the selected strings. For
    // example, a thread with threadId 42 is picked when "42" is in selected. The bulk actions and
    // the delete dialog work on this list.
    val selectedThreads = threads.orEmpty().filter { it.threadId.toString() in selected }
    // Not keyed on the folder: the flag stays until the dialog is confirmed or dismissed.
    var confirmDelete by remember { mutableStateOf(false) }

    // Enabled only while something is selected. With no selection, Back falls through to the
    // normal navigation handling.
    BackHandler(enabled = selected.isNotEmpty()) { selected = emptySet() }

    ModalNavigationDrawer(
        drawerState = drawerState,
        drawerContent = {
            ModalDrawerSheet {
                // Scrolls so that the header, the screen links and the folder list all stay
                // reachable on short screens.
                Column(Modifier.verticalScroll(rememberScrollState())) {
                    // A header row: never selected, and a tap does nothing.
                    NavigationDrawerItem(
                        label = AppNameTitle.content,
                        selected = false,
                        onClick = {},
                        modifier = Modifier.padding(8.dp)
                    )
                    // ENCRYPTED also has an entry in folders, so when that folder is open both
                    // drawer items are highlighted.
                    NavigationDrawerItem(
                        label = MainActivitySingletons.secureLambda,
                        selected = inboxType == InboxType.ENCRYPTED,
                        onClick = { inDrawer { conversationsViewModel.inboxType = InboxType.ENCRYPTED } }
                    )
                    // This item and the next two leave the screen through navController, after the
                    // drawer has started to close.
                    NavigationDrawerItem(
                        label = MainActivitySingletons.homepageMenuLambda,
                        selected = false,
                        onClick = { inDrawer { navController.navigate(RemoteForwardingScreen) } }
                    )
                    NavigationDrawerItem(
                        label = MainActivitySingletons.remoteListenersLambda,
                        selected = false,
                        onClick = { inDrawer { navController.navigate(GatewayClientsListScreen) } }
                    )
                    NavigationDrawerItem(
                        label = MainActivitySingletons.aboutDekuLambda,
                        selected = false,
                        onClick = { inDrawer { navController.navigate(AboutScreen) } }
                    )
                    HorizontalDivider(Modifier.padding(vertical = 8.dp))
                    // Each Triple unpacks into the folder value, its label and its icon. The list
                    // order is the drawer order.
                    for ((folder, label, icon) in folders) {
                        NavigationDrawerItem(
                            label = label,
                            icon = icon,
                            selected = inboxType == folder,
                            onClick = { inDrawer { conversationsViewModel.inboxType = folder } }
                        )
                    }
                }
            }
        }
    ) {
        Scaffold(
            topBar = {
                if (selected.isEmpty()) {
                    // In any folder other than INBOX, the title is that folder's label, found with
                    // first in folders. For example, ARCHIVED shows ArchivedFolderLabel. Every
                    // folder that inboxType can be set to therefore needs an entry in folders, or
                    // first throws.
                    TopAppBar(
                        title = if (inboxType == InboxType.INBOX) AppNameTitle.content
                        else folders.first { it.first == inboxType }.second,
                        navigationIcon = {
                            IconButton(onClick = { scope.launch { drawerState.open() } }) {
                                ComposableSingletonsThreadsConversationMainKt.sideMenuIcon()
                            }
                        },
                        actions = {
                            IconButton(onClick = { navController.navigate(SearchScreen) }) {
                                ComposableSingletonsThreadsConversationMainKt.searchIcon()
                            }
                            IconButton(onClick = {}) {
                                ComposableSingletonsThreadsConversationMainKt.moreMenuIcon()
                            }
                        }
                    )
                } else {
                    // Each action sets its flag on the selected threads, or clears it when all of
                    // them have it already.
                    val archived = selectedThreads.all { it.isArchive }
                    // Worked case: with two selected threads of which one is muted, muted is
                    // false. The button then shows VolumeOff and calls mute with true for both
                    // threads.
                    val muted = selectedThreads.all { it.isMute }
                    // The block icon is the same in both states; only its description switches
                    // between block and unblock.
                    val blocked = selectedThreads.all { it.isBlocked }
                    // Runs the view-model call and then clears the selection, which brings back
                    // the normal top bar.
                    val act: (() -> Unit) -> Unit = { action ->
                        action()
                        selected = emptySet()
                    }
                    // The title is the number of selected ids.
                    TopAppBar(
                        title = { Text(selected.size.toString()) },
                        navigationIcon = {
                            IconButton(onClick = { selected = emptySet() }) { CancelSelectedIcon() }
                        },
                        actions = {
                            ActionIcon(
                                if (archived) Icons.Filled.Unarchive else Icons.Filled.Archive,
                                if (archived) R.string.unarchive else R.string.archive
                            ) { act { conversationsViewModel.archive(context, selectedThreads, !archived) } }
                            ActionIcon(
                                if (muted) Icons.AutoMirrored.Filled.VolumeUp else Icons.AutoMirrored.Filled.VolumeOff,
                                if (muted) R.string.unmute else R.string.mute
                            ) { act { conversationsViewModel.mute(context, selectedThreads, !muted) } }
                            ActionIcon(Icons.Filled.Block, if (blocked) R.string.unblock else R.string.block) {
                                act { conversationsViewModel.block(context, selectedThreads, !blocked) }
                            }
                            ActionIcon(Icons.Filled.Delete, R.string.conversation_menu_delete) {
                                // Delete only raises the confirmation flag. The deletion itself
                                // happens in the dialog's confirm button.
                                confirmDelete = true
                            }
                        }
                    )
                }
            },
            floatingActionButton = {
                ExtendedFloatingActionButton(
                    text = ComposableSingletonsThreadsConversationMainKt.composeLabel,
                    icon = ComposableSingletonsThreadsConversationMainKt.composeIcon,
                    onClick = { navController.navigate(ComposeNewMessageScreenNav()) }
                )
            }
        ) { padding ->
            Column(Modifier.padding(padding).fillMaxSize()) {
                // Draws nothing once the app is the default SMS app.
                DefaultSmsPrompt(context)
                // The import button shows only when three things hold: the first emission has
                // arrived (threads is not null, so it does not flash while loading), the list is
                // empty, and the folder is INBOX.
                if (threads != null && shown.isEmpty() && inboxType == InboxType.INBOX) {
                    ImportConversations(context)
                }
                LazyColumn(Modifier.fillMaxSize()) {
                    // Keys keep each row's identity and state when the list reorders. Lazy lists
                    // reject duplicate keys, so thread_id values must be unique.
                    items(shown, key = { it.thread_id }) { conversation ->
                        val isSelected = conversation.thread_id in selected
                        // Adds the id when absent and removes it when present. isSelected is the
                        // value from the last composition of this row.
                        val toggle = {
                            selected = if (isSelected) selected - conversation.thread_id
                            else selected + conversation.thread_id
                        }
                        ListItem(
                            headlineContent = {
                                Text(conversation.address ?: "", maxLines = 1, overflow = TextOverflow.Ellipsis)
                            },
                            supportingContent = {
                                Text(conversation.text ?: "", maxLines = 1, overflow = TextOverflow.Ellipsis)
                            },
                            trailingContent = { Text(conversation.date ?: "") },
                            colors = if (isSelected)
                                ListItemDefaults.colors(containerColor = MaterialTheme.colorScheme.secondaryContainer)
                            else ListItemDefaults.colors(),
                            modifier = Modifier.combinedClickable(
                                onClick = {
                                    if (selected.isNotEmpty()) toggle()
                                    else {
                                        // A plain tap opens the thread only when nothing is
                                        // selected. thread_id must parse as an Int for this call.
                                        navController.navigate(
                                            ConversationsScreen(conversation.thread_id.toInt(), conversation.address ?: "")
                                        )
                                    }
                                },
                                onLongClick = toggle
                            )
                        )
                    }
                }
            }
        }
    }

    // Placed outside the drawer, so the dialog covers the whole screen.
    if (confirmDelete) {
        // Confirm deletes selectedThreads, clears the selection and closes the dialog. Dismissing
        // the dialog or pressing cancel only closes it, and the selection is kept.
        AlertDialog(
            onDismissRequest = { confirmDelete = false },
            text = { Text(stringResource(R.string.messages_thread_delete_confirmation)) },
            confirmButton = {
                TextButton(
                    onClick = {
                        conversationsViewModel.delete(context, selectedThreads)
                        selected = emptySet()
                        confirmDelete = false
                    },
                    content = DeleteConfirmLabel
                )
            },
            dismissButton = {
                TextButton(onClick = { confirmDelete = false }) {
                    DeleteCancelLabel()
                }
            }
        )
    }
}

/**
 * An icon button whose description is a string resource id, resolved here and used as the icon's
 * content description.
 */
@Composable
private fun ActionIcon(icon: ImageVector, description: Int, onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Icon(icon, stringResource(description))
    }
}

/** A thread as the list shows it: its address, the snippet and the time label of its newest message. */
private fun Threads.toConversation(context: Context) = Conversation().also {
    // Converts the Long thread id to the String form that the list keys and the selection use.
    it.thread_id = threadId.toString()
    it.address = address
    it.text = snippet
    // timeLabel turns the raw date into the text shown at the end of each row.
    it.date = timeLabel(context, date)
    it.type = type
}

/** Whether the app holds the SMS role (API 29 on), or is the default SMS package below that. */
private fun isDefaultSmsApp(context: Context): Boolean =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        (context.getSystemService(Context.ROLE_SERVICE) as RoleManager).isRoleHeld(RoleManager.ROLE_SMS)
    else Telephony.Sms.getDefaultSmsPackage(context) == context.packageName

/** Asks to make the app the default SMS app: the SMS role from API 29, ACTION_CHANGE_DEFAULT below. */
fun defaultSmsRequestIntent(context: Context): Intent =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        (context.getSystemService(Context.ROLE_SERVICE) as RoleManager).createRequestRoleIntent(RoleManager.ROLE_SMS)
    else Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT)
        .putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, context.packageName)

/**
 * While the app is not the default SMS app: a button that asks to become it and the privacy
 * policy link.
 */
@Composable
private fun DefaultSmsPrompt(context: Context) {
    // Checked at first composition, and checked again only when the request activity returns,
    // whatever its result.
    var isDefault by remember { mutableStateOf(isDefaultSmsApp(context)) }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        isDefault = isDefaultSmsApp(context)
    }
    // Returning early draws nothing, so both buttons disappear as soon as the role is held.
    if (isDefault) return
    Column(
        Modifier.fillMaxWidth().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // defaultSmsRequestIntent picks the role request or the change-default intent for the
        // device's API level. The launcher then refreshes isDefault when that activity returns.
        Button(
            onClick = {
                launcher.launch(defaultSmsRequestIntent(context))
            },
            content = DefaultCheckButtonLabel
        )
        // Opens the privacy policy URL, taken from a string resource, with ACTION_VIEW.
        TextButton(
            onClick = {
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.privacy_policy_url)))
                )
            },
            content = PrivacyPolicyLinkLabel
        )
    }
}

/**
 * In an empty inbox, once no import runs: a button that imports the phone's messages again, as
 * the first start does.
 */
@Composable
private fun ImportConversations(context: Context) {
    // Scoped to the activity, so the loading flags are the same ThreadsViewModel instance that
    // other screens of this activity get.
    val threadsViewModel: ThreadsViewModel =
        viewModel(viewModelStoreOwner = LocalActivity.current as ComponentActivity)
    val loading by threadsViewModel.messagesLoading.collectAsState()
    val secondaryLoading by threadsViewModel.secondaryMessagesLoading.collectAsState()
    // Hidden while either the main or the secondary load runs, so a second import cannot be
    // started on top of one in progress.
    if (loading || secondaryLoading) return
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Button(
            onClick = {
                threadsViewModel.loadNatives(context.applicationContext) {
                    context.getSharedPreferences("com.beltaria.deku.activities", Context.MODE_PRIVATE)
                        .edit().putBoolean("nativesLoaded", true).apply()
                }
            },
            colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.secondary)
        ) {
            ImportConversationsLabel()
        }
    }
}
