/*
 * Draws the plus action icon of the queues screen as a RowScope extension for the top bar's action
 * row. Its accessibility description reuses the new remote listener string.
 */
package com.beltaria.deku.RemoteListeners.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.beltaria.deku.R

val RMQQueuesAddIcon: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Default.Add,
        contentDescription = stringResource(R.string.new_remote_listener)
    )
}
