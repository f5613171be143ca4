/*
 * Draws a send-arrow icon labelled with the send-message string, mirrored in right-to-left
 * layouts.
 */
package com.beltaria.deku.DefaultSMS.ui.Components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.beltaria.deku.DefaultSMS.R

object SendMessageIcon : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Unlike most icons in this package, the tint is set explicitly to the theme's
        // onBackground color instead of the inherited content color.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.Send,
            contentDescription = stringResource(id = R.string.send_message),
            tint = MaterialTheme.colorScheme.onBackground
        )
    }
}
