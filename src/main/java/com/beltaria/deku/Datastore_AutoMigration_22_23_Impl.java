/*
 * Upgrades schema version 22 to 23 by renaming GatewayClient to RemoteListeners, keeping its rows
 * and columns. It then runs the post-migration hook of Datastore.Migrate22To23.
 */
package com.beltaria.deku;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Datastore_AutoMigration_22_23_Impl extends Migration {
  private final AutoMigrationSpec callback = new Datastore.Migrate22To23();

  public Datastore_AutoMigration_22_23_Impl() {
    super(22, 23);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `GatewayClient` RENAME TO `RemoteListeners`");
    // The hook sees the table only under its new name, RemoteListeners.
    callback.onPostMigrate(db);
  }
}
