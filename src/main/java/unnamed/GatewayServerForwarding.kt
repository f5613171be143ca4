/*
 * Runs inside RouterWorkManager to send one stored SMS to one gateway server and maps each outcome
 * to a WorkManager Result.
 */
package unnamed

import androidx.work.ListenableWorker.Result
import com.beltaria.deku.Datastore
import com.beltaria.deku.Forwarder.data.RouterWorkManager
import com.beltaria.smswithoutborders_libsmsmms.extensions.context.getDatabase
import com.google.gson.JsonObject
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL

/**
 * The work of RouterWorkManager: POSTs the received message [conversationId] (a Conversations
 * row) as JSON (address, text, date, sub_id) to the URL of gateway server [gatewayServerId].
 * A 2xx answer is success, a network failure retries, anything else fails.
 */
fun forwardToGatewayServer(worker: RouterWorkManager, gatewayServerId: Long, conversationId: String): Result {
    val context = worker.applicationContext
    // fetch takes ids as strings; an unknown id fails the work without a retry.
    val gatewayServer = Datastore.getDatastore(context).gatewayServerDAO()
        .fetch(listOf(gatewayServerId.toString())).firstOrNull() ?: return Result.failure()
    // conversationId is parsed with toLong, so a non-numeric id throws NumberFormatException
    // instead of returning a failure.
    val sms = context.getDatabase().conversationsDao()
        .getConversation(conversationId.toLong())?.sms ?: return Result.failure()
    // A malformed URL will not change on a later run, so it fails instead of retrying.
    val url = try {
        URL(gatewayServer.URL)
    } catch (e: MalformedURLException) {
        return Result.failure()
    }
    val json = JsonObject().apply {
        addProperty("address", sms.address)
        addProperty("text", sms.body)
        addProperty("date", sms.date)
        addProperty("sub_id", sms.subId)
    }
    return try {
        // post returns the status code: 201 succeeds, while 404 or 500 fail without a retry.
        if (worker.smsConnection.post(url, json.toString()) in 200..299) Result.success()
        else Result.failure()
    } catch (e: IOException) {
        // An IOException is treated as a passing network error, so WorkManager runs the work again
        // later.
        Result.retry()
    }
}
