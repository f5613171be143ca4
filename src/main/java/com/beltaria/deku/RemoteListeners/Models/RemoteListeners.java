/*
 * Room entity with one remote listener's connection settings, its project exchange and binding
 * names, and its activation flag and state. The connection service copies host, port, virtual
 * host, credentials, heartbeat and timeout into a RabbitMQ ConnectionFactory. It consumes the
 * listener's queues only while activated is true.
 */
package com.beltaria.deku.RemoteListeners.Models;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.rabbitmq.client.ConnectionFactory;

/**
 * A RabbitMQ server that messages to send are taken from. Its columns are those of migration
 * 14->15; migration 22->23 renamed the table to RemoteListeners.
 */
@Entity
public class RemoteListeners {
    /**
     * Stays 0 until the row is inserted; RemoteListenersViewModel.save uses 0 to tell a new
     * listener from a stored one.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;

    public long date;

    public String hostUrl;

    public String username;

    public String password;

    public int port;

    public String friendlyConnectionName;

    public String virtualHost;

    /** Milliseconds. */
    public int connectionTimeout = ConnectionFactory.DEFAULT_CONNECTION_TIMEOUT;

    /**
     * The service applies it with basicQos only when it is above 0; otherwise no per-channel
     * prefetch limit is set.
     */
    public int prefetch_count;

    /** Seconds. */
    public int heartbeat = ConnectionFactory.DEFAULT_HEARTBEAT;

    @NonNull
    public String protocol = "amqp";

    public String projectName;

    public String projectBinding;

    public String projectBinding2;

    /**
     * The SQL default of 0, false, applies to rows written without this column, such as by a
     * migration.
     */
    @ColumnInfo(defaultValue = "0")
    public boolean activated;

    @ColumnInfo(defaultValue = "0")
    public int state;
}
