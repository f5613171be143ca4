/*
 * Renders a delete icon followed by a visible text label, placed one after the other inside the
 * Row slot the caller provides.
 */
package com.beltaria.deku.DefaultSMS.ui.Components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.beltaria.deku.DefaultSMS.R

/**
 * The RowScope parameter restricts use to Row content, laying the icon and label side by side.
 */
object DeleteMessageButton : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(rowScope: RowScope) {
        // The 8dp end padding keeps the icon from touching the label, and the secondary color
        // replaces the inherited content color as its tint.
        Icon(
            imageVector = Icons.Filled.Delete,
            contentDescription = stringResource(id = R.string.delete_message),
            modifier = Modifier.padding(end = 8.dp),
            tint = MaterialTheme.colorScheme.secondary
        )
        // The visible label reads from a different string resource than the icon's accessibility
        // description above.
        Text(text = stringResource(id = R.string.delete_message1))
    }
}
