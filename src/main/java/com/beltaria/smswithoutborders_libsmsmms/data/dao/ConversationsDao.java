/*
 * Keeps each thread's Threads row in step with the thread's newest message. Inserts go through
 * writeThread, which overwrites the row only when the message is at least as new as the one the
 * row shows. deleteWithThread instead forces the row back to the newest message left. The methods
 * that touch a thread are @Transaction, so the message write and the read-then-write of the thread
 * row happen as one unit.
 */
package com.beltaria.smswithoutborders_libsmsmms.data.dao;

import android.provider.Telephony;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.beltaria.smswithoutborders_libsmsmms.data.entities.Conversations;
import com.beltaria.smswithoutborders_libsmsmms.data.entities.Threads;

import java.util.List;

/**
 * The messages: each is a Conversations row whose sms part carries thread, address, date, type
 * and body (an MMS row also has its mms part). Storing a message through insertWithThread or
 * insertAllWithThread also writes its thread's Threads row.
 */
@Dao
public abstract class ConversationsDao {
    @Insert
    public abstract long insert(Conversations conversation);

    @Insert
    public abstract List<Long> insertAll(List<Conversations> conversations);

    @Update
    public abstract int update(Conversations conversation);

    @Query("SELECT * FROM Conversations WHERE Conversations.id = :id")
    public abstract Conversations getConversation(long id);

    /** The messages of one thread, newest first. */
    @Query("SELECT * FROM Conversations WHERE thread_id = :threadId ORDER BY date DESC")
    public abstract LiveData<List<Conversations>> getConversations(int threadId);

    @Delete
    public abstract int delete(Conversations conversation);

    @Query("SELECT * FROM Conversations WHERE thread_id = :threadId ORDER BY date DESC LIMIT 1")
    abstract Conversations getNewest(int threadId);

    @Query("DELETE FROM Threads WHERE threadId = :threadId")
    abstract void deleteThread(int threadId);

    @Query("SELECT * FROM Threads WHERE threadId = :threadId")
    abstract Threads getThread(int threadId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void insertThread(Threads thread);

    /** Stores the messages of one thread, then writes the thread's row from the newest of them. */
    @Transaction
    public void insertAllWithThread(List<Conversations> conversations, int threadId) {
        // The ids come back in list order, so ids.get(i) belongs to conversations.get(i).
        List<Long> ids = insertAll(conversations);
        int newest = -1;
        // Picks the latest sms.date, and the strict comparison keeps the first of equal dates:
        // dates 5, 9, 9 pick index 1. An empty list leaves -1, and no thread row is written.
        for (int i = 0; i < conversations.size(); i++) {
            if (newest < 0 || conversations.get(i).sms.date > conversations.get(newest).sms.date) {
                newest = i;
            }
        }
        if (newest >= 0) {
            // Only the chosen message gets its id set, because the thread row stores that id as
            // conversationId.
            conversations.get(newest).id = ids.get(newest);
            writeThread(conversations.get(newest), threadId);
        }
    }

    /** Stores one message and brings its thread's row up to it; returns the message's id. */
    @Transaction
    public long insertWithThread(Conversations conversation) {
        // The id is set before updateThread so the thread row points at the new message.
        conversation.id = insert(conversation);
        updateThread(conversation);
        return conversation.id;
    }

    /**
     * Writes the thread's row from this message unless the row already shows a newer one. The
     * folder flags (mute, archive, block, pin) of an existing row stay.
     */
    @Transaction
    public void updateThread(Conversations conversation) {
        writeThread(conversation, conversation.sms.threadId);
    }

    /**
     * Deletes one message. When it was the one its thread's row shows, the row shows the newest
     * message left instead, or goes when the thread is empty.
     */
    @Transaction
    public void deleteWithThread(Conversations conversation) {
        delete(conversation);
        int threadId = conversation.sms.threadId;
        Threads thread = getThread(threadId);
        // A missing row, or one that shows another message, is left as it was.
        if (thread == null || thread.conversationId != conversation.id) {
            return;
        }
        // Read after the delete, so the removed message cannot come back as the newest.
        Conversations newest = getNewest(threadId);
        if (newest == null) {
            deleteThread(threadId);
        } else {
            // older=true skips the date check, so the row takes this message whatever its date.
            writeThread(newest, threadId, true);
        }
    }

    private void writeThread(Conversations conversation, int threadId) {
        writeThread(conversation, threadId, false);
    }

    private void writeThread(Conversations conversation, int threadId, boolean older) {
        Threads thread = getThread(threadId);
        if (thread == null) {
            thread = new Threads();
            thread.threadId = threadId;
        } else if (!older && thread.date > conversation.sms.date) {
            return;
        }
        // Only these fields change; the rest of a loaded row is written back through REPLACE as it
        // was read.
        thread.address = conversation.sms.address;
        thread.snippet = conversation.sms.body;
        thread.date = conversation.sms.date;
        thread.type = conversation.sms.type;
        thread.conversationId = conversation.id;
        thread.isMms = conversation.mms != null;
        // The thread counts as unread only for an inbox message with read 0, so a sent or read
        // message leaves it read.
        thread.unread = conversation.sms.type == Telephony.Sms.MESSAGE_TYPE_INBOX && conversation.sms.read == 0;
        insertThread(thread);
    }
}
