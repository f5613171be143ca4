/*
 * Upgrades schema version 23 to 24 by adding isRemoteListener to Conversation.
 */
package com.beltaria.deku;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Datastore_AutoMigration_23_24_Impl extends Migration {
  public Datastore_AutoMigration_23_24_Impl() {
    super(23, 24);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // Existing rows get 0, the non-null default required for an added NOT NULL column.
    db.execSQL("ALTER TABLE `Conversation` ADD COLUMN `isRemoteListener` INTEGER NOT NULL DEFAULT 0");
  }
}
