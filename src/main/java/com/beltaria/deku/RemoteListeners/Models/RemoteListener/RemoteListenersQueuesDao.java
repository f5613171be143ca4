/*
 * Declares the queue operations for remote listeners. They cover single and list inserts, updates
 * and deletes, deletion by queue id or by owning listener, and reads of one queue or of all queues
 * of a listener. Each read comes as a blocking value or as LiveData.
 */
package com.beltaria.deku.RemoteListeners.Models.RemoteListener;

import androidx.lifecycle.LiveData;

import com.beltaria.deku.RemoteListeners.Models.RemoteListenersQueues;

import java.util.List;

/**
 * The queries that RemoteListenersQueuesDao_Impl implements. No @Dao: that class is the
 * implementation, so Room must not generate a second one.
 */
public interface RemoteListenersQueuesDao {
    void insert(List<RemoteListenersQueues> remoteListenersQueuesList);

    long insert(RemoteListenersQueues remoteListenersQueues);

    void delete(RemoteListenersQueues remoteListenerQueue);

    void update(RemoteListenersQueues remoteListenersQueues);

    /** Deletes every queue of the remote listener with this id. */
    void deleteRemoteListenerQueue(long gatewayClientId);

    /**
     * Takes the queue's own primary key, unlike deleteRemoteListenerQueue, which takes the owning
     * listener's id.
     */
    void delete(long id);

    RemoteListenersQueues fetch(long id);

    LiveData<RemoteListenersQueues> fetchLiveData(long id);

    /**
     * The LiveData form feeds the queues screen; the blocking list form below is what the
     * connection service calls on its worker thread when it builds a connection.
     */
    LiveData<List<RemoteListenersQueues>> fetchRemoteListenerQueue(long gatewayClientId);

    List<RemoteListenersQueues> fetchRemoteListenersQueues(long gatewayClientId);
}
