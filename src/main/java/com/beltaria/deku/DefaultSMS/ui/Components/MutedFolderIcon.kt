/*
 * Supplies the muted folder icon: the auto-mirrored VolumeOff glyph, which flips in right-to-left
 * layouts, with the muted label string as its content description.
 */
package com.beltaria.deku.DefaultSMS.ui.Components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.VolumeOff
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.beltaria.deku.DefaultSMS.R

internal val MutedFolderIcon: @Composable () -> Unit = {

        Icon(
            Icons.AutoMirrored.Default.VolumeOff,
            stringResource(R.string.conversation_menu_muted_label)
        )
}
