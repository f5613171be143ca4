/*
 * A started service whose state is a map from listener id to open RabbitMQ connection, touched
 * only on a single-thread executor. onStartCommand queues a refresh that matches the map to the
 * activated rows. onDestroy queues the teardown behind any pending refresh. connect opens one
 * connection and declares, binds and consumes a channel per queue and SIM, aborting the whole
 * connection if any step fails. Each SmsConsumer then turns deliveries into SMS sends tagged with
 * the delivery details.
 */
package com.beltaria.deku.RemoteListeners

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.telephony.SubscriptionManager
import android.util.Log
import com.beltaria.deku.Datastore
import com.beltaria.deku.Modules.ThreadingPoolExecutor
import com.beltaria.deku.RemoteListeners.Models.RemoteListeners
import com.beltaria.deku.RemoteListeners.Models.RemoteListenersQueues
import com.beltaria.deku.RemoteListeners.RMQ.RMQWorkManager
import com.beltaria.smswithoutborders_libsmsmms.extensions.context.sendTextMessage
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.rabbitmq.client.AMQP
import com.rabbitmq.client.BuiltinExchangeType
import com.rabbitmq.client.Channel
import com.rabbitmq.client.Connection
import com.rabbitmq.client.ConnectionFactory
import com.rabbitmq.client.DefaultConsumer
import com.rabbitmq.client.Envelope
import java.util.concurrent.Executors

/**
 * Holds a RabbitMQ connection for each activated remote listener. For each of its queues and each
 * active SIM it binds the queue named after that SIM's binding key (dots made underscores) to the
 * queue's topic exchange and consumes it: each message, JSON {"sid", "text", "address"}, is sent
 * as an SMS from that SIM and acked once handed over; a malformed one is rejected, not sent.
 * Every start connects the activated listeners not connected yet and closes the connections of
 * the others; with none left the service stops, otherwise RMQWorkManager runs the
 * long-running worker, whose foreground notification tells of the connections.
 */
