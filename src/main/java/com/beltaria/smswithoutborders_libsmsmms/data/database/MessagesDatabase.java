/*
 * A Room database holds the Conversations and Threads tables in the file smsmms.db, and a
 * process-wide holder keeps one open instance of it. getInstance builds the database on first use.
 * It rebuilds the database when called with a different application context, closing the old one
 * first.
 */
package com.beltaria.smswithoutborders_libsmsmms.data.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.beltaria.smswithoutborders_libsmsmms.data.dao.ConversationsDao;
import com.beltaria.smswithoutborders_libsmsmms.data.dao.ThreadsDao;
import com.beltaria.smswithoutborders_libsmsmms.data.entities.Conversations;
import com.beltaria.smswithoutborders_libsmsmms.data.entities.Threads;

/**
 * The messages of the app: every SMS/MMS as a Conversations row and one Threads row per thread.
 * Reached through Context.getDatabase().
 */
@Database(entities = {Conversations.class, Threads.class}, version = 1, exportSchema = false)
public abstract class MessagesDatabase extends RoomDatabase {
    private static MessagesDatabase instance;
    // The application context the instance was built with; it is compared by identity to detect a
    // new one.
    private static Context instanceContext;

    public abstract ConversationsDao conversationsDao();

    public abstract ThreadsDao threadsDao();

    /**
     * One open database per application context; another one (each test under Robolectric has
     * its own) closes the old database and opens it anew.
     */
    public static synchronized MessagesDatabase getInstance(Context context) {
        // The context is narrowed to the application context first, so the activities and services
        // of one app share the instance instead of each forcing a rebuild.
        Context application = context.getApplicationContext();
        if (instance == null || instanceContext != application) {
            if (instance != null) {
                instance.close();
            }
            instance = Room.databaseBuilder(application, MessagesDatabase.class, "smsmms.db").build();
            instanceContext = application;
        }
        return instance;
    }
}
