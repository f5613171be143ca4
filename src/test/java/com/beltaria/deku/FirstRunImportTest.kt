/*
 * Tests the first-start import from the phone's SMS and MMS provider into the app's database; the
 * nativesLoaded preference gates the import. The first test fills the provider with two SMS and
 * one MMS, launches, waits for the flag and checks the imported threads and messages. It then adds
 * a message and relaunches to show that nothing more is imported. The second test shows that
 * without READ_SMS the import is refused, the flag stays false and an import button is offered,
 * and that tapping the button after granting the permission imports the messages.
 */
package com.beltaria.deku

import android.Manifest
import android.app.Application
import android.os.Looper
import android.provider.Telephony
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.content.contentValuesOf
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.telephony.TelephonyProvider

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FirstRunImportTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val resolver = context.contentResolver
    private val activities = context.getSharedPreferences("com.beltaria.deku.activities", 0)

    /**
     * Inserts an SMS without a thread id.
     */
    private fun sms(address: String, body: String, date: Long, type: Int) =
        resolver.insert(Telephony.Sms.CONTENT_URI, contentValuesOf("address" to address, "body" to body, "date" to date, "type" to type))

    @Test
    fun firstStartImportsThePhonesThreadsOnlyOnce() {
        TelephonyProvider.register()
        shadowOf(context).grantPermissions(Manifest.permission.READ_SMS)
        // Thread A: two SMS, the newer stored first. Thread B: one MMS (date in seconds), whose
        // address is only in its addr rows and whose text is in a part.
        sms("+15550101", "See you at 6", 3000, 1)
        sms("+15550101", "Running late", 1000, 2)
        val threadB = Telephony.Threads.getOrCreateThreadId(context, "+15550102")
        // The MMS date of 2 is in seconds, so it must become 2000 ms to sort between the SMS dated
        // 1000 and 3000.
        val mms = resolver.insert(Telephony.Mms.CONTENT_URI, contentValuesOf("thread_id" to threadB, "date" to 2, "msg_box" to 1))!!
        resolver.insert(mms.buildUpon().appendPath("addr").build(), contentValuesOf("address" to "+15550102", "type" to 137))
        resolver.insert(mms.buildUpon().appendPath("part").build(), contentValuesOf("ct" to "text/plain", "text" to "A photo"))

        ActivityScenario.launch(MainActivity::class.java).use {
            // The flag turning true marks the end of the import.
            waitFor { activities.getBoolean("nativesLoaded", false) }
        }
        // Thread A's snippet is its newest message by date, not the row inserted last; thread B is
        // flagged as MMS (isMms 1) and takes its body from the text part.
        assertEquals(
            listOf("+15550101|See you at 6|1|0", "+15550102|A photo|1|1"),
            rows("SELECT address, snippet, type, isMms FROM Threads ORDER BY address")
        )
        // Ordered by date: 1000, then the MMS at 2 s = 2000 ms, then 3000, which shows the seconds
        // were scaled to milliseconds.
        assertEquals(
            listOf("Running late|2", "A photo|1", "See you at 6|1"),
            rows("SELECT body, type FROM Conversations ORDER BY date")
        )

        // The next start leaves the database as it is, though the phone has a new message.
        sms("+15550101", "New", 4000, 1)
        ActivityScenario.launch(MainActivity::class.java).use {
            // With the flag already true there is nothing to wait on, so a pause and a main-looper
            // drain give the second launch time to import if it were going to.
            Thread.sleep(500)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Still three rows: the message added before the relaunch was not imported.
        assertEquals(3, rows("SELECT id FROM Conversations").size)
    }

    @Test
    fun aFirstImportTheStoreRefusesLeavesTheImportButton() {
        TelephonyProvider.register()
        sms("+15550101", "See you at 6", 3000, 1)

        ActivityScenario.launch(MainActivity::class.java).use {
            // Not yet the default SMS app: the store refuses to be read, and the next start tries again.
            waitFor(compose) { compose.shown("Import conversations") }
            Thread.sleep(500)
            // The flag stays false, so the import is tried again on the next start.
            assertEquals(false, activities.getBoolean("nativesLoaded", false))
            assertEquals(emptyList<String>(), rows("SELECT id FROM Conversations"))

            // Granting READ_SMS lets the provider be read, so the button's import now succeeds.
            shadowOf(context).grantPermissions(Manifest.permission.READ_SMS)
            compose.onNodeWithText("Import conversations").performClick()
            waitFor(compose) { rows("SELECT body FROM Conversations") == listOf("See you at 6") }
        }
    }
}
