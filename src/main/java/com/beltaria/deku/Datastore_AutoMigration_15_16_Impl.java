/*
 * Upgrades schema version 15 to 16 by adding subscription_id to ThreadedConversations.
 */
package com.beltaria.deku;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Datastore_AutoMigration_15_16_Impl extends Migration {
  public Datastore_AutoMigration_15_16_Impl() {
    super(15, 16);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // Existing rows get the default -1 rather than 0. A NOT NULL added column needs some non-null
    // default.
    db.execSQL("ALTER TABLE `ThreadedConversations` ADD COLUMN `subscription_id` INTEGER NOT NULL DEFAULT -1");
  }
}
