/*
 * Wraps the Datastore's queues DAO for the remote-listener screens. Reads come back as Room
 * LiveData, which emits again when the table changes. Inserts and per-listener deletes are
 * launched in viewModelScope, so their jobs are tied to this view model's lifetime.
 */
package com.beltaria.deku.RemoteListeners.Models.RemoteListener

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.beltaria.deku.Datastore
import com.beltaria.deku.RemoteListeners.Models.RemoteListenersQueues
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The queues (exchange and the binding keys of SIM 1 and SIM 2) of the remote listeners. Writes
 * run on the IO dispatcher, as Room refuses main-thread queries.
 */
class RemoteListenerQueuesViewModel : ViewModel() {
    /**
     * Looks up the DAO on each call from the context passed in, so the view model keeps no context
     * of its own.
     */
    private fun dao(context: Context) = Datastore.getDatastore(context).remoteListenersQueuesDao()

    /** The queues of the listener with this id. */
    fun get(context: Context, remoteListenerId: Long): LiveData<List<RemoteListenersQueues>> =
        dao(context).fetchRemoteListenerQueue(remoteListenerId)

    /**
     * Fire-and-forget: the row id returned by the DAO is discarded, the caller gets no completion
     * signal, and the queue object's id is not updated.
     */
    fun insert(context: Context, remoteListenersQueues: RemoteListenersQueues) {
        viewModelScope.launch(Dispatchers.IO) { dao(context).insert(remoteListenersQueues) }
    }

    /** Deletes every queue of the listener with this id. */
    fun deleteAll(context: Context, remoteListenerId: Long) {
        viewModelScope.launch(Dispatchers.IO) { dao(context).deleteRemoteListenerQueue(remoteListenerId) }
    }
}
