/*
 * Keeps the local state of secure-conversation requests for each address. notifyRequest posts a
 * notification, notifyResponse drops the address's keys and records REQUEST_RECEIVED in
 * E2EEHandler's preferences under "<address>.response", and fetchResponse reads the state back as
 * ApiResponse JSON. A secured address overrides whatever is recorded, so once keys are in place
 * fetchResponse reports acceptance.
 */
package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.beltaria.deku.DefaultSMS.Models.E2EEHandler
import com.beltaria.deku.MainActivity
import com.beltaria.deku.R

/** The user's side of an incoming secure-conversation request. */
object MessageSender {
    /**
     * Used both as the channel id and as the notification tag in notifyRequest.
     */
    const val REQUEST_CHANNEL_ID = "secure_conversation_requests"

    /** Notifies the user that [address] asks for a secure conversation. */
    fun notifyRequest(context: Context, address: String) {
        // The !! throws NullPointerException if the service is missing.
        val manager = context.getSystemService(NotificationManager::class.java)!!
        // API level 26 is Android O, the first level with notification channels.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(NotificationChannel(REQUEST_CHANNEL_ID,
                context.getString(R.string.conversations_menu_secure_title),
                NotificationManager.IMPORTANCE_DEFAULT))
        }
        // Request code 0 with no extras, so every request notification shares one PendingIntent
        // that opens MainActivity.
        val pendingIntent = PendingIntent.getActivity(context, 0,
            Intent(context, MainActivity::class.java), PendingIntent.FLAG_IMMUTABLE)
        val notification = NotificationCompat.Builder(context, REQUEST_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_stat_name)
            .setContentTitle(context.getString(R.string.conversations_secure_conversation_request))
            .setContentText(address)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        // The tag plus the address hash identify the notification: a repeated request from one
        // address replaces its notification, while different addresses get their own unless their
        // hashes are equal.
        manager.notify(REQUEST_CHANNEL_ID, address.hashCode(), notification)
    }

    /**
     * Records that a request of [address] waits for the user's answer. A request starts a new
     * conversation, so the keys kept for [address] are dropped first (accepting makes new ones).
     */
    fun notifyResponse(context: Context, address: String) {
        E2EEHandler.clear(context, address)
        // apply writes to disk in the background, but a read in the same process right after
        // already sees the new value.
        context.getSharedPreferences(E2EEHandler.PREFERENCES, Context.MODE_PRIVATE).edit()
            .putString("$address.response",
                JsonEncoder().encode(ApiResponse(ResponseCode.REQUEST_RECEIVED)))
            .apply()
    }

    /**
     * The reply state of [address] as ApiResponse JSON: REQUEST_ACCEPTED once the conversation
     * is secured, else the recorded state, or null when there is none.
     */
    fun fetchResponse(context: Context, address: String): String? {
        // Checked first, so a secured address reports acceptance even while REQUEST_RECEIVED is
        // still stored.
        if (E2EEHandler.isSecured(context, address)) {
            return JsonEncoder().encode(ApiResponse(ResponseCode.REQUEST_ACCEPTED))
        }
        // Returns the stored JSON text as it is, without decoding it.
        return context.getSharedPreferences(E2EEHandler.PREFERENCES, Context.MODE_PRIVATE)
            .getString("$address.response", null)
    }
}
