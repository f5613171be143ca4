/*
 * Upgrades schema version 17 to 18 by adding unread_count to ThreadedConversations.
 */
package com.beltaria.deku;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Datastore_AutoMigration_17_18_Impl extends Migration {
  public Datastore_AutoMigration_17_18_Impl() {
    super(17, 18);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // Existing rows start at 0, the non-null default SQLite requires for an added NOT NULL column.
    db.execSQL("ALTER TABLE `ThreadedConversations` ADD COLUMN `unread_count` INTEGER NOT NULL DEFAULT 0");
  }
}
