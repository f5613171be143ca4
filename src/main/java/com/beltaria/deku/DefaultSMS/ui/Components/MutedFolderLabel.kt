package com.beltaria.deku.DefaultSMS.ui.Components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.beltaria.deku.DefaultSMS.R

/**
 * This is the muted label at 14 sp. MutedFolderIcon reuses the same string for its icon.
 */
internal val MutedFolderLabel: @Composable () -> Unit = {

        Text(
            stringResource(R.string.conversation_menu_muted_label),
            fontSize = 14.sp
        )
}
