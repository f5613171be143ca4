/*
 * Upgrades the Room database from schema version 10 to 11 by adding the GatewayClientProjects
 * table. Room applies it when the stored version is 10.
 */
package com.beltaria.deku;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Datastore_AutoMigration_10_11_Impl extends Migration {
  public Datastore_AutoMigration_10_11_Impl() {
    super(10, 11);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // IF NOT EXISTS lets this run without error if the table is already there. No rows are copied
    // in, so the table starts empty.
    db.execSQL("CREATE TABLE IF NOT EXISTS `GatewayClientProjects` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gatewayClientId` INTEGER NOT NULL, `name` TEXT, `binding1Name` TEXT, `binding2Name` TEXT)");
  }
}
