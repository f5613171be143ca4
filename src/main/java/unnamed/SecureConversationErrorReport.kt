/*
 * Logs a secure-conversation failure with its stack trace and shows a short toast with its
 * message, or with the throwable's text when there is no message.
 */
package unnamed

import android.content.Context
import android.util.Log
import android.widget.Toast

/** Logs a failure of the secure-conversation handling and shows it to the user (main thread). */
fun reportSecureConversationError(context: Context, e: Throwable) {
    Log.e("SecureConversation", "secure conversation message failed", e)
    Toast.makeText(context, e.message ?: e.toString(), Toast.LENGTH_SHORT).show()
}
