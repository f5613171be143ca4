/*
 * Supplies a "Cancel" label tinted with the theme's tertiaryContainer color; its RowScope receiver
 * lets it fill a Material button's content slot, and its text is a literal, not a string resource.
 */
package com.beltaria.deku.DefaultSMS.ui.Components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val CancelLabel: @Composable (RowScope.() -> Unit) = {

        Text(
            text = "Cancel",
            color = MaterialTheme.colorScheme.tertiaryContainer
        )
}
