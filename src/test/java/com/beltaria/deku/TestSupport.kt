/*
 * Shared helpers for the tests: database reads, polling, Compose lookups, Datastore reset, a
 * ready-made received message, and SMS delivery through the app's own broadcast receivers.
 * Delivery builds a 3GPP SMS-DELIVER PDU in pdu and broadcasts it with deliver. The private
 * context is a getter, read anew on each use, because Robolectric runs each test with a new
 * Application.
 */
package com.beltaria.deku

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.provider.Telephony
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ApplicationProvider
import com.beltaria.smswithoutborders_libsmsmms.data.entities.Conversations
import com.beltaria.smswithoutborders_libsmsmms.data.entities.Sms
import com.beltaria.smswithoutborders_libsmsmms.extensions.context.getDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

// Helpers the tests share (not a test class: Surefire runs only *Test classes).

private val context get() = ApplicationProvider.getApplicationContext<Application>()

/** The rows [sql] selects from the app's message database, each its columns joined by "|". */
fun rows(sql: String): List<String> =
    context.getDatabase().openHelper.readableDatabase.query(sql).use { c ->
        List(c.count) { c.moveToNext(); (0 until c.columnCount).joinToString("|") { c.getString(it) ?: "null" } }
    }

/**
 * Waits up to 20 s for [condition], letting the main looper run meanwhile; a Compose test passes
 * its rule, whose idling also lets Compose recompose.
 */
fun waitFor(compose: ComposeTestRule? = null, condition: () -> Boolean) {
    // The deadline is checked after the condition, so a condition that turns true on the last pass
    // still passes; fail throws, which ends the loop.
    val end = System.currentTimeMillis() + 20_000
    while (true) {
        // Idling runs queued main-thread work, such as broadcast receivers, before each check.
        if (compose != null) compose.waitForIdle() else shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        if (System.currentTimeMillis() > end) fail("timed out")
        Thread.sleep(20)
    }
}

/**
 * True when at least one node matches, without the failure that onNode gives when none does.
 */
fun ComposeTestRule.shown(matcher: SemanticsMatcher) = onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()

fun ComposeTestRule.shown(text: String) = shown(hasText(text))

/** Runs [block] off the main thread, the test's thread, where Room refuses queries. */
fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

/** Closes and forgets the app's Datastore, a singleton that would outlive each test's application. */
fun forgetDatastore() {
    // Closing first releases the old database before the reference to it is dropped.
    Datastore.datastore?.close()
    Datastore.datastore = null
}

/** A received message of thread [threadId] as the app stores it, with the payload [data] of a data SMS. */
fun received(threadId: Int, address: String, body: String?, date: Long = 0, data: ByteArray? = null) =
    Conversations(0, Sms(null, threadId, address, null, date, date, null, 1, -1, 1, null, null, body, null, 0, -1, null, null, 1),
        null, data, null, null, null, null, null)

/** Delivers a text from [from] as the platform does to the default SMS app (SMS_DELIVER, UCS-2). */
fun deliverText(from: String, text: String) =
    deliver(Telephony.Sms.Intents.SMS_DELIVER_ACTION, pdu(from, 8, byteArrayOf(), text.toByteArray(Charsets.UTF_16BE)))

/**
 * Delivers a data SMS from [from] to port 8200 (the key port), as the platform broadcasts it but
 * for the intent's data sms://localhost:8200: Robolectric registers manifest receivers by their
 * actions alone.
 */
fun deliverData(from: String, data: ByteArray) =
    deliver(Telephony.Sms.Intents.DATA_SMS_RECEIVED_ACTION, pdu(from, 4, byteArrayOf(6, 5, 4, 0x20, 0x08, 0, 0), data))

private fun deliver(action: String, pdu: ByteArray) {
    // The receivers accept only a sender holding BROADCAST_SMS, as the platform does.
    shadowOf(context).grantPermissions(Manifest.permission.BROADCAST_SMS)
    // setPackage limits the broadcast to this app's receivers; pdus holds the single PDU, and
    // format marks it as 3GPP for parsing.
    context.sendBroadcast(Intent(action).setPackage(context.packageName)
        .putExtra("format", "3gpp").putExtra("pdus", arrayOf(pdu)))
}

/**
 * An SMS-DELIVER PDU from the international number [from], sent 2025-01-02 03:04:05 UTC: [dcs] 4
 * (8-bit data) or 8 (UCS-2), user data header [udh], user data [ud].
 */
private fun pdu(from: String, dcs: Int, udh: ByteArray, ud: ByteArray): ByteArray {
    val digits = from.removePrefix("+")
    // The digits go two per byte, each pair swapped, with F padding when the count is odd:
    // 15550100 gives 51 55 10 00, and 123 would give 21 F3.
    val address = digits.padEnd(digits.length + digits.length % 2, 'F').chunked(2)
        .map { "${it[1]}${it[0]}".toInt(16).toByte() }.toByteArray()
    // The byte after the leading 0 depends only on whether a header is given, and the length octet
    // counts digits, not bytes, so 15550100 gives 8. The user data length is also one byte, so
    // header and data together must stay within 255 bytes; Hi there in UCS-2 is 16.
    return byteArrayOf(0, (if (udh.isEmpty()) 0x04 else 0x44).toByte(), digits.length.toByte(), 0x91.toByte()) +
        address + byteArrayOf(0, dcs.toByte(), 0x52, 0x10, 0x20, 0x30, 0x40, 0x50, 0) +
        byteArrayOf((udh.size + ud.size).toByte()) + udh + ud
}
