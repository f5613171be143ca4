/*
 * Room data access for the Threads table and for searches over Conversations. getThreads feeds
 * folder lists as LiveData, which Room refreshes when Threads changes, and update writes changed
 * flags back. delete removes a thread's messages and its row together in one transaction.
 * searchPagingSource passes the search's PagingSource on untyped, so callers can page it as any
 * item type.
 */
package com.beltaria.smswithoutborders_libsmsmms.data.dao;

import androidx.lifecycle.LiveData;
import androidx.paging.PagingSource;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.beltaria.smswithoutborders_libsmsmms.data.entities.Conversations;
import com.beltaria.smswithoutborders_libsmsmms.data.entities.Threads;

import java.util.ArrayList;
import java.util.List;

@Dao
public abstract class ThreadsDao {
    /**
     * The threads whose flags match, newest first; a null flag matches either value (the inbox
     * is isArchive false and isBlocked false, the muted folder isMute true).
     */
    @Query("SELECT * FROM Threads WHERE (:isArchive IS NULL OR isArchive = :isArchive) "
            + "AND (:isMute IS NULL OR isMute = :isMute) AND (:isBlocked IS NULL OR isBlocked = :isBlocked) "
            + "ORDER BY date DESC")
    public abstract LiveData<List<Threads>> getThreads(Boolean isArchive, Boolean isMute, Boolean isBlocked);

    /** Writes the threads back, e.g. after their folder flags changed. */
    @Update
    public abstract void update(List<Threads> threads);

    /**
     * Matches rows by the thread_id column, which Conversations gets from its embedded Sms.
     */
    @Query("DELETE FROM Conversations WHERE thread_id IN (:threadIds)")
    abstract void deleteConversations(List<Integer> threadIds);

    @Query("DELETE FROM Threads WHERE threadId IN (:threadIds)")
    abstract void deleteThreads(List<Integer> threadIds);

    /** Deletes the threads and all their messages. */
    @Transaction
    public void delete(List<Threads> threads) {
        // Only threadId is read from each passed row, so the other fields of those objects may
        // differ from what is stored.
        List<Integer> threadIds = new ArrayList<>();
        for (Threads thread : threads) {
            threadIds.add(thread.threadId);
        }
        // Both deletes run inside the transaction of delete, so the messages and the thread rows
        // either go together or neither does.
        deleteConversations(threadIds);
        deleteThreads(threadIds);
    }

    /**
     * Messages whose body is LIKE query (the caller adds the %), newest first, within one thread
     * when threadId is not null.
     */
    @Query("SELECT * FROM Conversations WHERE body LIKE :query "
            + "AND (:threadId IS NULL OR thread_id = :threadId) ORDER BY date DESC")
    abstract PagingSource<Integer, Conversations> search(Integer threadId, String query);

    /**
     * The search's pages of Conversations rows; a raw type, so that the search flow may page them
     * as PagingData of Any.
     */
    @SuppressWarnings("rawtypes")
    public PagingSource searchPagingSource(Integer threadId, String query) {
        return search(threadId, query);
    }
}
