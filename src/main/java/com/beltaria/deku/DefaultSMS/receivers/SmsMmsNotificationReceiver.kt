/*
 * Handles two broadcast actions: a sent-SMS result, which applySmsSentResult processes on an IO
 * coroutine, and a reply typed into a notification, which ReplySender sends to the intent's
 * address. Two suspend helpers handle key-exchange messages. receiveKeyMessage notifies on request
 * messages, then decodes every payload. decryptText decrypts a body only when the sender's stored
 * response parses with code REQUEST_ACCEPTED. Key-exchange errors are printed and reported on the
 * main dispatcher, while a failed reply is only printed.
 */
package com.beltaria.deku.DefaultSMS.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.beltaria.deku.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ApiResponse
import unnamed.reportSecureConversationError
import unnamed.JsonEncoder
import com.beltaria.smswithoutborders_libsmsmms.data.entities.Conversations as Message
import unnamed.MessageSender
import unnamed.MessageType
import unnamed.PduUtils
import unnamed.PolicyKind
import unnamed.ReplySender
import unnamed.ResponseCode
import unnamed.SendStatusCallback
import unnamed.applySmsSentResult

class SmsMmsNotificationReceiver : BroadcastReceiver() {
    val mainActivityClass: Class<*> = MainActivity::class.java
    companion object {
        const val RESULT_NONE = 0
    }

    suspend fun receiveKeyMessage(context: Context, message: Message) {
        // smsData is asserted before the try block, so a null payload throws to the caller and is
        // not reported.
        val messageData = message.smsData!!
        try {
            val origin = message.sms?.address!!
            if (PduUtils.messageType(messageData) == MessageType.TYPE_REQUEST) {
                MessageSender.notifyRequest(context, origin)
                MessageSender.notifyResponse(context, origin)
            }

            PolicyKind.SmsKeyExchange.decodeMessage(context, origin, messageData)
        }
        catch (e: Exception) {
            e.printStackTrace()
            // Only the report runs on Dispatchers.Main; the rest of the function stays on the
            // caller's dispatcher.
            withContext(Dispatchers.Main) {
                reportSecureConversationError(context, e)
            }
        }
    }

    suspend fun decryptText(context: Context, message: Message): String? {
        val origin = message.sms?.address!!
        val response = MessageSender.fetchResponse(context, origin)
        // Without a stored response for this address, nothing is checked or decrypted.
        if(response == null) {
            return null
        }

        val jsonResponse = JsonEncoder().decode(
            ApiResponse::class.java,
            response
        ) as ApiResponse

        // Any other code, or a failed decryption, ends at the null return below.
        if(jsonResponse.code == ResponseCode.REQUEST_ACCEPTED) {
            try {
                // body!! sits inside the try, so a missing body is caught and reported like a
                // decryption error.
                return PolicyKind.SmsKeyExchange.decryptMessage(context, origin, message.sms?.body!!)
            }
            catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    reportSecureConversationError(context, e)
                }
            }
        }
        return null
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        val action = intent?.action

        if(action == "com.beltaria.deku.SMS_SENT_BROADCAST_INTENT_LIB") {
            val id = intent!!.getLongExtra("id", -1L)
            val self = intent!!.getBooleanExtra("self", false)
            val type = intent!!.getStringExtra("type")

            // onReceive returns at once while a new IO scope applies the result, with this
            // receiver passed as the third argument.
            CoroutineScope(Dispatchers.IO).launch {
                applySmsSentResult(context!!, id, this@SmsMmsNotificationReceiver, type, self)
            }
        }

        if(action == "com.beltaria.deku.NOTIFICATION_REPLY_ACTION_INTENT_ACTION_REPLAY") {
            val address = intent!!.getStringExtra("address")
            val threadId = intent!!.getIntExtra("threadId", -1)
            val subscriptionId = intent!!.getLongExtra("subscriptionId", -1L)

            // Reply text comes from the notification's RemoteInput key "reply" when present,
            // otherwise from a plain "reply" string extra.
            val reply = androidx.core.app.RemoteInput.getResultsFromIntent(intent!!)?.getCharSequence("reply")?.toString() ?: intent!!.getStringExtra("reply")
            val replySender = ReplySender()
            try {
                // A null reply or address fails its !! inside the try, so it is only printed and
                // sendReply is never called.
                replySender.sendReply(context!!,
                    reply!!,
                    address!!,
                    subscriptionId,
                    threadId,
                    null,
                    Bundle(),
                    SendStatusCallback(context))
            } catch(e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
