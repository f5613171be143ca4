/*
 * A composable lambda that draws the password label; the string is looked up at each composition,
 * so it follows the current locale.
 */
package com.beltaria.deku.RemoteListeners.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.beltaria.deku.R

/**
 * Field label for the password, resolved from string resources when composed.
 */
val RMQAddPasswordLabel = @Composable {
    Text(text = stringResource(R.string.password))
}
