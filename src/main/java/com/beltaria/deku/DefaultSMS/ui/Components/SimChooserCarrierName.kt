/*
 * Shows the carrier name of the given SIM subscription as text in the theme's onBackground colour.
 */
package com.beltaria.deku.DefaultSMS.ui.Components

import android.telephony.SubscriptionInfo
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class SimChooserCarrierName (private val info: SubscriptionInfo) {
    @Composable
    fun CarrierName() {
        // carrierName is a CharSequence, so it is turned into a String before it reaches Text.
        Text(text = info.carrierName.toString(),
            color = MaterialTheme.colorScheme.onBackground)
    }
}
