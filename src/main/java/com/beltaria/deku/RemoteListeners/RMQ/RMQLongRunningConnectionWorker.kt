/*
 * Runs as a WorkManager coroutine worker that promotes itself to foreground work with a silent,
 * ongoing notification, waits ten seconds and then reports success. doWork builds the
 * ForegroundInfo through createForegroundNotification before it starts waiting.
 */
package com.beltaria.deku.RemoteListeners.RMQ

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.beltaria.deku.MainActivity
import com.beltaria.deku.R
import kotlinx.coroutines.delay

class RMQLongRunningConnectionWorker(context: Context, parameters: WorkerParameters) : CoroutineWorker(context, parameters) {

    override suspend fun doWork(): Result {
        // This must come before the delay so the work is already in the foreground while it waits.
        // Both branches below use notification id 1.
        setForeground(createForegroundNotification())
        // Suspends for 10 * 1000 = 10000 ms without blocking a thread, and ends early if the work
        // is cancelled.
        delay(10*1000)
        return Result.success()
    }

    private fun createForegroundNotification(): ForegroundInfo {
        val intent = Intent(applicationContext, MainActivity::class.java)
        // Uses request code 0 and FLAG_IMMUTABLE, so tapping the notification opens MainActivity.
        val pendingIntent = PendingIntent.getActivity(applicationContext, 0, intent,
            PendingIntent.FLAG_IMMUTABLE)
        val bigTextStyle = NotificationCompat.BigTextStyle().bigText("")

        val notification = NotificationCompat
            .Builder(applicationContext,
                applicationContext.getString(R.string.running_gateway_clients_channel_id)
            )
            .setContentTitle("Long running...")
            .setContentText("Status")
            .setSmallIcon(R.drawable.ic_stat_name)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setSilent(true)
            .setOngoing(true)
            .setContentIntent(pendingIntent)
            .setStyle(bigTextStyle)
            .build()

        // This assignment replaces every flag the builder set, leaving only FLAG_ONGOING_EVENT.
        notification.flags = Notification.FLAG_ONGOING_EVENT

        // From Android Q (API 29) on, the work declares the data sync foreground type. Older
        // versions use the two-argument constructor, which takes no type.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ForegroundInfo(
                1, notification, android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )
        }
        else {
            ForegroundInfo(1, notification)
        }
    }
}
