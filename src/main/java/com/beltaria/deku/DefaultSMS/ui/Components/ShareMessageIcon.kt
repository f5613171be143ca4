/*
 * Draws a share icon labelled with the share-message string, as an object that callers can pass
 * directly wherever a composable no-argument lambda is expected.
 */
package com.beltaria.deku.DefaultSMS.ui.Components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.beltaria.deku.DefaultSMS.R

object ShareMessageIcon : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Icon(
            imageVector = Icons.Filled.Share,
            contentDescription = stringResource(id = R.string.share_message),
        )
    }
}
