package com.beltaria.deku

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.provider.Telephony
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.ListenableWorker.Result
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import androidx.work.workDataOf
import com.beltaria.deku.Forwarder.data.RouterWorkManager
import com.beltaria.deku.Router.data.models.GatewayServer
import com.beltaria.smswithoutborders_libsmsmms.data.entities.Conversations
import com.beltaria.smswithoutborders_libsmsmms.data.entities.Sms
import com.beltaria.smswithoutborders_libsmsmms.extensions.context.getDatabase
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.gateway.HttpReceiver
import stubs.telephony.TelephonyProvider
import java.net.ServerSocket
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ForwardingTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    // Room refuses queries on the main thread, which is the test's thread here.
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable(block)).get()

    private fun addGatewayServer(url: String): Long = io {
        Datastore.getDatastore(context).gatewayServerDAO().insert(GatewayServer().apply { URL = url; protocol = "HTTP" })
    }

    @Before @After
    fun forgetDatastore() {
        Datastore.datastore?.close()
        Datastore.datastore = null
    }

    @Test
    fun receivedSmsReachesTheGatewayServerAsOneJsonPost() {
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        TelephonyProvider.register()
        shadowOf(context).grantPermissions(Manifest.permission.BROADCAST_SMS)
        HttpReceiver(0, 200).use { receiver ->
            addGatewayServer(receiver.url())
            // SMS-DELIVER from +15550100, "Hi there" (GSM 7-bit).
            val pdu = "000408915155100000005210203040500008C834888E2ECBCB"
                .chunked(2).map { it.toInt(16).toByte() }.toByteArray()
            context.sendBroadcast(Intent(Telephony.Sms.Intents.SMS_DELIVER_ACTION).setPackage(context.packageName)
                .putExtra("pdus", arrayOf(pdu)).putExtra("format", "3gpp"))

            var request: HttpReceiver.Request? = null
            for (i in 0 until 500) {
                shadowOf(Looper.getMainLooper()).idle()
                request = receiver.requests.poll(20, TimeUnit.MILLISECONDS) ?: continue
                break
            }
            assertEquals("POST", request!!.method)
            val json = JsonParser.parseString(request.body).asJsonObject
            assertEquals("+15550100", json["address"].asString)
            assertEquals("Hi there", json["text"].asString)
            assertNull(receiver.requests.poll(500, TimeUnit.MILLISECONDS))
        }
    }

    @Test
    fun workFailsOnAnErrorAnswerAndRetriesWhenNothingListens() {
        val sms = Sms(null, 1, "+15550100", null, 1L, 1L, null, 0, -1, 1, null, null, "Hi", null, 0, 1L, null, null, 0)
        val conversationId = io {
            context.getDatabase().conversationsDao().insert(Conversations(0, sms, null, null, null, null, null, null, null))
        }
        fun work(gatewayServerId: Long) = runBlocking {
            TestListenableWorkerBuilder<RouterWorkManager>(context)
                .setInputData(workDataOf("GATEWAY_SERVER_ID" to gatewayServerId, "CONVERSATION_ID" to conversationId.toString()))
                .build().doWork()
        }
        HttpReceiver(0, 500).use { receiver ->
            assertEquals(Result.failure(), work(addGatewayServer(receiver.url())))
        }
        val closedPort = ServerSocket(0).use { it.localPort }
        assertEquals(Result.retry(), work(addGatewayServer("http://localhost:$closedPort/")))
    }
}
