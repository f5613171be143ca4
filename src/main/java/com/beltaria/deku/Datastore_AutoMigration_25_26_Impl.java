/*
 * Adds an mmsMimeType text column to Conversation as the schema step from version 25 to 26.
 */
package com.beltaria.deku;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

final class Datastore_AutoMigration_25_26_Impl extends Migration {

    public Datastore_AutoMigration_25_26_Impl() {
        super(25,26);
    }

    @Override
    public void migrate(@androidx.annotation.NonNull SQLiteConnection connection) {
        // Rows already stored get an empty string rather than NULL.
        SQLite.execSQL(connection, "ALTER TABLE `Conversation` ADD COLUMN `mmsMimeType` TEXT DEFAULT ''");
    }
}
