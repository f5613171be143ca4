/*
 * Draws the scheme prefix as a fixed literal, so it is never translated.
 */
package com.beltaria.deku.RemoteListeners.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val RMQAddAmqpPrefixLabel  = @Composable {
    Text(text = "amqp(s)://")
}
