/*
 * Robolectric tests for Datastore. One test writes a schema-version-28 file by hand, then checks
 * that opening it reaches version 31, keeps both gateway server rows and drops three old tables.
 * The other test checks that queues are stored, fetched and deleted per listener id.
 */
package com.beltaria.deku

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.beltaria.deku.RemoteListeners.Models.RemoteListenersQueues
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DatastoreMigrationTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before @After
    fun freshDatastore() = forgetDatastore()

    @Test
    fun version28FileOpensAt31KeepingItsGatewayServers() {
        // The file is built under the name Datastore uses, so getDatastore later opens this file
        // rather than a fresh one.
        context.openOrCreateDatabase(Datastore.DATABASE_NAME, 0, null).apply {
            // These three tables only need to exist, because the final assertion expects the
            // upgrade to remove them.
            for (table in listOf("Archive", "Conversation", "ThreadsConfigurations"))
                execSQL("CREATE TABLE `$table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
            // SMTP and FTP settings are flat prefixed columns here, while the assertions read them
            // back through a nested smtp object.
            execSQL("CREATE TABLE `GatewayServer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `URL` TEXT, `protocol` TEXT, `tag` TEXT, `format` TEXT, `date` INTEGER, `smtp_host` TEXT, `smtp_username` TEXT, `smtp_password` TEXT, `smtp_from` TEXT, `smtp_recipient` TEXT, `smtp_subject` TEXT, `smtp_port` INTEGER, `ftp_host` TEXT, `ftp_username` TEXT, `ftp_password` TEXT, `ftp_remote_path` TEXT, `ftp_working_directory` TEXT)")
            execSQL("CREATE TABLE `RemoteListeners` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` INTEGER NOT NULL, `hostUrl` TEXT, `username` TEXT, `password` TEXT, `port` INTEGER NOT NULL, `friendlyConnectionName` TEXT, `virtualHost` TEXT, `connectionTimeout` INTEGER NOT NULL, `prefetch_count` INTEGER NOT NULL, `heartbeat` INTEGER NOT NULL, `protocol` TEXT NOT NULL, `projectName` TEXT, `projectBinding` TEXT, `projectBinding2` TEXT, `activated` INTEGER NOT NULL DEFAULT 0, `state` INTEGER NOT NULL DEFAULT 0)")
            execSQL("CREATE TABLE `RemoteListenersQueues` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gatewayClientId` INTEGER NOT NULL, `name` TEXT, `binding1Name` TEXT, `binding2Name` TEXT)")
            execSQL("INSERT INTO GatewayServer (id, URL, protocol, tag, format, date, smtp_from, smtp_recipient, smtp_port) VALUES (5, 'http://localhost:8080/sms', 'POST', 'home', 'all', 1700000000000, 'me@localhost', 'you@localhost', 587)")
            // An HTTP server stored without an SMTP port.
            execSQL("INSERT INTO GatewayServer (id, URL, protocol, tag, format, date) VALUES (6, 'http://localhost:8081/in', 'POST', 'lab', 'all', 1700000000001)")
            // Setting version 28 and closing the file before getDatastore runs means the open has
            // to migrate this schema up to 31.
            version = 28
            close()
        }

        val datastore = Datastore.getDatastore(context)
        val servers = io { datastore.gatewayServerDAO().getAllList() }

        assertEquals(31, io { datastore.openHelper.readableDatabase.version })
        // Both rows must come back in id order, including row 6 whose smtp_port is null.
        assertEquals(listOf(5L, 6L), servers.map { it.id })
        with(servers[0]) {
            assertEquals(listOf("http://localhost:8080/sms", "POST", "home", "all"), listOf(URL, protocol, tag, format))
            // listOf<Any> lets the String and Int values share one list, so the port is compared
            // as the Int 587.
            assertEquals(listOf<Any>("me@localhost", "you@localhost", 587), listOf(smtp.from, smtp.recipient, smtp.port))
        }
        assertEquals(0L, io {
            datastore.openHelper.readableDatabase.query("SELECT count(*) FROM sqlite_master WHERE name IN ('Archive', 'Conversation', 'ThreadsConfigurations')")
                .use { it.moveToFirst(); it.getLong(0) }
        })
    }

    @Test
    fun queuesAreStoredFetchedAndDeletedByListener() {
        val dao = Datastore.getDatastore(context).remoteListenersQueuesDao()
        // Builds a queue for a listener id. For example, the name "a" gives binding1Name "a.sim1".
        fun queue(listener: Long, name: String) = RemoteListenersQueues().apply {
            gatewayClientId = listener; this.name = name; binding1Name = "$name.sim1"
        }
        io { dao.insert(listOf(queue(7, "a"), queue(7, "b"), queue(8, "c"))) }

        // Listener 7 must return a and b in this order, and queue c, which belongs to listener 8,
        // must not appear.
        assertEquals(listOf("a" to "a.sim1", "b" to "b.sim1"),
            io { dao.fetchRemoteListenersQueues(7) }.map { it.name to it.binding1Name })

        // Deleting by listener id removes both of listener 7's queues and leaves c under listener
        // 8.
        io { dao.deleteRemoteListenerQueue(7) }
        assertEquals(emptyList<String>(), io { dao.fetchRemoteListenersQueues(7) }.map { it.name })
        assertEquals(listOf("c"), io { dao.fetchRemoteListenersQueues(8) }.map { it.name })
    }
}
