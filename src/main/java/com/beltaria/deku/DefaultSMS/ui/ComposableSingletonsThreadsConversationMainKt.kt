/*
 * Holds composable lambdas for toolbar icons, labels and two sample screens of the thread list.
 * Each is an internal var, so callers can read or replace any slot. Icons get their content
 * descriptions through stringResource, so they must run inside a composition. The sample lambdas
 * build a ConversationsViewModel, a nav controller and a conversation list and pass them to
 * ThreadConversationLayout. The preview vars wrap those lambdas in a Surface.
 */
package com.beltaria.deku.DefaultSMS.ui

import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Message
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.outlined.AddCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.compose.rememberNavController

import com.beltaria.deku.DefaultSMS.R
import com.beltaria.deku.DefaultSMS.AdaptersViewModels.ConversationsViewModel
import com.beltaria.deku.DefaultSMS.Models.Conversations.Conversation

object ComposableSingletonsThreadsConversationMainKt {

    /**
     * Draws nothing. It can fill a slot parameter that needs a composable but should stay empty.
     */
    internal var noContent: @Composable () -> Unit =
        @Composable {}

    /**
     * Side-menu button icon. sideMenuIconAlt draws the same icon and description.
     */
    internal var sideMenuIcon: @Composable () -> Unit =
        @Composable {
            Icon(
                imageVector = Icons.Filled.Menu,
                contentDescription = stringResource(R.string.open_side_menu)
            )
        }

    internal var searchIcon: @Composable () -> Unit =
        @Composable {
            // The description is looked up when the icon composes, so it follows the current
            // locale and configuration.
            Icon(
                imageVector = Icons.Filled.Search,
                contentDescription = stringResource(R.string.search_messages)
            )
        }

    internal var moreMenuIcon: @Composable () -> Unit =
        @Composable {
            Icon(
                imageVector = Icons.Filled.MoreVert, contentDescription = stringResource(
                    R.string.open_menu
                )
            )
        }

    internal var sideMenuIconAlt: @Composable () -> Unit =
        @Composable {
            Icon(
                imageVector = Icons.Filled.Menu, contentDescription = stringResource(
                    R.string.open_side_menu
                )
            )
        }

    /**
     * Outlined AddCircle icon for adding a remote listener. It is the only outlined icon here; the
     * others are filled.
     */
    internal var newRemoteListenerIcon: @Composable () -> Unit =
        @Composable {
            Icon(
                imageVector = Icons.Outlined.AddCircle, contentDescription = stringResource(
                    R.string.new_remote_listener
                )
            )
        }

    internal var composeLabel: @Composable () -> Unit =
        @Composable {
            Text(stringResource(R.string.compose))
        }

    /**
     * Uses the auto-mirrored Message icon, which flips in right-to-left layouts.
     */
    internal var composeIcon: @Composable () -> Unit =
        @Composable {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.Message, contentDescription = stringResource(
                    R.string.compose_new_message
                )
            )
        }

    internal var configureLabel: @Composable () -> Unit =
        @Composable {
            // A literal string, not a string resource, unlike the other labels here.
            Text("Configure")
        }

    internal var settingsIcon: @Composable () -> Unit =
        @Composable {
            Icon(
                imageVector = Icons.Default.Settings, contentDescription = stringResource(
                    R.string.settings
                )
            )
        }

    /**
     * Shows a populated thread list: eleven fake conversations, a fresh ViewModel and a remembered
     * nav controller.
     */
    internal var sampleThreads: @Composable () -> Unit =
        @Composable {
            // A new list each composition, so the loop below fills it once.
            val conversations = mutableListOf<Conversation>()
            // Sample threads for the preview
            for(i in 0..10) {
                // The range 0..10 is inclusive, so it makes 11 threads. For example, i = 3 gives
                // thread_id "3", address "3", text "Hello world: 3" and an empty date.
                conversations.add(Conversation().apply {
                    thread_id = i.toString()
                    address = "$i"
                    text = "Hello world: $i"
                    date = ""
                })
            }

            // rememberNavController keeps one controller across recompositions. The list and the
            // ConversationsViewModel are rebuilt on each composition because they are built
            // directly, without remember.
            val navHostController = rememberNavController()
            ThreadConversationLayout(
                ConversationsViewModel(),
                navHostController,
                conversations
            )
        }

    internal var sampleThreadsPreview: @Composable () -> Unit =
        @Composable {
            // sampleThreads is read when this composes, not when this lambda is created. Assigning
            // a new value to sampleThreads changes what this Surface shows. safeDrawingPadding
            // keeps the content clear of system bars and cutouts.
            Surface(modifier = Modifier.safeDrawingPadding(), content = sampleThreads)
        }

    /**
     * Shows the remote-listener mode: no conversations and a ViewModel whose inboxType is
     * REMOTE_LISTENER.
     */
    internal var remoteListenerFolder: @Composable () -> Unit =
        @Composable {
            val navHostController = rememberNavController()
            val conversations = emptyList<Conversation>()
            val conversationViewModel = ConversationsViewModel()
            // This is set before ThreadConversationLayout is called, so the layout sees the
            // remote-listener mode on its first composition.
            conversationViewModel.inboxType = InboxType.REMOTE_LISTENER

            // The list passed here is empty, so any threads shown can only come from the
            // ViewModel, not from this argument.
            ThreadConversationLayout(
                conversationViewModel,
                navHostController,
                conversations)
        }

    internal var remoteListenerFolderPreview: @Composable () -> Unit =
        @Composable {
            // remoteListenerFolder is read when this composes, as with sampleThreadsPreview.
            Surface(
                modifier = Modifier.safeDrawingPadding(),
                content = remoteListenerFolder
            )
        }
}
