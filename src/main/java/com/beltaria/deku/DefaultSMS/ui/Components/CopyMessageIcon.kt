/*
 * Draws a content-copy icon labelled with the copy-message string; because the object implements
 * the composable function type, callers can pass it directly as an icon slot.
 */
package com.beltaria.deku.DefaultSMS.ui.Components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.beltaria.deku.DefaultSMS.R

object CopyMessageIcon : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Icon(
            imageVector = Icons.Filled.ContentCopy,
            contentDescription = stringResource(id = R.string.copy_message),
        )
    }
}
