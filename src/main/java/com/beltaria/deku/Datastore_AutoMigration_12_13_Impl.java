/*
 * Upgrades schema version 12 to 13 by adding the isSelf column to ThreadedConversations.
 */
package com.beltaria.deku;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Datastore_AutoMigration_12_13_Impl extends Migration {
  public Datastore_AutoMigration_12_13_Impl() {
    super(12, 13);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // Existing rows take the default 0, because a NOT NULL column added by ALTER TABLE needs a
    // non-null default.
    db.execSQL("ALTER TABLE `ThreadedConversations` ADD COLUMN `isSelf` INTEGER NOT NULL DEFAULT 0");
  }
}
