/*
 * Sends a text message from a background coroutine and reports the outcome to a
 * SendStatusCallback. If the peer's conversation is secured, the outgoing body is encrypted first.
 * The message is then handed to the send extension, and when it is a resend, the failed row it
 * replaces is removed afterwards.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import com.beltaria.deku.DefaultSMS.Models.E2EEHandler
import com.beltaria.smswithoutborders_libsmsmms.extensions.context.getDatabase
import com.beltaria.smswithoutborders_libsmsmms.extensions.context.sendTextMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The app's way of sending a text: a reply from a notification, the thread's composer, a resend
 * and the new-message screen all go through [sendReply].
 */
class ReplySender {
    /**
     * Sends [text] to [address] on the SIM [subscriptionId] (-1: the default one) and stores it,
     * in the background; [callback] hears how it went. In a secured conversation the text goes
     * out encrypted for the peer, while the stored row keeps it plain. [resendId] is the failed
     * message this one sends again, whose row the new one replaces; null for a new message.
     * [threadId] is the thread the text answers, [extras] go with the sent broadcast.
     */
    fun sendReply(
        context: Context,
        text: String,
        address: String,
        subscriptionId: Long,
        threadId: Int,
        resendId: Long?,
        extras: Bundle,
        callback: SendStatusCallback,
    ) {
        // Each call creates a new scope and does not keep the launched job, so the send outlives
        // the caller and cannot be cancelled from here. Both callback methods are called from this
        // IO coroutine.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // The security check and the encryption are both inside the try, so a failure in
                // either goes to onFailed and nothing is handed to the send call.
                val sentText = if (E2EEHandler.isSecured(context, address))
                    E2EEHandler.encrypt(context, address, text) else text
                // The id returned here is the one passed on to onSent.
                val id = context.sendTextMessage(address, text, subscriptionId, extras, sentText)
                // The old row is deleted only after the new send has returned, so a send that
                // throws leaves the failed message in place. A resendId with no stored row is
                // skipped by the let.
                if (resendId != null) {
                    val dao = context.getDatabase().conversationsDao()
                    dao.getConversation(resendId)?.let { dao.deleteWithThread(it) }
                }
                // onSent is reached only when the send and any deletion completed without an
                // exception; otherwise onFailed receives the same threadId and the exception.
                callback.onSent(threadId, id)
            } catch (e: Exception) {
                callback.onFailed(threadId, e)
            }
        }
    }
}
