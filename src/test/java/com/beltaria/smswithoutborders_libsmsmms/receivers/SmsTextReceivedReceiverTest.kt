/*
 * Delivers one SMS from a sender whose thread already exists in the app's database and is muted.
 * It checks that the message lands in that thread, that the thread keeps its mute flag while its
 * snippet and unread flag change, and that one notification shows the sender and the text.
 */
package com.beltaria.smswithoutborders_libsmsmms.receivers

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.provider.Telephony
import androidx.test.core.app.ApplicationProvider
import com.beltaria.deku.deliverText
import com.beltaria.deku.rows
import com.beltaria.deku.waitFor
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

    @Test
    fun deliveredSmsIsStoredInItsThreadKeepingTheThreadsFlagsAndNotified() {
        TelephonyProvider.register()
        // The sender's thread already exists, muted, with an older message.
        val threadId = Telephony.Threads.getOrCreateThreadId(context, "+15550100")
        context.getDatabase().openHelper.writableDatabase.execSQL(
            "INSERT INTO Threads VALUES (?, '+15550100', 'Earlier', 1, 1, 0, 0, 1, 0, 0, 0, 0)", arrayOf(threadId))

        deliverText("+15550100", "Hi there")
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        waitFor { notifications.allNotifications.isNotEmpty() }

        // Type 1 and read 0 mean the message is stored as an unread received message.
        assertEquals(listOf("$threadId|+15550100|Hi there|1|0"), rows("SELECT thread_id, address, body, type, read FROM Conversations"))
        assertEquals(listOf("Hi there|1|1"), rows("SELECT snippet, isMute, unread FROM Threads"))
        // single fails if the delivery posted more than one notification.
        val extras = notifications.allNotifications.single().extras
        assertEquals("+15550100", extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Hi there", extras.getString(Notification.EXTRA_TEXT))
    }
}
