/*
 * Draws the icon for one SIM subscription, and picks what to draw by whether Compose is running in
 * inspection mode. In inspection mode it shows a Material SimCard vector tinted onBackground.
 * Otherwise it fetches the subscription's bitmap from SIMHandler using the held Context and the
 * subscription id, then draws it as an Image.
 */
package com.beltaria.deku.DefaultSMS.ui.Components

import android.content.Context
import android.telephony.SubscriptionInfo
import androidx.compose.foundation.Image
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.SimCard
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import com.beltaria.deku.DefaultSMS.Models.SIMHandler
import com.beltaria.deku.DefaultSMS.R

class SimChooserSimIcon (private val context: Context, private val info: SubscriptionInfo) {
    @Composable
    fun SimIcon() {
        // In previews, show a generic SIM icon instead of the subscription's bitmap
        if(LocalInspectionMode.current) {
            Icon(imageVector = Icons.Outlined.SimCard,
                contentDescription = stringResource(id = R.string.send_message),
                tint = MaterialTheme.colorScheme.onBackground
            )
        }
        else {
            // The SIMHandler lookup runs only outside inspection mode, and it runs each time this
            // branch is composed.
            val subscriptionBitmap =
                SIMHandler.getSubscriptionBitmap(context, info.subscriptionId)
            // The Android Bitmap is converted with asImageBitmap so that Compose's Image can draw
            // it.
            Image(bitmap = subscriptionBitmap.asImageBitmap(),
                contentDescription = stringResource(id = R.string.choose_sim_card)
            )
        }
    }
}
