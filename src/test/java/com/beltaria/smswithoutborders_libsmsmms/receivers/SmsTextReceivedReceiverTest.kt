package com.beltaria.smswithoutborders_libsmsmms.receivers

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.provider.Telephony
import androidx.test.core.app.ApplicationProvider
import com.beltaria.smswithoutborders_libsmsmms.extensions.context.getDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.telephony.TelephonyProvider

@RunWith(RobolectricTestRunner::class)
class SmsTextReceivedReceiverTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    // SMS-DELIVER from +15550100, "Hi there" (GSM 7-bit), sent 2025-01-02 03:04:05 UTC.
    private val pdu = "000408915155100000005210203040500008C834888E2ECBCB"
        .chunked(2).map { it.toInt(16).toByte() }.toByteArray()

    private fun rows(sql: String): List<String> =
        context.getDatabase().openHelper.readableDatabase.query(sql).use { c ->
            List(c.count) { c.moveToNext(); (0 until c.columnCount).joinToString("|") { c.getString(it) ?: "null" } }
        }

    @Test
    fun deliveredSmsIsStoredInItsThreadKeepingTheThreadsFlagsAndNotified() {
        TelephonyProvider.register()
        shadowOf(context).grantPermissions(Manifest.permission.BROADCAST_SMS)
        // The sender's thread already exists, muted, with an older message.
        val threadId = Telephony.Threads.getOrCreateThreadId(context, "+15550100")
        context.getDatabase().openHelper.writableDatabase.execSQL(
            "INSERT INTO Threads VALUES (?, '+15550100', 'Earlier', 1, 1, 0, 0, 1, 0, 0, 0, 0)", arrayOf(threadId))

        context.sendBroadcast(Intent(Telephony.Sms.Intents.SMS_DELIVER_ACTION).setPackage(context.packageName)
            .putExtra("pdus", arrayOf(pdu)).putExtra("format", "3gpp"))
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (notifications.allNotifications.isNotEmpty()) break
            Thread.sleep(20)
        }

        assertEquals(listOf("$threadId|+15550100|Hi there|1|0"), rows("SELECT thread_id, address, body, type, read FROM Conversations"))
        assertEquals(listOf("Hi there|1|1"), rows("SELECT snippet, isMute, unread FROM Threads"))
        val extras = notifications.allNotifications.single().extras
        assertEquals("+15550100", extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Hi there", extras.getString(Notification.EXTRA_TEXT))
    }
}
