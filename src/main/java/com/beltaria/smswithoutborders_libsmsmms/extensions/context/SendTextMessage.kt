/*
 * Sends one SMS through the platform SmsManager after first storing it as a pending outbox row in
 * the app's database. sendTextMessage resolves the SIM and the thread, inserts the row, and builds
 * the sent broadcast keyed by the row id. It then hands the text to the SIM's SmsManager, which
 * smsManager picks according to the API level.
 */
package com.beltaria.smswithoutborders_libsmsmms.extensions.context

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Telephony
import android.telephony.SmsManager
import android.telephony.SubscriptionManager
import com.beltaria.smswithoutborders_libsmsmms.data.entities.Conversations
import com.beltaria.smswithoutborders_libsmsmms.data.entities.Sms

/** Action of the broadcast that tells the app's receiver how the sending of a message went. */
const val SMS_SENT_BROADCAST_INTENT = "com.beltaria.deku.SMS_SENT_BROADCAST_INTENT_LIB"

/**
 * Sends [text] to [address] as an SMS and returns the id of its Conversations row.
 *
 * The message is stored first as an outbox row of its thread (the thread id comes from the
 * phone's store) and the thread's row is brought up to it; then it is handed to the SmsManager of
 * [subscriptionId] (when -1, the default SIM for SMS, whose id the row keeps), in parts when it
 * is long. The message (its last part) carries a sent PendingIntent that broadcasts [SMS_SENT_BROADCAST_INTENT] to this app's package with the extras
 * `id` (the row), `type` ("text"), `self` (false unless [extras] says otherwise) and [extras].
 * [sentText] is what goes out, when it differs from the text to keep (an encrypted text).
 * Blocking: call it off the main thread. Throws if the message cannot be stored or sent.
 */
fun Context.sendTextMessage(
    address: String,
    text: String,
    subscriptionId: Long = -1L,
    extras: Bundle = Bundle(),
    sentText: String = text,
): Long {
    // getDefaultSmsSubscriptionId may itself return -1 when no default is set, and smsManager then
    // falls back to the default manager.
    val sim = if (subscriptionId == -1L) SmsManager.getDefaultSmsSubscriptionId() else subscriptionId.toInt()
    val threadId = Telephony.Threads.getOrCreateThreadId(this, address).toInt()
    val sms = Sms(
        null, threadId, address, null, System.currentTimeMillis(), 0, null, 1,
        Telephony.Sms.STATUS_PENDING, Telephony.Sms.MESSAGE_TYPE_OUTBOX, null, null, text, null, 0,
        sim.toLong(), null, null, 1
    )
    // The row is stored before sending, so its id exists to put in the broadcast, and a send that
    // throws still leaves the message in the outbox.
    val id = getDatabase().conversationsDao()
        .insertWithThread(Conversations(0, sms, null, null, null, null, null, null, null))

    // The extras are added last, so a self key in them overrides the default false.
    val sent = Intent(SMS_SENT_BROADCAST_INTENT).setPackage(packageName)
        .putExtra("id", id)
        .putExtra("type", "text")
        .putExtra("self", false)
        .putExtras(extras)
    // Using the row id as the request code makes each message's PendingIntent distinct, so
    // FLAG_UPDATE_CURRENT cannot swap in another message's extras.
    val sentIntent = PendingIntent.getBroadcast(
        this, id.toInt(), sent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )

    val smsManager = smsManager(sim)
    val parts = smsManager.divideMessage(sentText)
    if (parts.size > 1) {
        // Only the last part gets the sent intent, so the broadcast fires once, for that part; no
        // delivery intents are requested.
        smsManager.sendMultipartTextMessage(
            address, null, parts,
            ArrayList(parts.indices.map { if (it == parts.lastIndex) sentIntent else null }), null
        )
    } else {
        smsManager.sendTextMessage(address, null, sentText, sentIntent, null)
    }
    return id
}

/** The SmsManager of the SIM [subscriptionId]; the system's default one when it is invalid (-1). */
@Suppress("DEPRECATION")
internal fun Context.smsManager(subscriptionId: Int): SmsManager {
    // INVALID_SUBSCRIPTION_ID is -1, the value sendTextMessage gets when no default SIM is set.
    val invalid = subscriptionId == SubscriptionManager.INVALID_SUBSCRIPTION_ID
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val smsManager = applicationContext.getSystemService(SmsManager::class.java)!!
        return if (invalid) smsManager else smsManager.createForSubscriptionId(subscriptionId)
    }
    return if (invalid) SmsManager.getDefault() else SmsManager.getSmsManagerForSubscriptionId(subscriptionId)
}
