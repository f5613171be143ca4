/*
 * Backs the message screens with Compose state for the open address and the chosen folder, and
 * turns a folder into a LiveData list of threads from the library database. Archive, mute and
 * block change the given thread objects at once and then write them on an IO coroutine. Delete
 * removes threads from the database and, depending on a setting, from the system store. Past the
 * call, only the application context of the passed context is kept.
 */
package com.beltaria.deku.DefaultSMS.AdaptersViewModels

import android.content.ContentUris
import android.content.Context
import android.provider.Telephony
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.beltaria.deku.DefaultSMS.Models.E2EEHandler
import com.beltaria.deku.DefaultSMS.ui.InboxType
import com.beltaria.smswithoutborders_libsmsmms.data.entities.Threads
import com.beltaria.smswithoutborders_libsmsmms.extensions.context.getDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * State of the message screens: the folder the threads list shows and the address of the open
 * thread; reads the threads of a folder from the library database and moves threads between
 * folders.
 */
class ConversationsViewModel : ViewModel() {
    /**
     * Compose state, so composables that read address or inboxType recompose when either is set.
     */
    var address by mutableStateOf("")
    var inboxType by mutableStateOf(InboxType.INBOX)

    /**
     * The threads of [inboxType], newest first, following the database. A blocked thread shows
     * only in the blocked folder; the inbox holds the threads neither archived nor blocked (muted
     * ones too). No stored message marks what was sent for remote listeners, so that folder is
     * empty.
     */
    fun getThreads(context: Context, inboxType: InboxType = this.inboxType): LiveData<List<Threads>> {
        val threadsDao = context.getDatabase().threadsDao()
        return when (inboxType) {
            InboxType.INBOX -> threadsDao.getThreads(false, null, false)
            InboxType.ARCHIVED -> threadsDao.getThreads(true, null, false)
            InboxType.MUTED -> threadsDao.getThreads(null, true, false)
            InboxType.BLOCKED -> threadsDao.getThreads(null, null, true)
            // Encrypted and drafts are filtered in memory through LiveData.map, which runs again
            // on each new list from the database. A thread counts as encrypted only when its own
            // key pair and peer key are both stored, and a thread with a null address never does.
            InboxType.ENCRYPTED -> threadsDao.getThreads(null, null, false).map { threads ->
                threads.filter { it.address != null && E2EEHandler.isSecured(context, it.address) }
            }
            // The thread's newest message is a draft (SMS type 3).
            InboxType.DRAFTS -> threadsDao.getThreads(null, null, false).map { threads ->
                threads.filter { it.type == Telephony.Sms.MESSAGE_TYPE_DRAFT }
            }
            // A new LiveData that holds one empty list and never emits again.
            InboxType.REMOTE_LISTENER -> MutableLiveData(emptyList())
        }
    }

    fun archive(context: Context, threads: List<Threads>, archive: Boolean) =
        update(context, threads) { it.isArchive = archive }

    fun mute(context: Context, threads: List<Threads>, mute: Boolean) =
        update(context, threads) { it.isMute = mute }

    fun block(context: Context, threads: List<Threads>, block: Boolean) =
        update(context, threads) { it.isBlocked = block }

    /**
     * The caller's objects are changed in place first, so anyone holding them sees the new flags
     * before the write lands. The write does not happen if viewModelScope is cancelled first.
     */
    private fun update(context: Context, threads: List<Threads>, change: (Threads) -> Unit) {
        threads.forEach(change)
        // The application context, so the coroutine keeps no screen alive.
        val application = context.applicationContext
        viewModelScope.launch(Dispatchers.IO) {
            application.getDatabase().threadsDao().update(threads)
        }
    }

    /**
     * Deletes the threads and their messages; from the phone's store too unless the setting
     * SETTINGS_DELETE_SYSTEM is off.
     */
    fun delete(context: Context, threads: List<Threads>) {
        val application = context.applicationContext
        viewModelScope.launch(Dispatchers.IO) {
            application.getDatabase().threadsDao().delete(threads)
            // An unset preference counts as on, so system threads are deleted by default. Each one
            // is addressed by its threadId appended to the system threads URI.
            if (application.getSharedPreferences("com.beltaria.deku.settings", Context.MODE_PRIVATE)
                    .getBoolean("SETTINGS_DELETE_SYSTEM", true)) {
                for (thread in threads) {
                    application.contentResolver.delete(
                        ContentUris.withAppendedId(Telephony.Threads.CONTENT_URI, thread.threadId.toLong()),
                        null, null
                    )
                }
            }
        }
    }
}
