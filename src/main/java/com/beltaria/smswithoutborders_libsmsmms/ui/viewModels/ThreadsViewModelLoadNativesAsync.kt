/*
 * Imports the device's native SMS/MMS threads into the local database, one thread at a time. After
 * the first thread is stored, the primary loading flag gives way to the secondary one.
 */
package com.beltaria.smswithoutborders_libsmsmms.ui.viewModels

import android.content.Context

import com.beltaria.smswithoutborders_libsmsmms.extensions.context.getDatabase
import com.beltaria.smswithoutborders_libsmsmms.extensions.context.loadRawSmsMmsDb
import com.beltaria.smswithoutborders_libsmsmms.extensions.context.loadRawThreads

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ThreadsViewModel.loadNativesTask(
        context: Context,
        completeCallback: () -> Unit
    ) {
        setMessagesLoading(true)
        // Set only after the loop finishes without throwing, so a partial import never triggers
        // the callback.
        var loaded = false
        try {
            try {
                val threads = context.loadRawThreads()

                for (thread in threads) {
                    val rawSmsMmsDb = context.loadRawSmsMmsDb(thread.first, thread.second)
                    val conversationsDao = context.getDatabase()
                        .conversationsDao()
                    // A null DAO silently skips the insert, yet the thread still counts as
                    // processed.
                    conversationsDao?.insertAllWithThread(rawSmsMmsDb, thread.second)

                    // Repeated every iteration, but only the first pass changes anything.
                    setMessagesLoading(false)
                    setSecondaryMessagesLoading(true)
                }

                // With an empty thread list the loop never runs, so loading still counts as
                // successful.
                setMessagesLoading(false)
                loaded = true
            } catch (e: Exception) {
                // Any exception stops the remaining threads, while those already inserted stay
                // stored.
                e.printStackTrace()
            }
        } finally {
            // Both flags are cleared on the main thread whether loading succeeded or failed;
            // completeCallback runs only when every thread was loaded
            withContext(Dispatchers.Main) {
                setMessagesLoading(false)
                setSecondaryMessagesLoading(false)
                if (loaded) completeCallback()
            }
        }
    }
