/*
 * Checks the forwarding path end to end: a delivered SMS must become exactly one JSON POST at a
 * registered gateway server, and the forwarding worker must end in failure on an error status but
 * in retry when nothing listens. Each test stores the server's URL in the app's Datastore through
 * addGatewayServer. freshDatastore closes and drops the Datastore singleton before and after every
 * test, so one test's servers never reach the next.
 */
package com.beltaria.deku

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.ListenableWorker.Result
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import androidx.work.workDataOf
import com.beltaria.deku.Forwarder.data.RouterWorkManager
import com.beltaria.deku.Router.data.models.GatewayServer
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
import stubs.gateway.HttpReceiver
import stubs.telephony.TelephonyProvider
import java.net.ServerSocket
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ForwardingTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Inserts off the main thread, as Room requires, and returns the new row's id, which the
     * second test passes to the worker as its gateway server id.
     */
    private fun addGatewayServer(url: String): Long = io {
        Datastore.getDatastore(context).gatewayServerDAO().insert(GatewayServer().apply { URL = url; protocol = "HTTP" })
    }

    @Before @After
    fun freshDatastore() = forgetDatastore()

    @Test
    fun receivedSmsReachesTheGatewayServerAsOneJsonPost() {
        // With the synchronous executor, WorkManager runs each task the moment it is handed over
        // instead of on a pool.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        TelephonyProvider.register()
        HttpReceiver(0, 200).use { receiver ->
            addGatewayServer(receiver.url())
            deliverText("+15550100", "Hi there")

            waitFor { receiver.requests.isNotEmpty() }
            val request = receiver.requests.poll()!!
            assertEquals("POST", request.method)
            val json = JsonParser.parseString(request.body).asJsonObject
            assertEquals("+15550100", json["address"].asString)
            assertEquals("Hi there", json["text"].asString)
            // No second request may arrive within half a second: one SMS, one POST.
            assertNull(receiver.requests.poll(500, TimeUnit.MILLISECONDS))
        }
    }

    @Test
    fun workFailsOnAnErrorAnswerAndRetriesWhenNothingListens() {
        val conversationId = io { context.getDatabase().conversationsDao().insert(received(1, "+15550100", "Hi")) }
        fun work(gatewayServerId: Long) = runBlocking {
            TestListenableWorkerBuilder<RouterWorkManager>(context)
                .setInputData(workDataOf("GATEWAY_SERVER_ID" to gatewayServerId, "CONVERSATION_ID" to conversationId.toString()))
                .build().doWork()
        }
        HttpReceiver(0, 500).use { receiver ->
            assertEquals(Result.failure(), work(addGatewayServer(receiver.url())))
        }
        // Binding port 0 picks a free port, and closing it at once leaves nothing listening there,
        // so the connection is refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        assertEquals(Result.retry(), work(addGatewayServer("http://localhost:$closedPort/")))
    }
}
