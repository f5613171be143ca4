package com.beltaria.deku.DefaultSMS

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.provider.Telephony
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
import com.beltaria.deku.MainActivity
import com.beltaria.smswithoutborders_libsmsmms.extensions.context.getDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.fail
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
import unnamed.PolicyKind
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
    private val dataSms get() = shadowOf(context.getSystemService(SmsManager::class.java))
    private val textSms get() = shadowOf(context.getSystemService(SmsManager::class.java)!!.createForSubscriptionId(1))

    @Before
    fun setUp() {
        ShadowSmsManager.setDefaultSmsSubscriptionId(1)
        TelephonyProvider.register()
        shadowOf(context).grantPermissions(Manifest.permission.BROADCAST_SMS)
        context.getSharedPreferences("com.beltaria.deku.activities", 0).edit().putBoolean("nativesLoaded", true).commit()
    }

    /** An SMS-DELIVER PDU from [from]: [dcs] 4 (8-bit data) or 8 (UCS-2), user data header [udh]. */
    private fun pdu(from: String, dcs: Int, udh: ByteArray, ud: ByteArray): ByteArray {
        val digits = from.removePrefix("+").let { if (it.length % 2 == 1) it + "F" else it }
        val address = digits.chunked(2).map { "${it[1]}${it[0]}".toInt(16).toByte() }.toByteArray()
        return byteArrayOf(0, (if (udh.isEmpty()) 0x04 else 0x44).toByte(), (from.length - 1).toByte(), 0x91.toByte()) +
            address + byteArrayOf(0, dcs.toByte(), 0x52, 0x10, 0x20, 0x30, 0x40, 0x50, 0) +
            byteArrayOf((udh.size + ud.size).toByte()) + udh + ud
    }

    /**
     * A data SMS to port 8200 (the key port), as the platform broadcasts it, but for the intent's
     * data sms://localhost:8200: Robolectric registers manifest receivers by their actions alone.
     */
    private fun deliverData(from: String, data: ByteArray) = context.sendBroadcast(
        Intent(Telephony.Sms.Intents.DATA_SMS_RECEIVED_ACTION)
            .setPackage(context.packageName).putExtra("format", "3gpp")
            .putExtra("pdus", arrayOf(pdu(from, 4, byteArrayOf(6, 5, 4, 0x20, 0x08, 0, 0), data))))

    private fun deliverText(from: String, text: String) = context.sendBroadcast(
        Intent(Telephony.Sms.Intents.SMS_DELIVER_ACTION).setPackage(context.packageName).putExtra("format", "3gpp")
            .putExtra("pdus", arrayOf(pdu(from, 8, byteArrayOf(), text.toByteArray(Charsets.UTF_16BE)))))

    private fun rows(sql: String): List<String> =
        context.getDatabase().openHelper.readableDatabase.query(sql).use { c ->
            List(c.count) { c.moveToNext(); c.getString(0) ?: "null" }
        }

    private fun waitFor(condition: () -> Boolean) {
        repeat(250) {
            compose.waitForIdle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out")
    }

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun openThread(address: String) {
        compose.onNodeWithContentDescription("Go back").performClick()
        compose.onNodeWithText(address).performClick()
    }

    @Test
    fun keysAreExchangedFromTheThreadsThenTextsGoEncryptedAndAreReadBack() {
        deliverText(b, "Hello")
        ActivityScenario.launch(MainActivity::class.java).use {
            // A asks B from the thread.
            waitFor { shown("Hello") }
            compose.onNodeWithText(b).performClick()
            compose.onNodeWithContentDescription("Request secure communication").performClick()
            compose.onNodeWithText("OK").performClick()
            waitFor { dataSms.lastSentDataMessageParams != null && shown("Secure request") }
            val request = dataSms.lastSentDataMessageParams
            assertEquals(b to SMSHandler.DATA_PORT, request.destinationAddress to request.destinationPort)

            // B's phone: the request is stored, notified (not as text) and offered in A's thread.
            deliverData(a, request.data)
            waitFor { rows("SELECT address FROM Conversations WHERE sms_data IS NOT NULL AND type = 1") == listOf(a) }
            openThread(a)
            waitFor { shown("Agree") }
            val notifications = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
            assertEquals(setOf(b, "Secure conversation request"), notifications.map { it.extras.getString(Notification.EXTRA_TITLE) }.toSet())
            compose.onAllNodesWithText("Agree")[0].performClick()
            compose.onNodeWithText("OK").performClick()
            waitFor { dataSms.lastSentDataMessageParams.destinationAddress == a && shown("Disable secure messaging") }
            val accept = dataSms.lastSentDataMessageParams.data
            assertEquals(MessageType.TYPE_ACCEPT, PduUtils.messageType(accept))

            // A's phone: the acceptance secures B's thread; a text leaves encrypted.
            deliverData(b, accept)
            openThread(b)
            waitFor { shown("Disable secure messaging") && shown("Secure conversation accepted") }
            compose.onNode(hasSetTextAction()).performTextInput("meet at noon")
            compose.onNodeWithContentDescription("Send message").performClick()
            waitFor { textSms.lastSentTextMessageParams != null }
            val sent = textSms.lastSentTextMessageParams
            assertEquals(b, sent.destinationAddress)
            assertNotEquals("meet at noon", sent.text)

            // B's phone reads it back; a tampered copy stays as it came.
            val received = "SELECT body FROM Conversations WHERE address = '$a' AND sms_data IS NULL"
            deliverText(a, sent.text)
            waitFor { rows(received) == listOf("meet at noon") }
            val tampered = sent.text.replaceRange(20, 21, if (sent.text[20] == 'A') "B" else "A")
            deliverText(a, tampered)
            waitFor { rows(received).size == 2 }
            assertEquals(tampered, rows("$received ORDER BY id DESC LIMIT 1").single())
        }
    }

    private fun receive(origin: String, data: ByteArray) {
        if (PduUtils.messageType(data) == MessageType.TYPE_REQUEST) {
            MessageSender.notifyRequest(context, origin)
            MessageSender.notifyResponse(context, origin)
        }
        PolicyKind.KindThirteen.decodeMessage(context, origin, data)
    }

    private fun state(address: String) = MessageSender.fetchResponse(context, address)?.let {
        (JsonEncoder().decode(ApiResponse::class.java, it) as ApiResponse).code
    }

    /** The calls SmsMmsNotificationReceiver.sendRequest makes, in its order. */
    @Test
    fun aNewRequestEndsTheSecuredStateUntilAcceptedAgain() {
        // A secured with B.
        E2EEHandler.generateKey(context, b)
        receive(b, E2EEHandler.formatRequestPublicKey(E2EEHandler.generateKey(context, a),
            E2EEHandler.MagicNumber.ACCEPT))
        assertEquals(ResponseCode.REQUEST_ACCEPTED, state(b))

        // B starts over (its fresh key made here under another address).
        receive(b, E2EEHandler.formatRequestPublicKey(E2EEHandler.generateKey(context, "+1999"),
            E2EEHandler.MagicNumber.REQUEST))
        assertEquals(ResponseCode.REQUEST_RECEIVED, state(b))
        assertThrows(IllegalStateException::class.java) { E2EEHandler.encrypt(context, b, "x") }

        assertNull(PduUtils.messageType("hello".toByteArray()))
        assertThrows(IllegalArgumentException::class.java) {
            receive(b, "hello".toByteArray())
        }
    }
}
