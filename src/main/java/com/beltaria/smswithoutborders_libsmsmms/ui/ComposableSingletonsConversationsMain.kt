/*
 * Holds composable content lambdas as properties of one object, so callers hand the same lambda
 * instances to icon and button slots instead of building new ones. Each lambda resolves its label
 * through stringResource at composition time, so it follows the current locale, and two take a
 * RowScope receiver, so they can only be invoked inside a Row-based slot.
 */
package com.beltaria.smswithoutborders_libsmsmms.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.beltaria.lib_smsmms_android.R

// Shared composable lambdas used by the conversation screen
internal object ComposableSingletonsConversationsMain {
    /**
     * The auto-mirrored arrow flips to point right in right-to-left layouts.
     */
    val goBackIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(R.string.go_back)
        )
    }
    val callIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Call,
            contentDescription = stringResource(R.string.call)
        )
    }
    val moreVertIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.MoreVert,
            contentDescription = stringResource(R.string.open_menu)
        )
    }
    /**
     * The tertiary colour and 12 sp size are fixed here, so callers cannot restyle this label.
     */
    val shortcodeActionText: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.conversation_shortcode_action_button),
            color = MaterialTheme.colorScheme.tertiary,
            fontSize = 12.sp
        )
    }
    /**
     * The 50 dp size overrides the icon's default size, and the outlineVariant tint comes from the
     * active MaterialTheme.
     */
    val scrollDownButtonIcon: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Filled.KeyboardArrowDown,
            contentDescription = stringResource(R.string.down_to_latest_content),
            modifier = Modifier.size(50.dp),
            tint = MaterialTheme.colorScheme.outlineVariant
        )
    }
}
