/*
 * One in-memory SQLite database backs all three authorities and is created when register sets up a
 * new provider. Nothing outlives the next register call, unlike the phone's provider, which keeps
 * messages on disk.
 */
package stubs.telephony

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.net.Uri
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowContentResolver

/**
 * Stands in for the phone's Telephony SMS/MMS provider, which Robolectric lacks: an SQLite store
 * under the authorities sms, mms and mms-sms with only the tables, columns and calls the app uses.
 * content://sms (query, insert; an insert without thread_id gets its address's thread),
 * content://mms (query, insert), content://mms/part (query), content://mms/#/part (insert),
 * content://mms/#/addr (query, insert), content://mms-sms/threadID?recipient=a (the thread id of
 * the recipients, made on first use, as Telephony.Threads.getOrCreateThreadId asks),
 * content://mms-sms/conversations/# (delete: the SMS and MMS of the thread). Queries of sms and mms
 * need READ_SMS.
 */
class TelephonyProvider : ContentProvider() {
    companion object {
        /** Registers a new, empty provider under the three authorities. */
        fun register(): TelephonyProvider {
            val provider = Robolectric.setupContentProvider(TelephonyProvider::class.java, "sms")
            ShadowContentResolver.registerProviderInternal("mms", provider)
            ShadowContentResolver.registerProviderInternal("mms-sms", provider)
            return provider
        }
    }

    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = object : SQLiteOpenHelper(context, null, null, 1) {
            override fun onCreate(db: SQLiteDatabase) {
                db.execSQL("CREATE TABLE threads (_id INTEGER PRIMARY KEY AUTOINCREMENT, recipients TEXT UNIQUE)")
                db.execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY AUTOINCREMENT, thread_id INTEGER, address TEXT, " +
                    "date INTEGER, date_sent INTEGER DEFAULT 0, read INTEGER DEFAULT 0, status INTEGER DEFAULT -1, " +
                    "type INTEGER, body TEXT, sub_id INTEGER DEFAULT -1)")
                db.execSQL("CREATE TABLE mms (_id INTEGER PRIMARY KEY AUTOINCREMENT, thread_id INTEGER, date INTEGER, " +
                    "date_sent INTEGER DEFAULT 0, msg_box INTEGER, read INTEGER DEFAULT 0, m_type INTEGER, sub TEXT, ct_t TEXT)")
                db.execSQL("CREATE TABLE part (_id INTEGER PRIMARY KEY AUTOINCREMENT, mid INTEGER, ct TEXT, text TEXT, name TEXT)")
                db.execSQL("CREATE TABLE addr (_id INTEGER PRIMARY KEY AUTOINCREMENT, msg_id INTEGER, address TEXT, type INTEGER)")
            }

            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        }.writableDatabase
        return true
    }

    /** The table of a uri and the row filter its path implies (mms/#/part, mms/#/addr). */
    private fun route(uri: Uri): Pair<String, Pair<String, String>?> {
        val path = uri.pathSegments
        return when {
            uri.authority == "mms-sms" && path == listOf("threadID") -> "threads" to null
            uri.authority == "mms-sms" && path.size == 2 && path[0] == "conversations" -> "conversations" to ("thread_id" to path[1])
            uri.authority == "sms" && path.isEmpty() -> "sms" to null
            uri.authority == "mms" && path.isEmpty() -> "mms" to null
            uri.authority == "mms" && path == listOf("part") -> "part" to null
            uri.authority == "mms" && path.size == 2 && path[1] == "part" -> "part" to ("mid" to path[0])
            uri.authority == "mms" && path.size == 2 && path[1] == "addr" -> "addr" to ("msg_id" to path[0])
            else -> throw IllegalArgumentException("Unknown URI $uri")
        }
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        val (table, filter) = route(uri)
        // As the phone's provider does, reading SMS and MMS needs READ_SMS.
        if (uri.authority != "mms-sms" && context!!.checkCallingOrSelfPermission(Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED)
            throw SecurityException("Permission Denial: reading ${uri.authority} requires READ_SMS")
        if (table == "threads") {
            val recipients = uri.getQueryParameters("recipient").sorted().joinToString(" ")
            db.insertWithOnConflict("threads", null, ContentValues().apply { put("recipients", recipients) }, SQLiteDatabase.CONFLICT_IGNORE)
            return db.query("threads", arrayOf("_id"), "recipients = ?", arrayOf(recipients), null, null, null)
        }
        val where = listOfNotNull(selection, filter?.let { "${it.first} = ?" }).joinToString(" AND ") { "($it)" }
        val args = (selectionArgs ?: emptyArray()) + listOfNotNull(filter?.second)
        return db.query(table, projection, where.ifEmpty { null }, args, null, null, sortOrder)
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val (table, filter) = route(uri)
        val row = ContentValues(values)
        filter?.let { row.put(it.first, it.second) }
        if (table == "sms" && !row.containsKey("thread_id")) {
            val threadUri = Uri.parse("content://mms-sms/threadID?recipient=" + Uri.encode(row.getAsString("address")))
            query(threadUri, null, null, null, null).use { it.moveToFirst(); row.put("thread_id", it.getLong(0)) }
        }
        return Uri.withAppendedPath(uri, db.insertOrThrow(table, null, row).toString())
    }

    /**
     * Every update throws here, while the platform's provider updates messages, for instance to
     * mark them read.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) =
        throw UnsupportedOperationException()

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        val (table, filter) = route(uri)
        // Only whole-thread deletes are served here; the platform's provider also deletes single
        // messages by their uri.
        if (table != "conversations" || filter == null) throw UnsupportedOperationException()
        return listOf("sms", "mms").sumOf { db.delete(it, "${filter.first} = ?", arrayOf(filter.second)) }
    }

    /**
     * Always null here, while the platform's provider names MIME types for its uris.
     */
    override fun getType(uri: Uri): String? = null
}
