/*
 * UI tests cover the thread list, archiving, thread deletion, search, the default-SMS role prompt
 * and the time-label function. Messages go into the app's Room database through store, or also
 * into the telephony provider stub where deletion from the phone is checked. launch sets
 * nativesLoaded before starting, so the first-run import never adds rows. Results are read both
 * from UI nodes and from rows(), which returns each result row as its columns joined by "|".
 */
package com.beltaria.deku.DefaultSMS

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.role.RoleManager
import android.content.Intent
import android.provider.Telephony
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.core.content.contentValuesOf
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.beltaria.deku.DefaultSMS.Models.timeLabel
import com.beltaria.deku.MainActivity
import com.beltaria.deku.io
import com.beltaria.deku.received
import com.beltaria.deku.rows
import com.beltaria.deku.shown
import com.beltaria.smswithoutborders_libsmsmms.extensions.context.getDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowRoleManager
import stubs.telephony.TelephonyProvider
import java.util.GregorianCalendar

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ThreadConversationLayoutTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Application>()

    /** Stores a received message in its thread, as the receiver does. */
    private fun store(threadId: Int, address: String, body: String, date: Long) =
        io { context.getDatabase().conversationsDao().insertWithThread(received(threadId, address, body, date)) }

    /** Starts the app with the first-run import done, so the database holds only what tests store. */
    private fun launch(): ActivityScenario<MainActivity> {
        // commit, not apply, so the flag is written before the activity reads it.
        context.getSharedPreferences("com.beltaria.deku.activities", 0).edit().putBoolean("nativesLoaded", true).commit()
        return ActivityScenario.launch(MainActivity::class.java)
    }

    @Test
    fun inboxShowsThreadsNewestFirstAndArchivingMovesOneToArchived() {
        launch().use {
            // Stored while the screen is open: the list follows the database.
            store(1, "+15550101", "Older thread", 1000)
            // The second thread has the larger date (2000 against 1000), so it is the one expected
            // on top.
            store(2, "+15550102", "Newer thread", 2000)
            compose.waitUntil(5000) { compose.shown("Older thread") && compose.shown("Newer thread") }
            // A smaller top bound means higher on screen, so the newer thread must sort first.
            assertTrue(compose.onNodeWithText("+15550102").fetchSemanticsNode().boundsInRoot.top <
                compose.onNodeWithText("+15550101").fetchSemanticsNode().boundsInRoot.top)

            // A long click selects the thread, which brings up the Archive action.
            compose.onNodeWithText("+15550101").performTouchInput { longClick() }
            compose.onNodeWithContentDescription("Archive").performClick()
            compose.waitUntil(5000) { !compose.shown("+15550101") }
            compose.onNodeWithText("+15550102").assertExists()
            // Thread 1 is flagged as archived (isArchive 1) and thread 2 is not (0); the archived
            // row stays in the table rather than being deleted.
            assertEquals(listOf("1|1", "2|0"), rows("SELECT threadId, isArchive FROM Threads ORDER BY threadId"))

            compose.onNodeWithContentDescription("Open side menu").performClick()
            compose.onNodeWithText("Archived").performScrollTo().performClick()
            compose.waitUntil(5000) { compose.shown("Older thread") }
            compose.onNodeWithText("Newer thread").assertDoesNotExist()
        }
    }

    @Test
    fun deleteAsksFirstThenRemovesTheThreadHereAndFromThePhone() {
        TelephonyProvider.register()
        // The thread id comes from the provider, so the phone's message and the app's copy share
        // one thread and deletion has to clear both.
        val threadId = Telephony.Threads.getOrCreateThreadId(context, "+15550103").toInt()
        context.contentResolver.insert(Telephony.Sms.CONTENT_URI, contentValuesOf("thread_id" to threadId,
            "address" to "+15550103", "body" to "Delete me", "date" to 1000L, "type" to 1))
        store(threadId, "+15550103", "Delete me", 1000)
        launch().use {
            compose.waitUntil(5000) { compose.shown("Delete me") }
            compose.onNodeWithText("+15550103").performTouchInput { longClick() }
            compose.onNodeWithContentDescription("Delete conversation").performClick()
            // Cancelling first shows that nothing is removed without confirmation.
            compose.onNodeWithText("Cancel").performClick()
            compose.onNodeWithText("Delete me").assertExists()

            // The thread stays selected after Cancel, so the delete action is reachable again
            // without another long click.
            compose.onNodeWithContentDescription("Delete conversation").performClick()
            compose.onNodeWithText("Delete").performClick()
            compose.waitUntil(5000) { !compose.shown("Delete me") }
        }
        // Both the Threads and Conversations tables must be empty after the deletion.
        assertEquals(emptyList<String>(), rows("SELECT threadId FROM Threads") + rows("SELECT id FROM Conversations"))
        // READ_SMS is granted only now, so the test can query the provider and confirm the phone's
        // copy is gone.
        shadowOf(context).grantPermissions(Manifest.permission.READ_SMS)
        context.contentResolver.query(Telephony.Sms.CONTENT_URI, null, null, null, null)!!
            .use { assertEquals(0, it.count) }
    }

    @Test
    fun searchFindsAMessageByAWordOfItsBody() {
        store(1, "+15550101", "Meet me at the station", 1000)
        store(2, "+15550102", "Lunch tomorrow?", 2000)
        launch().use {
            compose.waitUntil(5000) { compose.shown("Lunch tomorrow?") }
            compose.onNodeWithContentDescription("Search messages").performClick()
            // Waits for the search UI to settle so that the text field exists before typing.
            compose.waitForIdle()
            compose.onNode(hasSetTextAction()).performTextInput("station")
            compose.waitUntil(5000) { compose.shown("Meet me at the station") }
            compose.onNodeWithText("+15550101").assertExists()
            // The other thread's message must be filtered out, not merely listed below the match.
            compose.onNodeWithText("Lunch tomorrow?").assertDoesNotExist()
        }
    }

    @Test
    fun promptAsksForTheSmsRoleUntilTheAppHoldsIt() {
        launch().use { scenario ->
            lateinit var activity: Activity
            scenario.onActivity { activity = it }
            // Clicking the policy text must start a VIEW intent for the same address.
            compose.onNodeWithText("https://example.com/privacy-policy").performClick()
            val policy = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW to "https://example.com/privacy-policy", policy.action to policy.dataString)

            compose.onNodeWithText("Make default SMS app").performClick()
            val request = shadowOf(activity).nextStartedActivityForResult.intent
            assertEquals(RoleManager.ACTION_REQUEST_ROLE, request.action)
            assertEquals(RoleManager.ROLE_SMS, request.getStringExtra(Intent.EXTRA_ROLE_NAME))

            // The role is marked as held before the result arrives, so the app's check after
            // RESULT_OK finds it and hides the prompt.
            Shadow.extract<ShadowRoleManager>(activity.getSystemService(RoleManager::class.java))
                .addHeldRole(RoleManager.ROLE_SMS)
            shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null)
            compose.onNodeWithText("Make default SMS app").assertDoesNotExist()
        }
    }

    @Test
    fun timeLabelsNameTheTimeTodayThenYesterdayTheWeekdayOrTheDate() {
        // Wednesday 1 January 2025; its week began on Sunday 29 December 2024.
        val now = GregorianCalendar(2025, 0, 1, 15, 0).timeInMillis
        // Every sample is at 9:05 in the morning, so the labels differ only in their day part;
        // GregorianCalendar months count from 0.
        val at = { year: Int, month: Int, day: Int -> GregorianCalendar(year, month, day, 9, 5).timeInMillis }
        // The samples fall on the same day (time only), the day before ("Yesterday"), an earlier
        // day of the same week (weekday name) and a day before the week began (short date).
        assertEquals(
            listOf("9:05 AM", "Yesterday • 9:05 AM", "Monday • 9:05 AM", "Fri, Dec 27 • 9:05 AM"),
            listOf(at(2025, 0, 1), at(2024, 11, 31), at(2024, 11, 30), at(2024, 11, 27)).map { timeLabel(context, it, now) }
        )
    }
}
