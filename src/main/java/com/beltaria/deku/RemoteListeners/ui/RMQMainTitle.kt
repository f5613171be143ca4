/*
 * Shows the localized remote listeners title in the list screen's top bar.
 */
package com.beltaria.deku.RemoteListeners.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.beltaria.deku.R

val RMQMainTitle = @Composable {
    Text(text = stringResource(R.string.remote_listeners))
}
