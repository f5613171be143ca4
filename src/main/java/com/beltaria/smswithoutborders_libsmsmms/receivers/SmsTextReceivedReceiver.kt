/*
 * Turns an incoming SMS broadcast into a stored inbox row and a notification. onReceive keeps only
 * SMS_DELIVER and DATA_SMS_RECEIVED, rebuilds the message from its parts, calls goAsync and
 * continues in an IO coroutine, where storeAndNotify writes the row and notify posts one
 * notification per thread. A text's row id then goes to routeToGatewayServers, while a data
 * message's row goes to SmsMmsNotificationReceiver.receiveKeyMessage instead. The pending
 * broadcast is finished in every case, even after an exception.
 */
package com.beltaria.smswithoutborders_libsmsmms.receivers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Telephony
import android.telephony.SubscriptionManager
import androidx.core.app.NotificationCompat
import androidx.core.app.RemoteInput
import com.beltaria.deku.DefaultSMS.receivers.SmsMmsNotificationReceiver
import com.beltaria.deku.Forwarder.data.routeToGatewayServers
import com.beltaria.lib_smsmms_android.R
import com.beltaria.smswithoutborders_libsmsmms.data.entities.Conversations
import com.beltaria.smswithoutborders_libsmsmms.data.entities.Sms
import com.beltaria.smswithoutborders_libsmsmms.extensions.context.getDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Receives the SMS delivered to the default SMS app (SMS_DELIVER): each message is stored as an
 * inbox Conversations row in its thread and notified. Data SMS on the key port (DATA_SMS_RECEIVED)
 * are stored with their payload and handed to the app's secure-conversation handling.
 */
class SmsTextReceivedReceiver : BroadcastReceiver() {
    companion object {
        const val CHANNEL_ID = "incoming_messages"
    }

    override fun onReceive(context: Context, intent: Intent) {
        val isData = intent.action == Telephony.Sms.Intents.DATA_SMS_RECEIVED_ACTION
        if (intent.action != Telephony.Sms.Intents.SMS_DELIVER_ACTION && !isData) return
        val parts = Telephony.Sms.Intents.getMessagesFromIntent(intent)
        // With no parts rebuilt from the intent there is nothing to store, so the broadcast ends
        // here.
        if (parts.isNullOrEmpty()) return
        val address = parts[0].displayOriginatingAddress
        // Parts are joined in order, and a part without a body adds nothing: parts "Hel" and "lo"
        // give "Hello".
        val body = parts.joinToString("") { it.displayMessageBody ?: "" }
        // Without the subscription extra the id is INVALID_SUBSCRIPTION_ID, which is -1, widened
        // to Long.
        val subscriptionId = intent.getIntExtra(SubscriptionManager.EXTRA_SUBSCRIPTION_INDEX, SubscriptionManager.INVALID_SUBSCRIPTION_ID).toLong()
        // goAsync keeps the broadcast open after onReceive returns; pending.finish in the finally
        // block closes it once the coroutine ends.
        val pending = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                if (isData) {
                    // A data message stores the first part's user data as smsData and no body,
                    // which also keeps storeAndNotify from notifying it.
                    val conversation = storeAndNotify(context, address, null, parts[0].userData,
                        subscriptionId, parts[0].timestampMillis)
                    SmsMmsNotificationReceiver().receiveKeyMessage(context, conversation)
                    // Leaves the coroutine so that gateway forwarding applies only to texts; the
                    // finally block still runs.
                    return@launch
                }
                val conversation = storeAndNotify(context, address, body, null, subscriptionId, parts[0].timestampMillis)
                routeToGatewayServers(context, conversation.id)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                pending.finish()
            }
        }
    }

    /**
     * Stores a received message (text body, or the payload of a data message in smsData) as an
     * unread inbox row of its sender's thread, updates the thread and notifies the message.
     * A text from a secured peer is stored and notified as its plain text (as received when it
     * cannot be opened); a data message is not notified (the app tells of a key request itself).
     * Returns the stored row with its id. Runs off the main thread.
     */
    suspend fun storeAndNotify(
        context: Context, address: String, body: String?, smsData: ByteArray?,
        subscriptionId: Long, dateSent: Long
    ): Conversations {
        // The Long thread id is narrowed to Int, which notify also uses as the notification id and
        // as the request code of its PendingIntents.
        val threadId = Telephony.Threads.getOrCreateThreadId(context, address).toInt()
        // The receive time comes from the local clock, while dateSent is the first part's
        // timestamp.
        val sms = Sms(
            null, threadId, address, null, System.currentTimeMillis(), dateSent, null, 0, Telephony.Sms.STATUS_NONE,
            Telephony.Sms.MESSAGE_TYPE_INBOX, null, null, body, null, 0, subscriptionId, null, null, 0
        )
        val conversation = Conversations(0, sms, null, smsData, null, null, null, null, null)
        if (smsData == null) {
            // Only texts go through decryptText; when it returns null the body stays as received.
            SmsMmsNotificationReceiver().decryptText(context, conversation)?.let { sms.body = it }
        }
        // The insert comes before notify, so an insert that throws reaches onReceive's catch and
        // nothing is notified.
        context.getDatabase().conversationsDao().insertWithThread(conversation)
        if (smsData == null) notify(context, conversation)
        return conversation
    }

    /**
     * One notification per thread (sender and text); tapping it opens the app, its reply action
     * sends the typed text to the sender.
     */
    private fun notify(context: Context, conversation: Conversations) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist from Android O; creating one that already exists keeps the user's
        // settings, so doing it for every message does not reset them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(
                CHANNEL_ID, context.getString(R.string.incoming_messages_channel_name),
                NotificationManager.IMPORTANCE_HIGH))
        }
        val open = PendingIntent.getActivity(
            context, conversation.sms.threadId,
            context.packageManager.getLaunchIntentForPackage(context.packageName),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        // The reply action: the typed text reaches the app's receiver as the RemoteInput "reply".
        val replyIntent = Intent("com.beltaria.deku.NOTIFICATION_REPLY_ACTION_INTENT_ACTION_REPLAY")
            .setPackage(context.packageName)
            .putExtra("address", conversation.sms.address)
            .putExtra("threadId", conversation.sms.threadId)
            .putExtra("subscriptionId", conversation.sms.subId)
        // Mutable so the system can add the typed RemoteInput text; the per-thread request code
        // keeps one thread's reply from going out with another thread's address.
        val reply = PendingIntent.getBroadcast(
            context, conversation.sms.threadId, replyIntent,
            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val replyAction = NotificationCompat.Action.Builder(
            R.drawable.ic_stat_name, context.getString(R.string.notification_reply), reply
        ).addRemoteInput(
            RemoteInput.Builder("reply").setLabel(context.getString(R.string.notification_reply)).build()
        ).build()
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_stat_name)
            .setContentTitle(conversation.sms.address)
            .setContentText(conversation.sms.body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(conversation.sms.body))
            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
            .setContentIntent(open)
            .addAction(replyAction)
            .setAutoCancel(true)
            .build()
        // Posting under the thread id replaces that thread's previous notification, so each thread
        // shows only its latest message.
        manager.notify(conversation.sms.threadId, notification)
    }
}
