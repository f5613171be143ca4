/*
 * Draws a forward icon from a bundled drawable rather than the Material icon set, loaded through
 * painterResource and labelled with the forward-message string.
 */
package com.beltaria.deku.DefaultSMS.ui.Components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.beltaria.deku.DefaultSMS.R

object ForwardMessageIcon : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Icon(
            painter = painterResource(id = R.drawable.rounded_forward_24),
            contentDescription = stringResource(id = R.string.forward_message),
        )
    }
}
