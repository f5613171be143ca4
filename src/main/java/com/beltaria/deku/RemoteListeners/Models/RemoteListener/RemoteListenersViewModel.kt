/*
 * Sits between the remote-listener screens, the Datastore and RemoteListenerConnectionService.
 * Each write changes the stored listener. When activation may have changed, the write then starts
 * the service, so that it connects or drops connections to match the table. The service reads the
 * stored rows, so the update has to be committed before the start. Both steps run in that order
 * inside one coroutine.
 */
package com.beltaria.deku.RemoteListeners.Models.RemoteListener

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.beltaria.deku.Datastore
import com.beltaria.deku.RemoteListeners.Models.RemoteListeners
import com.beltaria.deku.RemoteListeners.RemoteListenerConnectionService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The remote listeners of the Datastore. Room refuses main-thread queries, so the writes run on
 * the IO dispatcher. [remoteListener] is the listener the add screen edits (null: a new one) and
 * whose queues the queues screen shows.
 */
class RemoteListenersViewModel() : ViewModel() {
    /** For callers that have a context at hand (the previews); each call below takes its own. */
    @Suppress("UNUSED_PARAMETER")
    constructor(context: Context) : this()

    /**
     * Compose state, so screens that read it recompose when a listener is picked or cleared.
     */
    var remoteListener by mutableStateOf<RemoteListeners?>(null)

    private fun dao(context: Context) = Datastore.getDatastore(context).remoteListenersDao()

    fun get(context: Context): LiveData<List<RemoteListeners>> = dao(context).getAll()

    /** Inserts a new listener (id 0) or updates a stored one. */
    fun save(context: Context, remoteListener: RemoteListeners) {
        viewModelScope.launch(Dispatchers.IO) {
            // For example, a listener built on the add screen has id 0; if insert returns 7, the
            // object now carries id 7, so a later save of the same object updates row 7 instead of
            // inserting a second row.
            if (remoteListener.id == 0L) {
                // date is set only on insert, so it records when the listener was first stored.
                remoteListener.date = System.currentTimeMillis()
                remoteListener.id = dao(context).insert(remoteListener)
            } else dao(context).update(remoteListener)
        }
    }

    /** Deletes the listener; an activated one's connection is closed by the service. */
    fun delete(context: Context, remoteListener: RemoteListeners) {
        viewModelScope.launch(Dispatchers.IO) {
            dao(context).delete(remoteListener)
            // Only an activated listener can hold a connection; the service no longer finds it
            // among the activated rows and aborts it.
            if (remoteListener.activated) startService(context)
        }
    }

    /**
     * Stores the listener as activated or not and has the connection service connect the
     * activated listeners and close the others.
     */
    fun setActivated(context: Context, remoteListener: RemoteListeners, activated: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // The flag is set on the passed object itself, so callers holding that object see the
            // new value too.
            remoteListener.activated = activated
            dao(context).update(remoteListener)
            // Started after the update so that the service's refresh reads the new activated flag.
            startService(context)
        }
    }

    private fun startService(context: Context) {
        context.startService(Intent(context, RemoteListenerConnectionService::class.java))
    }
}
