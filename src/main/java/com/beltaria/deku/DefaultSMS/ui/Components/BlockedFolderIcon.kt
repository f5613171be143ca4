/*
 * Supplies a fixed icon slot for the blocked folder: the filled Block glyph, with a localized
 * content description that accessibility services read aloud.
 */
package com.beltaria.deku.DefaultSMS.ui.Components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Block
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.beltaria.deku.DefaultSMS.R

internal val BlockedFolderIcon: @Composable () -> Unit = {
        Icon(
            Icons.Filled.Block,
            stringResource(R.string.blocked_folder),
        )
}
