/*
 * Upgrades schema version 11 to 12 by adding two integer flag columns to ThreadedConversations.
 */
package com.beltaria.deku;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Datastore_AutoMigration_11_12_Impl extends Migration {
  public Datastore_AutoMigration_11_12_Impl() {
    super(11, 12);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // SQLite requires a non-null default when ALTER TABLE adds a NOT NULL column, so existing rows
    // get 0.
    db.execSQL("ALTER TABLE `ThreadedConversations` ADD COLUMN `is_secured` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE `ThreadedConversations` ADD COLUMN `is_mute` INTEGER NOT NULL DEFAULT 0");
  }
}
