/*
 * Renders the same text-message string in the same outline color as TextMessageLabel, as a
 * separate object of the same composable function type.
 */
package com.beltaria.deku.DefaultSMS.ui.Components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.beltaria.deku.DefaultSMS.R

object TextMessageLabelAlt : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Text(
            text = stringResource(id = R.string.text_message),
            color = MaterialTheme.colorScheme.outline
        )
    }
}
