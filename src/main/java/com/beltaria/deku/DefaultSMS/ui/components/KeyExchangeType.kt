package com.beltaria.deku.DefaultSMS.ui.components

import androidx.compose.runtime.Composable
import com.beltaria.smswithoutborders_libsmsmms.data.entities.Conversations

@Composable
fun KeyExchangeType(conversation: Conversations) {
}
