/*
 * Shows the localized example host text, which the host URL field uses as its placeholder.
 */
package com.beltaria.deku.RemoteListeners.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.beltaria.deku.R

val RMQAddExampleComLabel = @Composable {
    Text(text = stringResource(R.string.example_com))
}
