/*
 * Runs the remote listener service against a live RabbitMQ broker. A listener row and its exchange
 * with two SIM bindings are stored, two active subscriptions are faked, and the service is
 * started. The test waits until both queues have a consumer and the long-running worker is in the
 * foreground. It then publishes good and malformed messages and checks which SIM sends each, what
 * the sent intent carries and what the message database stores, and finally deactivates the
 * listener and waits for the consumer to go.
 */
package com.beltaria.deku

import android.app.Application
import android.content.Context
import android.telephony.SmsManager
import android.telephony.SubscriptionManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.foreground.SystemForegroundService
import androidx.work.testing.WorkManagerTestInitHelper
import com.beltaria.deku.RemoteListeners.Models.RemoteListeners
import com.beltaria.deku.RemoteListeners.Models.RemoteListenersQueues
import com.beltaria.deku.RemoteListeners.RMQ.RMQWorkManager
import com.beltaria.deku.RemoteListeners.RemoteListenerConnectionService
import com.rabbitmq.client.ConnectionFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder
import stubs.telephony.TelephonyProvider
import java.io.IOException

/** Needs RabbitMQ on localhost:5672 (guest/guest), which .ci/run starts. */
@RunWith(RobolectricTestRunner::class)
class RemoteListenerConnectionServiceTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Gives the last text sent through the SmsManager of one subscription, or null if none was
     * sent; the test tells the SIMs apart by reading 11 and 12 separately.
     */
    private fun sent(subscriptionId: Int) = shadowOf(
        context.getSystemService(SmsManager::class.java)!!.createForSubscriptionId(subscriptionId)
    ).lastSentTextMessageParams

    @Before @After
    fun freshDatastore() = forgetDatastore()

    @Test
    fun messagesAreSentFromTheSimOfTheirBindingAndMalformedOnesAreDropped() {
        // A fresh exchange name on each run keeps queues left on the broker by an earlier run from
        // mixing in.
        val exchange = "deku_test_${System.nanoTime()}"
        val listener = RemoteListeners().apply {
            hostUrl = "localhost"; port = 5672; virtualHost = "/"; username = "guest"
            password = "guest"; friendlyConnectionName = "test"; prefetch_count = 1; activated = true
        }
        io {
            val datastore = Datastore.getDatastore(context)
            // The generated id is stored back in listener, so the queue row below can point at it
            // and the final update hits the same row.
            listener.id = datastore.remoteListenersDao().insert(listener)
            datastore.remoteListenersQueuesDao().insert(RemoteListenersQueues().apply {
                gatewayClientId = listener.id; name = exchange
                binding1Name = "$exchange.sim1"; binding2Name = "$exchange.sim2"
            })
        }
        // Subscription ids 11 and 12 sit in slots 0 and 1, so binding1 is expected to send through
        // 11 and binding2 through 12.
        shadowOf(context.getSystemService(SubscriptionManager::class.java)).setActiveSubscriptionInfoList(
            listOf(0, 1).map {
                SubscriptionInfoBuilder.newBuilder().setId(11 + it).setSimSlotIndex(it).buildSubscriptionInfo()
            })

        TelephonyProvider.register()
        // Preserved executors let the long-running worker keep running in the background while the
        // test thread polls.
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().build(),
            WorkManagerTestInitHelper.ExecutorsMode.PRESERVE_EXECUTORS)
        val service = Robolectric.buildService(RemoteListenerConnectionService::class.java)
            .create().startCommand(0, 1)

        ConnectionFactory().newConnection().use { connection ->
            fun consumers(queue: String) = try {
                // queueDeclarePassive throws an IOException, and the channel is closed, while the
                // queue does not exist yet; that counts as no consumer.
                connection.createChannel().run { queueDeclarePassive(queue).consumerCount.also { close() } }
            } catch (e: IOException) {
                0
            }
            waitFor { consumers("${exchange}_sim1") == 1 && consumers("${exchange}_sim2") == 1 }
            // The long-running worker keeps the app in the foreground while it listens: WorkManager's
            // foreground service shows its notification, under an id Android accepts (not 0).
            waitFor {
                WorkManager.getInstance(context).getWorkInfosForUniqueWork(RMQWorkManager.WORK_NAME)
                    .get().isNotEmpty()
            }
            // The foreground request shows up as a started service intent, which is then run
            // through SystemForegroundService so that its notification can be read.
            waitFor { shadowOf(context as Application).peekNextStartedService() != null }
            val foreground = shadowOf(Robolectric.buildService(SystemForegroundService::class.java,
                shadowOf(context as Application).nextStartedService).create().startCommand(0, 1).get())
            waitFor { foreground.lastForegroundNotification != null }
            assertNotEquals(0, foreground.lastForegroundNotificationId)

            val channel = connection.createChannel()
            fun publish(sim: Int, body: String) =
                channel.basicPublish(exchange, "$exchange.sim$sim", null, body.toByteArray())
            // The first two messages are not JSON or lack an address, and are expected to be
            // dropped without being sent.
            publish(1, "not json")
            publish(1, """{"sid": "1", "text": "no address"}""")
            publish(1, """{"sid": "2", "text": "Hello", "address": "+15550001"}""")
            publish(1, """{"sid": "3", "text": "Hello again", "address": "+15550002"}""")
            publish(2, """{"sid": "4", "text": "From SIM 2", "address": "+15550003"}""")

            // One message at a time (prefetch 1): the last one of SIM 1 reaches SmsManager only
            // after the others were acked or dropped, none requeued.
            waitFor { sent(11)?.destinationAddress == "+15550002" && sent(12) != null }
            with(sent(11)!!) {
                assertEquals("Hello again", text)
                val extras = shadowOf(sentIntent).savedIntent.extras!!
                // The sent intent carries the message's sid, and the listener's id under RMQ_ID.
                assertEquals(listOf<Any?>("3", listener.id), listOf(extras.getString("sid"), extras.getLong("RMQ_ID")))
            }
            assertEquals(listOf("+15550003", "From SIM 2"), sent(12)!!.run { listOf(destinationAddress, text) })
            // Each sent message is stored in its thread; the malformed ones are not.
            assertEquals(setOf("+15550001|Hello", "+15550002|Hello again", "+15550003|From SIM 2"),
                rows("SELECT address, body FROM Conversations").toSet())

            // Deactivating closes the connection.
            io { Datastore.getDatastore(context).remoteListenersDao().update(listener.apply { activated = false }) }
            // The second start command lets the service act on the deactivated row.
            service.startCommand(0, 2)
            waitFor { consumers("${exchange}_sim1") == 0 }
            service.destroy()

            // A failing assertion above skips this cleanup; the unique exchange name keeps that
            // from affecting the next run.
            channel.exchangeDelete(exchange)
            channel.queueDelete("${exchange}_sim1")
            channel.queueDelete("${exchange}_sim2")
        }
    }
}
