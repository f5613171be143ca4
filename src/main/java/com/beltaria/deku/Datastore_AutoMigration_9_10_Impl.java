/*
 * Upgrades schema version 9 to 10 by adding the TEXT column _mk to Conversation.
 */
package com.beltaria.deku;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Datastore_AutoMigration_9_10_Impl extends Migration {
  public Datastore_AutoMigration_9_10_Impl() {
    super(9, 10);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // The column allows NULL, so existing rows simply read NULL.
    db.execSQL("ALTER TABLE `Conversation` ADD COLUMN `_mk` TEXT DEFAULT NULL");
  }
}
