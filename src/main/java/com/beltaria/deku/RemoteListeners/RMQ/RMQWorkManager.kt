/*
 * Called by the connection service after each refresh that leaves a connection open. The worker is
 * enqueued under a fixed unique name with the KEEP policy, so repeated calls never start a second
 * worker while one is queued or running.
 */
package com.beltaria.deku.RemoteListeners.RMQ

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.beltaria.deku.R

/**
 * Keeps the remote listeners' connections in the foreground: runs the long-running worker, whose
 * notification (on the running-listeners channel, created here) marks the app as working.
 */
class RMQWorkManager(val context: Context) {
    fun start() {
        // Notification channels exist only from API 26; creating a channel whose id already exists
        // only updates its name, so repeating this on every start is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager::class.java)?.createNotificationChannel(
                NotificationChannel(
                    context.getString(R.string.running_gateway_clients_channel_id),
                    context.getString(R.string.remote_listeners),
                    NotificationManager.IMPORTANCE_LOW
                )
            )
        }
        WorkManager.getInstance(context).enqueueUniqueWork(
            WORK_NAME,
            ExistingWorkPolicy.KEEP,
            OneTimeWorkRequestBuilder<RMQLongRunningConnectionWorker>().build()
        )
    }

    companion object {
        /**
         * The unique-work name; any code that looks up or cancels this work has to use the same
         * string.
         */
        const val WORK_NAME = "RMQ_LONG_RUNNING_CONNECTION"
    }
}
