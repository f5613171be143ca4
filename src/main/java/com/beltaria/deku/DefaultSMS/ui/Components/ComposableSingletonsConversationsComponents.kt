/*
 * Groups the conversation screen's prebuilt icon and label lambdas into one object, each stored
 * once in a val so hosts pass the same instance straight into composable slots. Most attach a
 * testTag, which UI tests use to find the node, and labels read their text from string resources.
 * The copy label and copy icon take a RowScope receiver, so they fit a Material button's content
 * slot.
 */
package com.beltaria.deku.DefaultSMS.ui.Components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.beltaria.deku.DefaultSMS.R

object `ComposableSingletons$ConversationsComponentsKt` {

    /**
     * Arguments are positional in Icon's order, so the tag goes to modifier and the color resource
     * to tint.
     */
    internal val messageFailedIcon: @Composable () -> Unit = {
        Icon(
            Icons.Default.Info,
            "Message failed icon",
            Modifier.testTag("MessageFailed"),
            colorResource(id = R.color.md_theme_error)
        )
    }

    /**
     * Text's second positional argument is its modifier, which carries the TypeMessage tag.
     */
    internal val typeMessageLabel: @Composable () -> Unit = {
        Text(
            stringResource(id = R.string.type_message),
            Modifier.testTag("TypeMessage")
        )
    }

    /**
     * Label for the add-attachment action, found in tests under AddAttachments.
     */
    internal val addAttachmentsLabel: @Composable () -> Unit = {
        Text(
            stringResource(R.string.attachments_add_attachment),
            Modifier.testTag("AddAttachments")
        )
    }

    /**
     * This has the same icon, tint and tag as messageFailedIcon. If both appear on one screen, a
     * lookup for "MessageFailed" matches two nodes.
     */
    internal val messageFailedIconAlt: @Composable () -> Unit = {
        Icon(
            Icons.Default.Info,
            "Message failed icon",
            Modifier.testTag("MessageFailed"),
            colorResource(id = R.color.md_theme_error)
        )
    }

    /**
     * Draws a drawable through painterResource, not a vector from the Icons set; tests find it
     * under the ErrorSending tag.
     */
    internal val warningSendingIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.message_warning_icon),
            contentDescription = "Warning sending icon",
            modifier = Modifier.testTag("ErrorSending")
        )
    }

    /**
     * Expand-more drawable tagged ExtendOptions; its content description is a fixed English
     * literal.
     */
    internal val extendOptionsIcon: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_expand_more),
            "Extend options",
            Modifier.testTag("ExtendOptions")
        )
    }

    /**
     * Shares the 14 sp size of resendLabel, and its RowScope receiver suits a button content slot.
     */
    internal val copyMessagesLabel: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.conversations_group_copy),
            Modifier.testTag("CopyMessages"),
            fontSize = 14.sp
        )
    }

    /**
     * Fixed at 20 dp and carries no test tag, so a test would find it by its content description.
     */
    internal val copyIcon: @Composable RowScope.() -> Unit = {
        Icon(
            painterResource(R.drawable.copy),
            "Copy message",
            Modifier.size(20.dp)
        )
    }

    /**
     * Resend action text at 14 sp, tagged ResendMessage for tests.
     */
    internal val resendLabel: @Composable () -> Unit = {
        Text(
            stringResource(id = R.string.resend),
            Modifier.testTag("ResendMessage"),
            fontSize = 14.sp
        )
    }

    /**
     * This has the same text and tag as typeMessageLabel.
     */
    internal val typeMessageLabelAlt: @Composable () -> Unit = {
        Text(
            stringResource(id = R.string.type_message),
            Modifier.testTag("TypeMessage")
        )
    }

    /**
     * Plain text with default style and no tag, unlike the tagged labels above.
     */
    internal val disableSecureMessagingLabel: @Composable () -> Unit = {
        Text(stringResource(R.string.disable_secure_messaging))
    }

    /**
     * Shows the secure-message bubble drawable under the EnableSecureConvoOption tag.
     */
    internal val disableSecureMessagingIcon: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.secure_message_bubble_option),
            "Enable secure conversations",
            Modifier.testTag("EnableSecureConvoOption")
        )
    }

    /**
     * Counterpart text to disableSecureMessagingLabel, also untagged and default-styled.
     */
    internal val enableSecureMessagingLabel: @Composable () -> Unit = {
        Text(
            stringResource(R.string.enable_secure_messaging)
        )
    }

    /**
     * This is identical to disableSecureMessagingIcon, tag included.
     */
    internal val enableSecureMessagingIcon: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.secure_message_bubble_option),
            "Enable secure conversations",
            Modifier.testTag("EnableSecureConvoOption")
        )
    }
}
