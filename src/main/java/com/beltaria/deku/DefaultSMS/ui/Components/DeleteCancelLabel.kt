/*
 * A fixed "Cancel" text in the theme's tertiaryContainer colour, for use inside a row slot.
 * Because the text is a literal, it is not translated.
 */
package com.beltaria.deku.DefaultSMS.ui.Components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun RowScope.DeleteCancelLabel() {
    // The RowScope receiver means this can only be called from Row content, such as a button slot.
    Text(
        "Cancel",
        color = MaterialTheme.colorScheme.tertiaryContainer
    )
}
