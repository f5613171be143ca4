/*
 * Adds an mmsImage blob column to Conversation as the schema step from version 24 to 25.
 */
package com.beltaria.deku;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

final class Datastore_AutoMigration_24_25_Impl extends Migration {

    public Datastore_AutoMigration_24_25_Impl() {
        super(24,25);
    }

    @Override
    public void migrate(@androidx.annotation.NonNull SQLiteConnection connection) {
        // Rows already stored read NULL for the new column.
        SQLite.execSQL(connection, "ALTER TABLE `Conversation` ADD COLUMN `mmsImage` BLOB DEFAULT NULL");
    }
}
