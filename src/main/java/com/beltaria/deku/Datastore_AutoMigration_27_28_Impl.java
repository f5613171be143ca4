/*
 * Adds an mmsContentFilename text column to Conversation as the schema step from version 27 to 28.
 */
package com.beltaria.deku;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

final class Datastore_AutoMigration_27_28_Impl extends Migration {

    public Datastore_AutoMigration_27_28_Impl() {
        super(27,28);
    }

    @Override
    public void migrate(@androidx.annotation.NonNull SQLiteConnection connection) {
        // As with mmsMimeType and mmsContentUri, existing rows default to an empty string.
        SQLite.execSQL(connection, "ALTER TABLE `Conversation` ADD COLUMN `mmsContentFilename` TEXT DEFAULT ''");
    }
}
