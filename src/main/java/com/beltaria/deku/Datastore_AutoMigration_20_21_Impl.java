/*
 * Upgrades schema version 20 to 21. It drops ConversationsThreadsEncryption and creates an empty
 * ThreadsConfigurations table with a unique index on threadId. It then runs the post-migration
 * hook of Datastore.Migrate20To21.
 */
package com.beltaria.deku;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Datastore_AutoMigration_20_21_Impl extends Migration {
  private final AutoMigrationSpec callback = new Datastore.Migrate20To21();

  public Datastore_AutoMigration_20_21_Impl() {
    super(20, 21);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("DROP TABLE `ConversationsThreadsEncryption`");
    db.execSQL("CREATE TABLE IF NOT EXISTS `ThreadsConfigurations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `threadId` TEXT, `isMute` INTEGER NOT NULL, `isArchive` INTEGER NOT NULL)");
    // The unique index lets each non-null threadId appear at most once. SQLite still allows
    // several rows whose threadId is NULL.
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ThreadsConfigurations_threadId` ON `ThreadsConfigurations` (`threadId`)");
    // The hook runs after the table and index exist, so any rows it writes must respect the index.
    callback.onPostMigrate(db);
  }
}
