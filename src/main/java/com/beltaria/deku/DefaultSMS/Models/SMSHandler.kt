package com.beltaria.deku.DefaultSMS.Models

import android.content.Context
import android.os.Build
import android.telephony.SmsManager
import com.beltaria.deku.DefaultSMS.AdaptersViewModels.ConversationsViewModel

object SMSHandler {
    /** Port of the key data messages (the manifest's DATA_SMS_RECEIVED filter names it too). */
    const val DATA_PORT: Short = 8200

    /** Sends [data] as one data SMS to the thread's address, on the default SIM. */
    fun sendDataMessage(context: Context, data: ByteArray, model: ConversationsViewModel) {
        val smsManager = if (Build.VERSION.SDK_INT >= 31)
            context.getSystemService(SmsManager::class.java)!! else SmsManager.getDefault()
        smsManager.sendDataMessage(model.address, null, DATA_PORT, data, null, null)
    }
}
