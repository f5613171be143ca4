/*
 * Upgrades schema version 16 to 17 by dropping the CustomKeyStore table, then hands the database
 * to the post-migration hook of Datastore.Migrate16To17.
 */
package com.beltaria.deku;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Datastore_AutoMigration_16_17_Impl extends Migration {
  private final AutoMigrationSpec callback = new Datastore.Migrate16To17();

  public Datastore_AutoMigration_16_17_Impl() {
    super(16, 17);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("DROP TABLE `CustomKeyStore`");
    // The hook runs after the drop, so it sees the schema without CustomKeyStore.
    callback.onPostMigrate(db);
  }
}
