/*
 * Defines top-level properties that hold composable lambdas for the conversation screen: text
 * labels, icons and a sample thread. Each lambda reads its string through stringResource while
 * composing, so the text follows the current locale. The preview places the sample in a Surface,
 * and the sample passes its list and a new nav controller to Conversations. Lambdas with a
 * RowScope receiver can only be passed where row-scoped content is expected.
 */
package com.beltaria.deku.DefaultSMS.ui

import android.provider.Telephony
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.EnhancedEncryption
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.rememberNavController
import com.beltaria.deku.DefaultSMS.Models.Conversations.Conversation
import com.beltaria.deku.DefaultSMS.R

/**
 * Leaves the text color to the surrounding theme, whereas ConversationsSecureMenuLabel sets
 * onBackground on the same string.
 */
val ConversationsSecureTitle: @Composable () -> Unit = {
    Text(
        text = stringResource(
            R.string.conversations_menu_secure_title
        )
    )
}

/**
 * Builds a two-message sample thread and renders it with a fresh nav controller. The list is
 * built anew on each composition. Both messages share one string resource and differ only by id
 * and type.
 */
val ConversationsSample: @Composable () -> Unit = {
    var conversations = mutableListOf<Conversation>()
    // Alternates the sample messages between inbox (1) and sent (2)
    var type = 0
    for (i in 0..<2) {
        // A new object on each pass keeps the two list entries distinct, with ids 0 and 1 from the
        // loop index.
        var conversation = Conversation()
        conversation.setId(i)
        // stringResource can be called here because the whole lambda runs during composition.
        conversation.setText(
            stringResource(
                R.string.settings_add_gateway_server_protocol_meta_description
            )
        )
        // The first pass has type 0 and gets inbox; the second has type 1 and gets sent.
        conversation.setType(
            if (type == 0) Telephony.Sms.MESSAGE_TYPE_INBOX else Telephony.Sms.MESSAGE_TYPE_SENT)
        conversations.add(element = conversation)
        // Xor with 1 flips 0 to 1 and 1 to 0.
        type = type xor 1
    }
    Conversations(
        navController = rememberNavController(),
        conversationList = conversations
    )
}

/**
 * The sample is passed as the Surface content slot, and safeDrawingPadding keeps it clear of
 * system bars and cutouts.
 */
var ConversationsSamplePreview: @Composable () -> Unit = {
    Surface(
        modifier = Modifier.safeDrawingPadding(),
        content = ConversationsSample
    )
}

var ConversationsSecureMenuLabel: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.conversations_menu_secure_title),
        color = MaterialTheme.colorScheme.onBackground
    )
}

var ConversationsDeleteMenuLabel: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.conversation_menu_delete),
        color = MaterialTheme.colorScheme.onBackground
    )
}

/**
 * The auto-mirrored arrow flips in right-to-left layouts.
 */
val ConversationsBackIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = stringResource(R.string.go_back)
    )
}

val ConversationsCallIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Call,
        contentDescription = stringResource(R.string.call)
    )
}

val ConversationsSecureIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.EnhancedEncryption,
        contentDescription = stringResource(R.string.request_secure_communication)
    )
}

val ConversationsMenuIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.MoreVert,
        contentDescription = stringResource(R.string.open_menu)
    )
}

/**
 * Drawn at 50dp with the outlineVariant tint instead of the default content color.
 */
val ConversationsDownToLatestIcon: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Filled.KeyboardArrowDown,
        contentDescription = stringResource(R.string.down_to_latest_content),
        modifier = Modifier.size(size = 50.dp),
        tint = MaterialTheme.colorScheme.outlineVariant
    )
}
