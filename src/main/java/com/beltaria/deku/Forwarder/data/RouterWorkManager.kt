/*
 * Runs as a WorkManager coroutine job that forwards one conversation to one gateway server, both
 * named in the worker's input data.
 */
package com.beltaria.deku.Forwarder.data

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.forwardToGatewayServer
import unnamed.SmsConnection

class RouterWorkManager(context: Context,
                        params: WorkerParameters
) : CoroutineWorker(context, params) {
    /**
     * forwardToGatewayServer receives the whole worker, so it can reach this connection.
     */
    val smsConnection = SmsConnection(applicationContext)

    override suspend fun doWork(): Result {
        // A missing GATEWAY_SERVER_ID becomes -1, while a missing CONVERSATION_ID throws before
        // any forwarding.
        val gatewayServerId = inputData.getLong("GATEWAY_SERVER_ID", -1)
        val conversationId = inputData.getString("CONVERSATION_ID")!!
        // The worker's result is whatever forwardToGatewayServer returns.
        return withContext(Dispatchers.Default) {
            forwardToGatewayServer(this@RouterWorkManager, gatewayServerId, conversationId)
        }
    }
}
