/*
 * Enqueues one independent one-time RouterWorkManager work per stored gateway server. Each work
 * carries the server id and the message row id, the latter as a string.
 */
package com.beltaria.deku.Forwarder.data

import android.content.Context
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.beltaria.deku.Datastore

/**
 * Forwarding: hands a received message, the Conversations row [conversationId], to every
 * gateway server, one RouterWorkManager work each. Reads the Datastore, so it runs off the main
 * thread.
 */
fun routeToGatewayServers(context: Context, conversationId: Long) {
    val workManager = WorkManager.getInstance(context)
    // With no gateway servers stored, nothing is enqueued. Each work is enqueued on its own, so
    // one failing does not stop the others from running.
    for (gatewayServer in Datastore.getDatastore(context).gatewayServerDAO().getAllList()) {
        workManager.enqueue(
            OneTimeWorkRequestBuilder<RouterWorkManager>()
                .setInputData(workDataOf(
                    "GATEWAY_SERVER_ID" to gatewayServer.id,
                    "CONVERSATION_ID" to conversationId.toString()
                ))
                .build()
        )
    }
}
