/*
 * Runs a secure-messaging handshake end to end on one device and checks how key messages change a
 * peer's stored state. The first test works through the UI. A's request leaves as a data SMS to
 * the data port, and its bytes are fed back as though B received them from A. B agrees, and the
 * acceptance is fed back as though it came from B. A typed text then leaves encrypted and is read
 * back as plain text, while a tampered copy is stored as it came. The second test skips the UI: it
 * calls the notification receiver's key handling directly and reads the peer's state through
 * MessageSender.fetchResponse.
 */
package com.beltaria.deku.DefaultSMS

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.telephony.SmsManager
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.beltaria.deku.DefaultSMS.Models.E2EEHandler
import com.beltaria.deku.DefaultSMS.Models.SMSHandler
import com.beltaria.deku.DefaultSMS.receivers.SmsMmsNotificationReceiver
import com.beltaria.deku.MainActivity
import com.beltaria.deku.deliverData
import com.beltaria.deku.deliverText
import com.beltaria.deku.received
import com.beltaria.deku.rows
import com.beltaria.deku.shown
import com.beltaria.deku.waitFor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSmsManager
import stubs.telephony.TelephonyProvider
import unnamed.ApiResponse
import unnamed.JsonEncoder
import unnamed.MessageSender
import unnamed.MessageType
import unnamed.PduUtils
import unnamed.ResponseCode

