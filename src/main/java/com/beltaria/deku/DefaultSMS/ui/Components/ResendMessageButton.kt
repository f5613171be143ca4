/*
 * Renders a send-arrow icon followed by a resend label, laid out one after the other inside the
 * Row slot the caller provides.
 */
package com.beltaria.deku.DefaultSMS.ui.Components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.beltaria.deku.DefaultSMS.R

/**
 * The RowScope parameter means this can only be invoked inside a Row, such as a menu item or
 * button slot.
 */
object ResendMessageButton : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(rowScope: RowScope) {
        // The auto-mirrored send arrow flips in right-to-left layouts; the 8dp end padding spaces
        // it from the label, and the secondary color sets its tint.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.Send,
            contentDescription = stringResource(id = R.string.resend_message),
            modifier = Modifier.padding(end = 8.dp),
            tint = MaterialTheme.colorScheme.secondary
        )
        // The visible text and the icon's description above both read the same resend string
        // resource.
        Text(text = stringResource(id = R.string.resend_message))
    }
}
