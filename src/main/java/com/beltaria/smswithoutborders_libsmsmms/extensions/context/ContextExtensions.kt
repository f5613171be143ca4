/*
 * Reads the phone's SMS and MMS store through the ContentResolver and turns it into this library's
 * entities; it also gives Context access to the app's MessagesDatabase. loadRawThreads lists the
 * threads, and loadRawSmsMmsDb is then called per thread to build its rows. MMS addresses, text
 * and attachments come from extra queries on the addr and part tables. The Cursor helpers at the
 * end read a column by name and return null when it is absent or null.
 */
package com.beltaria.smswithoutborders_libsmsmms.extensions.context

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.Telephony
import com.beltaria.smswithoutborders_libsmsmms.data.database.MessagesDatabase
import com.beltaria.smswithoutborders_libsmsmms.data.entities.Conversations
import com.beltaria.smswithoutborders_libsmsmms.data.entities.Mms
import com.beltaria.smswithoutborders_libsmsmms.data.entities.Sms

/**
 * Goes through getInstance each time, so all callers share the one open database.
 */
fun Context.getDatabase(): MessagesDatabase = MessagesDatabase.getInstance(this)

/**
 * The threads of the phone's SMS/MMS store as (address, thread id), those with SMS first, newest
 * first. The address of a thread that holds only MMS comes from its MMS's sender or recipient.
 */
fun Context.loadRawThreads(): List<Pair<String?, Int>> {
    // A LinkedHashMap keeps insertion order, which gives the result its newest-first order.
    val threads = LinkedHashMap<Int, String?>()
    // Rows come newest first, so putIfAbsent keeps each thread's address from its newest SMS.
    contentResolver.query(
        Telephony.Sms.CONTENT_URI, arrayOf(Telephony.Sms.THREAD_ID, Telephony.Sms.ADDRESS),
        null, null, "${Telephony.Sms.DATE} DESC"
    )?.use { cursor ->
        while (cursor.moveToNext()) threads.putIfAbsent(cursor.getInt(0), cursor.getString(1))
    }
    contentResolver.query(
        Telephony.Mms.CONTENT_URI,
        arrayOf(Telephony.Mms._ID, Telephony.Mms.THREAD_ID, Telephony.Mms.MESSAGE_BOX),
        null, null, "${Telephony.Mms.DATE} DESC"
    )?.use { cursor ->
        while (cursor.moveToNext()) {
            // Only threads that no SMS row named get an address from MMS, and each such thread is
            // looked up once, from its newest MMS.
            if (!threads.containsKey(cursor.getInt(1)))
                threads[cursor.getInt(1)] = mmsAddress(cursor.getLong(0), cursor.getInt(2))
        }
    }
    return threads.map { (threadId, address) -> address to threadId }
}

/**
 * The SMS and MMS of one thread of the phone's store as Conversations rows. An MMS row also gets
 * an sms part (its thread, address, date in milliseconds, box as type, text as body), so that all
 * rows of a thread sort and show alike.
 */
fun Context.loadRawSmsMmsDb(address: String?, threadId: Int): List<Conversations> {
    val conversations = ArrayList<Conversations>()
    val inThread = "thread_id = ?"
    // All columns are requested through a null projection; the Cursor helpers then read each one
    // by name and tolerate missing ones.
    contentResolver.query(Telephony.Sms.CONTENT_URI, null, inThread, arrayOf(threadId.toString()), null)
        ?.use { c ->
            while (c.moveToNext()) {
                // Missing numeric columns become 0, except status, which becomes STATUS_NONE, and
                // sub_id, which becomes -1; nullable fields stay null.
                val sms = Sms(
                    c.long("_id"), threadId, c.string("address") ?: address, c.string("person"),
                    c.long("date") ?: 0, c.long("date_sent") ?: 0, c.string("protocol"), c.int("read") ?: 0,
                    c.int("status") ?: Telephony.Sms.STATUS_NONE, c.int("type") ?: 0, c.string("reply_path_present"), c.string("subject"),
                    c.string("body"), c.string("service_center"), c.int("locked"), c.long("sub_id") ?: -1,
                    c.int("error_code"), c.string("creator"), c.int("seen")
                )
                conversations.add(Conversations(0, sms, null, null, null, null, null, null, null))
            }
        }
    contentResolver.query(Telephony.Mms.CONTENT_URI, null, inThread, arrayOf(threadId.toString()), null)
        ?.use { c ->
            while (c.moveToNext()) {
                val mms = Mms()
                // A field with no matching column is set to null, since the helpers return null
                // for it.
                for (field in Mms::class.java.fields) {
                    field.set(mms, when (field.type) {
                        java.lang.Long::class.java -> c.long(field.name)
                        java.lang.Integer::class.java -> c.int(field.name)
                        else -> c.string(field.name)
                    })
                }
                var text: String? = null
                var contentUri: String? = null
                var mimetype: String? = null
                var filename: String? = null
                // The parts of this MMS in store order: text parts are joined, and the first other
                // part that is not the SMIL layout becomes the attachment.
                contentResolver.query(
                    Uri.parse("content://mms/part"), arrayOf("_id", "ct", "text", "name"),
                    "mid = ?", arrayOf(mms._id.toString()), null
                )?.use { p ->
                    while (p.moveToNext()) {
                        val type = p.getString(1)
                        // Two text parts "a" and "b" give "a\nb"; listOfNotNull drops the null
                        // starting value, so no leading newline appears.
                        if (type == "text/plain") text = listOfNotNull(text, p.getString(2)).joinToString("\n")
                        else if (type != "application/smil" && contentUri == null) {
                            contentUri = "content://mms/part/${p.getLong(0)}"
                            mimetype = type
                            filename = p.getString(3)
                        }
                    }
                }
                // MMS dates are in seconds, so they are scaled by 1000 to compare with SMS dates;
                // e.g. 5 s becomes 5000 ms.
                val sms = Sms(
                    null, threadId, address, null, (mms.date ?: 0) * 1000, (mms.date_sent ?: 0) * 1000, null,
                    mms.read ?: 0, Telephony.Sms.STATUS_NONE, mms.msg_box ?: 0, null, mms.sub, text, null, mms.locked,
                    mms.sub_id ?: -1, null, mms.creator, mms.seen
                )
                // An id of 0 lets Room assign one on insert; smsData and mmsFilepath are left
                // null.
                conversations.add(Conversations(0, sms, mms, null, text, contentUri, mimetype, filename, null))
            }
        }
    return conversations
}

/** The other party of an MMS: its sender (address type 137) when it came in, else its recipient (151). */
private fun Context.mmsAddress(mmsId: Long, box: Int): String? =
    contentResolver.query(
        Uri.parse("content://mms/$mmsId/addr"), arrayOf(Telephony.Mms.Addr.ADDRESS),
        "${Telephony.Mms.Addr.TYPE} = ?", arrayOf(if (box == Telephony.Mms.MESSAGE_BOX_INBOX) "137" else "151"), null
    )?.use { if (it.moveToFirst()) it.getString(0) else null }

// Columns some phones' stores lack read as null.
private fun Cursor.index(column: String) = getColumnIndex(column).takeIf { it >= 0 && !isNull(it) }
/**
 * index returns null for a column that is absent (index -1) or null in this row, so each helper
 * yields null rather than throwing.
 */
private fun Cursor.string(column: String) = index(column)?.let { getString(it) }
private fun Cursor.long(column: String) = index(column)?.let { getLong(it) }
private fun Cursor.int(column: String) = index(column)?.let { getInt(it) }
