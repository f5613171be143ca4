/*
 * Shows a button label whose text comes from a string resource read through the held Context,
 * coloured with the theme's tertiaryContainer colour.
 */
package com.beltaria.deku.DefaultSMS.ui.Components

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.beltaria.deku.DefaultSMS.R

class ShortCodeAlertButtonText (private val context: Context) {
    @Composable
    fun RowScope.ButtonText() {
        // As a RowScope extension, this can only be called inside a Row-scoped content lambda,
        // such as a Button's content.
        Text(
            text = context.getString(R.string.conversation_shortcode_learn_more_ok),
            color = MaterialTheme.colorScheme.tertiaryContainer
        )
    }
}
