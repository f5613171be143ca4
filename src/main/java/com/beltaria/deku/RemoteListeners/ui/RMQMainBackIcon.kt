/*
 * Draws the list screen's back arrow. The auto-mirrored vector flips in right-to-left layouts, and
 * accessibility services read out the description string.
 */
package com.beltaria.deku.RemoteListeners.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.beltaria.deku.R

val RMQMainBackIcon = @Composable {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = stringResource(R.string.return_back)
    )
}