class RemoteListenerConnectionService : Service() {
    // The connections are touched on this thread only; the network is not for the main thread.
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * Keyed by listener id; an entry stays in the map after its connection closes, and refresh
     * replaces it once isOpen is false.
     */
    private val connections = HashMap<Long, Connection>()

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // startId is carried along so that stopSelf(startId) is ignored if a newer start arrived
        // in the meantime.
        executor.execute { refresh(startId) }
        // START_STICKY asks the system to recreate the service after it is killed and call
        // onStartCommand again, which runs a fresh refresh.
        return START_STICKY
    }

    override fun onDestroy() {
        // Queued rather than run directly, so it cannot overlap a refresh still using the map;
        // shutdown still lets tasks already queued run.
        executor.execute {
            connections.values.forEach { if (it.isOpen) it.abort() }
            connections.clear()
        }
        executor.shutdown()
        super.onDestroy()
    }

    private fun refresh(startId: Int) {
        val datastore = Datastore.getDatastore(applicationContext)
        // A blocking Room read, allowed here because refresh runs on the executor thread, not the
        // main one.
        val activated = datastore.remoteListenersDao().getAllList().filter { it.activated }
            .associateBy { it.id }
        // Example: with connections for {1, 2} and activated {2, 3}, connection 1 is aborted and
        // removed, 2 is kept if still open, and 3 is connected below.
        for (id in connections.keys - activated.keys) connections.remove(id)?.abort()
        for ((id, remoteListener) in activated) {
            // Automatic recovery is off, so a connection that has closed, for instance after a
            // network loss, is rebuilt here.
            if (connections[id]?.isOpen == true) continue
            try {
                connections[id] = connect(remoteListener,
                    datastore.remoteListenersQueuesDao().fetchRemoteListenersQueues(id))
            } catch (e: Exception) {
                Log.e(TAG, "Remote listener $id could not connect", e)
            }
        }
        // With no connection left the service stops; otherwise the worker is started, which does
        // nothing when it is already running.
        if (connections.isEmpty()) stopSelf(startId)
        else RMQWorkManager(applicationContext).start()
    }

    private fun connect(
        remoteListener: RemoteListeners,
        queues: List<RemoteListenersQueues>
    ): Connection {
        val factory = ConnectionFactory().apply {
            host = remoteListener.hostUrl
            port = remoteListener.port
            virtualHost = remoteListener.virtualHost
            username = remoteListener.username
            password = remoteListener.password
            // requestedHeartbeat is in seconds and connectionTimeout in milliseconds, the units
            // noted on the entity's fields.
            requestedHeartbeat = remoteListener.heartbeat
            connectionTimeout = remoteListener.connectionTimeout
            // A lost connection is made again by the next start of the service.
            isAutomaticRecoveryEnabled = false
        }
        // Consumer callbacks run on the ThreadingPoolExecutor pool, not on this service's
        // executor; the friendly name is sent to the broker as the connection's client-provided
        // name.
        val connection = factory.newConnection(ThreadingPoolExecutor.executorService,
            remoteListener.friendlyConnectionName)
        try {
            // With no active SIM the list is empty, so the connection opens but consumes nothing.
            val sims = getSystemService(SubscriptionManager::class.java)
                ?.activeSubscriptionInfoList.orEmpty()
            for (queue in queues) for ((index, sim) in sims.withIndex()) {
                // Only the first two SIMs have binding keys; a third SIM gets null and is skipped.
                val bindingKey = when (index) {
                    0 -> queue.binding1Name
                    1 -> queue.binding2Name
                    else -> null
                }
                if (bindingKey.isNullOrBlank()) continue
                // For example, the binding key sms.sim1.out gives the queue name sms_sim1_out.
                val queueName = bindingKey.replace('.', '_')
                // One channel per queue and SIM, so the prefetch limit and acks apply to each
                // consumer separately.
                val channel = connection.createChannel()
                if (remoteListener.prefetch_count > 0) channel.basicQos(remoteListener.prefetch_count)
                // A durable topic exchange; redeclaring it with the same type and durability is
                // idempotent, while a mismatch with an existing exchange throws here and the catch
                // below aborts the connection.
                channel.exchangeDeclare(queue.name, BuiltinExchangeType.TOPIC, true)
                // Durable, not exclusive and not auto-deleted, so messages wait in the queue while
                // the phone is disconnected.
                channel.queueDeclare(queueName, true, false, false, null)
                channel.queueBind(queueName, queue.name, bindingKey)
                // autoAck is false, so each delivery stays unacknowledged until handleDelivery
                // acks, rejects or nacks it.
                channel.basicConsume(queueName, false,
                    SmsConsumer(channel, remoteListener.id, sim.subscriptionId.toLong()))
            }
        } catch (e: Exception) {
            // Closes the half-built connection before rethrowing, so refresh stores nothing for
            // this listener.
            connection.abort()
            throw e
        }
        return connection
    }

    /**
     * Gson sets these fields reflectively, so a key missing from the JSON leaves its field null.
     */
    private class SmsRequest(val sid: String?, val text: String?, val address: String?)

    private inner class SmsConsumer(
        channel: Channel,
        private val remoteListenerId: Long,
        private val subscriptionId: Long,
    ) : DefaultConsumer(channel) {
        override fun handleDelivery(
            consumerTag: String,
            envelope: Envelope,
            properties: AMQP.BasicProperties?,
            body: ByteArray
        ) {
            // A body that is not valid JSON makes request null, and the message falls through to
            // the rejection below.
            val request = try {
                gson.fromJson(String(body, Charsets.UTF_8), SmsRequest::class.java)
            } catch (e: JsonParseException) {
                null
            }
            // sid is optional, while text and address are required; rejecting without requeue
            // drops the message, or dead-letters it if the queue is set up to.
            if (request?.text == null || request.address == null) {
                Log.w(TAG, "Malformed message rejected: ${String(body, Charsets.UTF_8)}")
                channel.basicReject(envelope.deliveryTag, false)
                return
            }
            // The extras carry the broker's consumer and delivery tags and the listener id along
            // with the send.
            val extras = Bundle().apply {
                putString("sid", request.sid)
                putString("RMQ_CONSUMER_TAG", consumerTag)
                putLong("RMQ_DELIVERY_TAG", envelope.deliveryTag)
                putLong("RMQ_ID", remoteListenerId)
            }
            try {
                sendTextMessage(request.address, request.text, subscriptionId, extras)
            } catch (e: Exception) {
                Log.e(TAG, "Message ${request.sid} could not be sent", e)
                // A send that throws is nacked without requeue, so it is not redelivered.
                channel.basicNack(envelope.deliveryTag, false, false)
                return
            }
            channel.basicAck(envelope.deliveryTag, false)
        }
    }

    companion object {
        private const val TAG = "RemoteListenerService"
        /**
         * One Gson instance is shared by all consumers; Gson is thread-safe once built.
         */
        private val gson = Gson()
    }
}
