/*
 * Draws the title of the add screen's top bar from the localized new remote listener string.
 */
package com.beltaria.deku.RemoteListeners.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.beltaria.deku.R

val RMQAddNewRemoteListenerLabel = @Composable {
    Text(text = stringResource(R.string.new_remote_listener))
}
