package com.beltaria.deku.DefaultSMS

import android.app.NotificationManager
import android.content.Context
import android.telephony.SmsManager
import android.util.Base64
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.beltaria.deku.DefaultSMS.AdaptersViewModels.ConversationsViewModel
import com.beltaria.deku.DefaultSMS.Models.E2EEHandler
import com.beltaria.deku.DefaultSMS.Models.SMSHandler
import com.beltaria.deku.DefaultSMS.ui.Components.SecureRequestAcceptModal
import java.security.GeneralSecurityException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import unnamed.ApiResponse
import unnamed.JsonEncoder
import unnamed.MessageSender
import unnamed.MessageType
import unnamed.PduUtils
import unnamed.PolicyKind
import unnamed.ResponseCode

/**
 * Two numbers on one device: A's keys for B are stored under B's address, B's keys for A under
 * A's, so each side's state stays apart. Key messages go out through the real modal and come in
 * through the calls SmsMmsNotificationReceiver.sendRequest makes, in its order.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SecureConversationTest {
    @get:Rule
    val compose = createComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val a = "+15550001111"
    private val b = "+15550002222"

    /** (thread address, request branch) of the modal on screen. */
    private var modal by mutableStateOf<Pair<String, Boolean>?>(null)

    private fun tapOk(address: String, request: Boolean): ByteArray {
        modal = address to request
        compose.onNodeWithText("OK").performClick()
        compose.waitForIdle()
        val sent = shadowOf(context.getSystemService(SmsManager::class.java))
            .lastSentDataMessageParams
        assertEquals(address, sent.destinationAddress)
        assertEquals(SMSHandler.DATA_PORT, sent.destinationPort)
        assertTrue(sent.data.size <= 133)                     // one data SMS with a port header
        return sent.data
    }

    /** What the receiver's sendRequest does with a data message from [origin]. */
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

    @Test
    fun requestAndAcceptSecureTheThreadBothWays() {
        compose.setContent {
            modal?.let { (address, request) ->
                key(address, request) {
                    val model = ConversationsViewModel().apply { this.address = address }
                    SecureRequestAcceptModal(model, request) { modal = null }
                }
            }
        }
        assertNull(state(b))

        val request = tapOk(b, request = true)                // A asks B
        assertEquals(MessageType.TYPE_REQUEST, PduUtils.messageType(request))
        receive(a, request)                                   // B's phone
        assertEquals(ResponseCode.REQUEST_RECEIVED, state(a))
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
            .allNotifications
        assertEquals(1, notifications.size)
        assertEquals(a, shadowOf(notifications[0]).contentText)

        val accept = tapOk(a, request = false)                // B accepts
        assertEquals(MessageType.TYPE_ACCEPT, PduUtils.messageType(accept))
        assertEquals(ResponseCode.REQUEST_ACCEPTED, state(a))
        assertNull(state(b))
        receive(b, accept)                                    // A's phone
        assertEquals(ResponseCode.REQUEST_ACCEPTED, state(b))
        assertEquals(1, shadowOf(context.getSystemService(NotificationManager::class.java))
            .allNotifications.size)

        val body = E2EEHandler.encrypt(context, b, "meet at noon")
        assertNotEquals("meet at noon", body)
        assertEquals("meet at noon", PolicyKind.KindThirteen.decryptMessage(context, a, body))
        assertEquals("ok", PolicyKind.KindThirteen.decryptMessage(context, b,
            E2EEHandler.encrypt(context, a, "ok")))

        val sealed = Base64.decode(body, Base64.NO_WRAP)
        sealed[sealed.size - 20] = (sealed[sealed.size - 20] + 1).toByte()
        val tampered = Base64.encodeToString(sealed, Base64.NO_WRAP)
        assertThrows(GeneralSecurityException::class.java) {
            PolicyKind.KindThirteen.decryptMessage(context, a, tampered)
        }
    }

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
