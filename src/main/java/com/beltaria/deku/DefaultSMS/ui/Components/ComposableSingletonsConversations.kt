/*
 * Holds one lambda, a failure marker: the Info icon tinted with the theme's error color and a
 * fixed description. Unlike the like-named icon in the components singleton, it sets no test tag.
 */
package com.beltaria.deku.DefaultSMS.ui.Components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.beltaria.deku.DefaultSMS.R

object `ComposableSingletons$ConversationsKt` {

    internal val messageFailedIcon: @Composable () -> Unit = {
        Icon(
            Icons.Default.Info,
            "Message failed icon",
            tint = colorResource(id = R.color.md_theme_error)
        )
    }
}
