/*
 * Adds an mmsContentUri text column to Conversation as the schema step from version 26 to 27.
 */
package com.beltaria.deku;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

final class Datastore_AutoMigration_26_27_Impl extends Migration {

    public Datastore_AutoMigration_26_27_Impl() {
        super(26,27);
    }

    @Override
    public void migrate(@androidx.annotation.NonNull SQLiteConnection connection) {
        // Existing rows take the empty-string default rather than NULL.
        SQLite.execSQL(connection, "ALTER TABLE `Conversation` ADD COLUMN `mmsContentUri` TEXT DEFAULT ''");
    }
}
