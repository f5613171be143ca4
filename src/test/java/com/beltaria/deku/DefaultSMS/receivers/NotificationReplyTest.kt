/*
 * Checks the reply path of an incoming-text notification. A delivered text posts a notification,
 * and the test fills its only action's RemoteInput and sends the action's PendingIntent. The reply
 * must go out on subscription 1, be stored in the sender's thread and clear the notification.
 */
package com.beltaria.deku.DefaultSMS.receivers

import android.app.Application
import android.app.NotificationManager
import android.app.RemoteInput
import android.content.Intent
import android.provider.Telephony
import android.telephony.SmsManager
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import com.beltaria.deku.deliverText
import com.beltaria.deku.rows
import com.beltaria.deku.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSmsManager
import stubs.telephony.TelephonyProvider

@RunWith(RobolectricTestRunner::class)
class NotificationReplyTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun replyTypedInTheNotificationIsSentAndStoredInTheThread() {
        ShadowSmsManager.setDefaultSmsSubscriptionId(1)
        TelephonyProvider.register()
        deliverText("+15550100", "Hi there")
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        // The notification is posted asynchronously after delivery, so the test polls until it
        // appears.
        waitFor { notifications.allNotifications.isNotEmpty() }

        // The user types a reply in the notification: the system fills it in as RemoteInput results.
        val reply = notifications.allNotifications.single().actions.single()
        val fillIn = Intent()
        // The result key "reply" must match the key of the notification's RemoteInput, or the app
        // finds no text.
        RemoteInput.addResultsToIntent(reply.remoteInputs, fillIn, bundleOf("reply" to "On my way"))
        reply.actionIntent.send(context, 0, fillIn)

        val sim = shadowOf(context.getSystemService(SmsManager::class.java)!!.createForSubscriptionId(1))
        waitFor { sim.lastSentTextMessageParams != null }
        assertEquals("+15550100|On my way", sim.lastSentTextMessageParams.let { "${it.destinationAddress}|${it.text}" })
        // Stored in the sender's thread as an outgoing message; the answered notification goes.
        val threadId = Telephony.Threads.getOrCreateThreadId(context, "+15550100")
        // Type 4 is Telephony's outbox type: the reply is stored as outgoing and not yet
        // confirmed, since no sent report is delivered here.
        assertEquals(listOf("$threadId|4"), rows("SELECT thread_id, type FROM Conversations WHERE body = 'On my way'"))
        // Answering removes the notification, which the test polls for because the removal happens
        // asynchronously.
        waitFor { notifications.allNotifications.isEmpty() }
    }
}
