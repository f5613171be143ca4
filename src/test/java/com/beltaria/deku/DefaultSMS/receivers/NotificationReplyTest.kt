package com.beltaria.deku.DefaultSMS.receivers

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.app.RemoteInput
import android.content.Intent
import android.os.Looper
import android.provider.Telephony
import android.telephony.SmsManager
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import com.beltaria.smswithoutborders_libsmsmms.extensions.context.getDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSmsManager
import stubs.telephony.TelephonyProvider

@RunWith(RobolectricTestRunner::class)
class NotificationReplyTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    // SMS-DELIVER from +15550100, "Hi there" (GSM 7-bit).
    private val pdu = "000408915155100000005210203040500008C834888E2ECBCB"
        .chunked(2).map { it.toInt(16).toByte() }.toByteArray()

    private fun rows(sql: String): List<String> =
        context.getDatabase().openHelper.readableDatabase.query(sql).use { c ->
            List(c.count) { c.moveToNext(); (0 until c.columnCount).joinToString("|") { c.getString(it) ?: "null" } }
        }

    private fun waitFor(condition: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out")
    }

    @Test
    fun replyTypedInTheNotificationIsSentAndStoredInTheThread() {
        ShadowSmsManager.setDefaultSmsSubscriptionId(1)
        TelephonyProvider.register()
        shadowOf(context).grantPermissions(Manifest.permission.BROADCAST_SMS)
        context.sendBroadcast(Intent(Telephony.Sms.Intents.SMS_DELIVER_ACTION).setPackage(context.packageName)
            .putExtra("pdus", arrayOf(pdu)).putExtra("format", "3gpp"))
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        waitFor { notifications.allNotifications.isNotEmpty() }

        // The user types a reply in the notification: the system fills it in as RemoteInput results.
        val reply = notifications.allNotifications.single().actions.single()
        val fillIn = Intent()
        RemoteInput.addResultsToIntent(reply.remoteInputs, fillIn, bundleOf("reply" to "On my way"))
        reply.actionIntent.send(context, 0, fillIn)

        val sim = shadowOf(context.getSystemService(SmsManager::class.java)!!.createForSubscriptionId(1))
        waitFor { sim.lastSentTextMessageParams != null }
        assertEquals("+15550100|On my way", sim.lastSentTextMessageParams.let { "${it.destinationAddress}|${it.text}" })
        val threadId = Telephony.Threads.getOrCreateThreadId(context, "+15550100")
        assertEquals(listOf("$threadId|Hi there|1", "$threadId|On my way|4"),
            rows("SELECT thread_id, body, type FROM Conversations ORDER BY id"))
        // The answered notification goes.
        waitFor { notifications.allNotifications.isEmpty() }
    }
}
