/*
 * A Room entity for one row of the thread list; ThreadsDao filters and orders these rows by date
 * and by the folder flags.
 */
package com.beltaria.smswithoutborders_libsmsmms.data.entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One thread of the home screen: the thread id of the phone's store, the other party's address,
 * and the snippet, date and type of its newest message (conversationId is that message's
 * Conversations.id), with the folder flags.
 */
@Entity(tableName = "Threads")
public class Threads {
    @PrimaryKey
    public int threadId;
    public String address;
    public String snippet;
    public long date;
    public int type;
    public long conversationId;
    public boolean isMms;
    public boolean isMute;
    public boolean isArchive;
    public boolean isBlocked;
    public boolean unread;
    public boolean isPinned;
}
