/*
 * Supplies the thread-delete confirmation label, drawn in the theme's tertiaryContainer color like
 * CancelLabel, with a RowScope receiver so it fits a button slot.
 */
package com.beltaria.deku.DefaultSMS.ui.Components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.beltaria.deku.DefaultSMS.R

internal val DeleteConfirmLabel: @Composable RowScope.() -> Unit = {

        Text(
            text = stringResource(R.string.messages_thread_delete_confirmation_yes),
            color = MaterialTheme.colorScheme.tertiaryContainer
        )
}
