/*
 * Sends key payloads as binary SMS on DATA_PORT and records each one in the library database as a
 * sent message of its thread, so it shows in the conversation.
 */
package com.beltaria.deku.DefaultSMS.Models

import android.content.Context
import android.provider.Telephony
import android.telephony.SubscriptionManager
import com.beltaria.deku.DefaultSMS.AdaptersViewModels.ConversationsViewModel
import com.beltaria.smswithoutborders_libsmsmms.data.entities.Conversations
import com.beltaria.smswithoutborders_libsmsmms.data.entities.Sms
import com.beltaria.smswithoutborders_libsmsmms.extensions.context.getDatabase
import com.beltaria.smswithoutborders_libsmsmms.extensions.context.smsManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object SMSHandler {
    /** Port of the key data messages (the manifest's DATA_SMS_RECEIVED filter names it too). */
    const val DATA_PORT: Short = 8200

    /**
     * Sends [data] as one data SMS to the thread's address, on the default SIM, and keeps it in
     * the thread as a sent row carrying the payload (the thread shows it as a key message).
     */
    fun sendDataMessage(context: Context, data: ByteArray, model: ConversationsViewModel) {
        // No sent or delivery intents are passed, so no outcome comes back. The row below is
        // written as sent right after this call.
        context.smsManager(SubscriptionManager.INVALID_SUBSCRIPTION_ID).sendDataMessage(model.address, null, DATA_PORT, data, null, null)

        // Read once here, so a later change of the open thread cannot move the stored row.
        val address = model.address
        // This scope is its own and tied to no screen, so the write goes on after the screen
        // closes. Failures are only printed.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val threadId = Telephony.Threads.getOrCreateThreadId(context, address).toInt()
                val now = System.currentTimeMillis()
                val sms = Sms(null, threadId, address, null, now, now, null, 1, -1,
                    Telephony.Sms.MESSAGE_TYPE_SENT, null, null, null, null, 0, -1, null, null, 1)
                context.getDatabase().conversationsDao()
                    .insertWithThread(Conversations(0, sms, null, data, null, null, null, null, null))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