/**
 * One device plays both phones: A's keys for B are stored under B's address and B's keys for A
 * under A's, and each thread is the one with the other number. What one side sends reaches the
 * other's receivers as the network would deliver it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SecureConversationTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val a = "+15550001111"
    private val b = "+15550002222"
    /**
     * Both managers are getters, so each read takes the shadow's current last-sent parameters;
     * data messages go through the default manager, while texts go through the subscription-1
     * manager below.
     */
    private val dataSms get() = shadowOf(context.getSystemService(SmsManager::class.java))
    private val textSms get() = shadowOf(context.getSystemService(SmsManager::class.java)!!.createForSubscriptionId(1))

    @Before
    fun setUp() {
        // Subscription 1 must be the default so that the manager behind textSms is the one the app
        // sends texts with.
        ShadowSmsManager.setDefaultSmsSubscriptionId(1)
        TelephonyProvider.register()
        // Marks the first-run import as done, so launching imports nothing and the database holds
        // only what the test delivers; commit writes the flag before the launch reads it.
        context.getSharedPreferences("com.beltaria.deku.activities", 0).edit().putBoolean("nativesLoaded", true).commit()
    }

    private fun openThread(address: String) {
        // Goes back to the list first, so this needs a thread to be open already; it then taps the
        // row that shows the address.
        compose.onNodeWithContentDescription("Go back").performClick()
        compose.onNodeWithText(address).performClick()
    }

    @Test
    fun keysAreExchangedFromTheThreadsThenTextsGoEncryptedAndAreReadBack() {
        // A text from B before launch creates B's thread, so the list has a row to open.
        deliverText(b, "Hello")
        ActivityScenario.launch(MainActivity::class.java).use {
            // A asks B from the thread.
            waitFor(compose) { compose.shown("Hello") }
            compose.onNodeWithText(b).performClick()
            compose.onNodeWithContentDescription("Request secure communication").performClick()
            compose.onNodeWithText("OK").performClick()
            // Waits for both the outgoing data message and the "Secure request" label before the
            // parameters are read, so the request is fully sent.
            waitFor(compose) { dataSms.lastSentDataMessageParams != null && compose.shown("Secure request") }
            val request = dataSms.lastSentDataMessageParams
            assertEquals(b to SMSHandler.DATA_PORT, request.destinationAddress to request.destinationPort)

            // B's phone: the request is stored, notified (not as text) and offered in A's thread.
            deliverData(a, request.data)
            // The request must be stored as a received (type 1) data row, with non-null sms_data,
            // under A's address and nowhere else.
            waitFor(compose) { rows("SELECT address FROM Conversations WHERE sms_data IS NOT NULL AND type = 1") == listOf(a) }
            openThread(a)
            waitFor(compose) { compose.shown("Agree") }
            val notifications = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
            // Expects two titles, B's address from the earlier text and the request's own title,
            // so the request is not notified as a text; comparing sets ignores order.
            assertEquals(setOf(b, "Secure conversation request"), notifications.map { it.extras.getString(Notification.EXTRA_TITLE) }.toSet())
            // "Agree" can match more than one node, so the first one is taken.
            compose.onAllNodesWithText("Agree")[0].performClick()
            compose.onNodeWithText("OK").performClick()
            // The destination changing from B to A tells the acceptance apart from the earlier
            // request, whose parameters are still the last ones until then.
            waitFor(compose) { dataSms.lastSentDataMessageParams.destinationAddress == a && compose.shown("Disable secure messaging") }
            val accept = dataSms.lastSentDataMessageParams.data
            assertEquals(MessageType.TYPE_ACCEPT, PduUtils.messageType(accept))

            // A's phone: the acceptance secures B's thread; a text leaves encrypted.
            deliverData(b, accept)
            openThread(b)
            waitFor(compose) { compose.shown("Disable secure messaging") && compose.shown("Secure conversation accepted") }
            compose.onNode(hasSetTextAction()).performTextInput("meet at noon")
            compose.onNodeWithContentDescription("Send message").performClick()
            waitFor(compose) { textSms.lastSentTextMessageParams != null }
            val sent = textSms.lastSentTextMessageParams
            assertEquals(b, sent.destinationAddress)
            // This only shows that the sent body differs from what was typed.
            assertNotEquals("meet at noon", sent.text)

            // B's phone reads it back; a tampered copy stays as it came.
            val readBack = "SELECT body FROM Conversations WHERE address = '$a' AND sms_data IS NULL"
            deliverText(a, sent.text)
            waitFor(compose) { rows(readBack) == listOf("meet at noon") }
            // Replaces the character at index 20 with a different letter ('A' becomes 'B',
            // anything else becomes 'A'), so the copy always differs; the body must be at least 21
            // characters long.
            val tampered = sent.text.replaceRange(20, 21, if (sent.text[20] == 'A') "B" else "A")
            deliverText(a, tampered)
            waitFor(compose) { rows(readBack).size == 2 }
            // The newest row holding the tampered text verbatim shows that a copy which fails to
            // decrypt is kept as received.
            assertEquals(tampered, rows("$readBack ORDER BY id DESC LIMIT 1").single())
        }
    }

    /**
     * Returns null when no response is stored for the address; otherwise it decodes the stored
     * JSON into ApiResponse and takes its code.
     */
    private fun state(address: String) = MessageSender.fetchResponse(context, address)?.let {
        (JsonEncoder().decode(ApiResponse::class.java, it) as ApiResponse).code
    }

    /**
     * Hands a data message from [from] to the receiver's key handling, off the main thread as
     * SmsTextReceivedReceiver does (a failure is shown on the main thread).
     */
    private fun sendRequest(from: String, data: ByteArray) {
        // The job runs on the IO dispatcher, and waitFor polls until it completes, so the
        // assertions that follow see its effect.
        val handled = CoroutineScope(Dispatchers.IO).launch {
            SmsMmsNotificationReceiver().receiveKeyMessage(context, received(0, from, null, data = data))
        }
        waitFor { handled.isCompleted }
    }

    @Test
    fun aNewRequestFromTheSecuredPeerEndsTheSecuredState() {
        // A secured with B.
        E2EEHandler.generateKey(context, b)
        // Generating a key under B's address first gives A a key pair for B; an ACCEPT carrying a
        // key made under A's address then plays B's answer, which secures the thread.
        sendRequest(b, E2EEHandler.formatRequestPublicKey(E2EEHandler.generateKey(context, a), E2EEHandler.MagicNumber.ACCEPT))
        assertEquals(ResponseCode.REQUEST_ACCEPTED, state(b))

        // B starts over (its fresh key made here under another address).
        sendRequest(b, E2EEHandler.formatRequestPublicKey(E2EEHandler.generateKey(context, "+1999"), E2EEHandler.MagicNumber.REQUEST))
        assertEquals(ResponseCode.REQUEST_RECEIVED, state(b))
        // Encrypting to B now throws, which shows the new request removed the secured session and
        // did not keep the old keys.
        assertThrows(IllegalStateException::class.java) { E2EEHandler.encrypt(context, b, "x") }

        // A payload that is no key message changes nothing.
        sendRequest(b, "hello".toByteArray())
        // The state stays at REQUEST_RECEIVED, so a payload that cannot be parsed is dropped
        // without resetting anything.
        assertEquals(ResponseCode.REQUEST_RECEIVED, state(b))
    }
}
