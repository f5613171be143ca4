/*
 * Upgrades schema version 21 to 22 by renaming GatewayClientProjects to RemoteListenersQueues,
 * keeping its rows and columns as they are. It then runs the post-migration hook of
 * Datastore.Migrate21To22.
 */
package com.beltaria.deku;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Datastore_AutoMigration_21_22_Impl extends Migration {
  private final AutoMigrationSpec callback = new Datastore.Migrate21To22();

  public Datastore_AutoMigration_21_22_Impl() {
    super(21, 22);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `GatewayClientProjects` RENAME TO `RemoteListenersQueues`");
    // The hook runs after the rename, so it must use the new table name.
    callback.onPostMigrate(db);
  }
}
