/*
 * Steps the schema from version 28 to 29 by dropping Archive, Conversation and
 * ThreadsConfigurations with all their rows, then calls a post-migrate hook.
 */
package com.beltaria.deku;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

final class Datastore_AutoMigration_28_29_Impl extends Migration {

    private final AutoMigrationSpec callback = new Datastore.Migrate28To29();

    public Datastore_AutoMigration_28_29_Impl() {
        super(28,29);
    }

    @Override
    public void migrate(@androidx.annotation.NonNull SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE `Archive`");
        SQLite.execSQL(connection, "DROP TABLE `Conversation`");
        SQLite.execSQL(connection, "DROP TABLE `ThreadsConfigurations`");
        // The hook runs after the drops, so it sees the schema without those three tables.
        callback.onPostMigrate(connection);
    }
}
