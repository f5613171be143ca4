/*
 * Tests composing in a single thread hosted in a bare ComponentActivity, with a NavHost built from
 * conversationsDestinations instead of the main activity. openThread registers the provider stub,
 * gets the thread id and sets the content; send types into the text field and taps send. Shadow
 * SmsManagers capture what leaves each subscription. Firing a captured sentIntent with a result
 * code plays the radio's report, and the tests then check the row's type, status and error code
 * and the tags shown.
 */
package com.beltaria.deku.DefaultSMS.ui

import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.Intent
import android.provider.Telephony
import android.telephony.SmsManager
import android.telephony.SubscriptionManager
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.longClick
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import com.beltaria.deku.ConversationsScreen
import com.beltaria.deku.rows
import com.beltaria.deku.shown
import com.beltaria.deku.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSmsManager
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder
import stubs.telephony.TelephonyProvider

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ConversationThreadTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    // The phone's default SIM for SMS is SIM 1.
    private val smsManager get() = shadowOf(context.getSystemService(SmsManager::class.java)!!.createForSubscriptionId(1))

    @Before
    fun defaultSim() = ShadowSmsManager.setDefaultSmsSubscriptionId(1)

    /** Opens the thread of [address] through the app's destinations; returns its thread id. */
    private fun openThread(address: String): Int {
        TelephonyProvider.register()
        val threadId = Telephony.Threads.getOrCreateThreadId(context, address).toInt()
        compose.setContent {
            val navController = rememberNavController()
            // The thread screen is the start destination, so the test opens straight into it with
            // no list.
            NavHost(navController, ConversationsScreen(threadId, address)) { conversationsDestinations(navController) }
        }
        return threadId
    }

    private fun send(text: String) {
        compose.onNode(hasSetTextAction()).performTextInput(text)
        compose.onNodeWithContentDescription("Send message").performClick()
    }

    private fun sendInThread(address: String, text: String) {
        openThread(address)
        send(text)
    }

    @Test
    fun sentMessageIsStoredHandedToTheChosenSimAndShownSent() {
        val subscriptions = shadowOf(context.getSystemService(SubscriptionManager::class.java))
        // With two active subscriptions the SIM chooser offers both carriers.
        subscriptions.setActiveSubscriptionInfos(
            SubscriptionInfoBuilder.newBuilder().setId(1).setCarrierName("Carrier A").buildSubscriptionInfo(),
            SubscriptionInfoBuilder.newBuilder().setId(2).setCarrierName("Carrier B").buildSubscriptionInfo(),
        )
        val threadId = openThread("+15550100")
        compose.onNodeWithContentDescription("Choose SIM card").performClick()
        compose.onNodeWithText("Carrier B").performClick()
        send("Hello there")

        val sim2 = shadowOf(context.getSystemService(SmsManager::class.java)!!.createForSubscriptionId(2))
        waitFor(compose) { sim2.lastSentTextMessageParams != null }
        assertEquals("+15550100|Hello there", sim2.lastSentTextMessageParams.let { "${it.destinationAddress}|${it.text}" })
        // Before any report the row is in the outbox (type 4) and already carries the chosen
        // subscription, 2.
        assertEquals(listOf("$threadId|Hello there|4|2"), rows("SELECT thread_id, body, type, sub_id FROM Conversations"))
        // The ErrorSending tag is shown while the message is unconfirmed, and it goes away once
        // the OK report arrives.
        waitFor(compose) { compose.shown(hasTestTag("ErrorSending")) }

        sim2.lastSentTextMessageParams.sentIntent.send(context, Activity.RESULT_OK, null)
        // After RESULT_OK the row becomes sent (type 2) with status -1, Telephony's value for no
        // status.
        waitFor(compose) { rows("SELECT type, status FROM Conversations") == listOf("2|-1") }
        waitFor(compose) { !compose.shown(hasTestTag("ErrorSending")) }
        compose.onNodeWithText("Hello there").assertExists()
        // The thread's snippet and type follow the now-sent message.
        assertEquals(listOf("Hello there|2"), rows("SELECT snippet, type FROM Threads"))
    }

    @Test
    fun failedMessageShowsFailedAndResendSendsItAgain() {
        sendInThread("+15550100", "Are you there?")
        waitFor(compose) { smsManager.lastSentTextMessageParams != null }
        smsManager.lastSentTextMessageParams.sentIntent.send(context, SmsManager.RESULT_ERROR_GENERIC_FAILURE, null)
        // The failure turns the row into type 5 (failed) with status 64 (failed), and error_code 1
        // is the generic-failure result code that was passed.
        waitFor(compose) { rows("SELECT type, status, error_code FROM Conversations") == listOf("5|64|1") }
        waitFor(compose) { compose.shown(hasTestTag("MessageFailed")) }

        // Cleared so that the next wait can only be satisfied by the resend.
        smsManager.clearLastSentTextMessageParams()
        compose.onNodeWithText("Resend").performClick()
        waitFor(compose) { smsManager.lastSentTextMessageParams != null }
        assertEquals("Are you there?", smsManager.lastSentTextMessageParams.text)
        // Still a single row, back in the outbox, so resending reuses the failed row instead of
        // adding one.
        waitFor(compose) { rows("SELECT body, type FROM Conversations") == listOf("Are you there?|4") }
    }

    @Test
    fun aShortCodeIsSentOnlyAfterTheWarning() {
        // A five-digit address is treated as a short code, which brings up a confirmation dialog
        // before sending.
        sendInThread("12345", "STOP")
        compose.onNodeWithText("OK").assertExists()
        // The pause gives any premature send time to happen; the null that follows proves none
        // did.
        Thread.sleep(200)
        assertNull(smsManager.lastSentTextMessageParams)
        compose.onNodeWithText("OK").performClick()
        waitFor(compose) { smsManager.lastSentTextMessageParams?.destinationAddress == "12345" }
    }

    @Test
    fun heldMessageIsCopiedSharedAndDeleted() {
        sendInThread("+15550100", "Copy me")
        waitFor(compose) { compose.shown("Copy me") }
        compose.onNodeWithText("Copy me").performTouchInput { longClick() }
        compose.onNodeWithContentDescription("Copy message").performClick()
        assertEquals("Copy me", context.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)

        // Each action ends the selection, so the message is long-clicked again before the next
        // one.
        compose.onNodeWithText("Copy me").performTouchInput { longClick() }
        compose.onNodeWithContentDescription("Share message").performClick()
        // Sharing starts a chooser, and the real ACTION_SEND intent is carried in its
        // EXTRA_INTENT.
        val chooser = shadowOf(compose.activity).nextStartedActivity
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND to "Copy me", share.action to share.getStringExtra(Intent.EXTRA_TEXT))

        compose.onNodeWithText("Copy me").performTouchInput { longClick() }
        compose.onNodeWithContentDescription("Delete message").performClick()
        compose.onNodeWithText("Delete").performClick()
        // Deleting the thread's only message also removes its Threads row.
        waitFor(compose) { rows("SELECT id FROM Conversations").isEmpty() && rows("SELECT * FROM Threads").isEmpty() }
        waitFor(compose) { !compose.shown("Copy me") }
    }

    @Test
    fun heldMessageIsForwardedToTheNewMessageScreen() {
        sendInThread("+15550100", "Pass it on")
        waitFor(compose) { compose.shown("Pass it on") }
        compose.onNodeWithText("Pass it on").performTouchInput { longClick() }
        compose.onNodeWithContentDescription("Forward message").performClick()
        // The recipient field is picked out by its label, which tells it apart from the message
        // field.
        compose.onNode(hasSetTextAction() and hasText("To (phone number)")).performTextInput("+15550199")
        compose.onNodeWithContentDescription("Send message").performClick()
        // The forwarded body goes to the typed recipient through the default subscription.
        waitFor(compose) { smsManager.lastSentTextMessageParams?.destinationAddress == "+15550199" }
        assertEquals("Pass it on", smsManager.lastSentTextMessageParams.text)
        // The thread of the new address opens in place of the new-message screen.
        waitFor(compose) { compose.shown(hasText("+15550199") and !hasSetTextAction()) }
    }
}
