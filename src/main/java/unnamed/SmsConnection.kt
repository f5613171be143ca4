/*
 * Sends a JSON body by HTTP POST and returns the server's status code. Each call opens its own
 * connection and disconnects it when done, so no connection is kept between calls.
 */
package unnamed

import android.content.Context
import java.net.HttpURLConnection
import java.net.URL

/** The HTTP client that forwards messages to gateway servers. */
class SmsConnection(val context: Context) {
    /**
     * POSTs [json] to [url] and returns the answer's status code. A network failure throws an
     * IOException.
     */
    fun post(url: URL, json: String): Int {
        val connection = url.openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            // The body is encoded as UTF-8 to match the declared charset, and use closes the
            // output stream before the response is read.
            connection.outputStream.use { it.write(json.toByteArray(Charsets.UTF_8)) }
            // HttpURLConnection returns error statuses such as 404 as a code rather than throwing,
            // so the caller has to check the returned value.
            return connection.responseCode
        } finally {
            connection.disconnect()
        }
    }
}
