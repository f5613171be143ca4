/*
 * Receives the outcome of a send from ReplySender. On success, the thread's notification is
 * cleared; on failure, the error is logged and shown to the user as a long toast.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat

/** Tells the user how handing a message to the SIM went (ReplySender). */
class SendStatusCallback(private val context: Context) {
    /**
     * The message [id] is stored and on its way: the notification of its thread (whose id is the
     * thread id) is answered and goes.
     */
    fun onSent(threadId: Int, id: Long) {
        NotificationManagerCompat.from(context).cancel(threadId)
    }

    /** The message could not be stored or sent: the error shows as a toast. */
    fun onFailed(threadId: Int, e: Exception) {
        // The thread id appears only in the log line; the toast shows just the error text.
        Log.e("SendStatusCallback", "sending to thread $threadId failed", e)
        // onFailed is called from ReplySender's IO coroutine, so the toast is posted to the main
        // looper instead of being shown on the calling thread.
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(context, e.message ?: e.toString(), Toast.LENGTH_LONG).show()
        }
    }
}
