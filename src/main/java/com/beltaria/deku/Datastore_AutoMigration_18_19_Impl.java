/*
 * Upgrades schema version 18 to 19 by adding four integer flag columns to Conversation:
 * isArchived, isBlocked, isMute and isSecured.
 */
package com.beltaria.deku;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Datastore_AutoMigration_18_19_Impl extends Migration {
  public Datastore_AutoMigration_18_19_Impl() {
    super(18, 19);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // Each column is NOT NULL with default 0, so every existing row starts with all four flags at
    // 0. ALTER TABLE adds one column per statement.
    db.execSQL("ALTER TABLE `Conversation` ADD COLUMN `isArchived` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE `Conversation` ADD COLUMN `isBlocked` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE `Conversation` ADD COLUMN `isMute` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE `Conversation` ADD COLUMN `isSecured` INTEGER NOT NULL DEFAULT 0");
  }
}
