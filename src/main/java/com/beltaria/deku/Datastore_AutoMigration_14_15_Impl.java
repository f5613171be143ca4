/*
 * Upgrades schema version 14 to 15 by rebuilding GatewayClient with two extra columns, activated
 * and state. It builds a replacement table, copies the rows into it, drops the original and
 * renames the replacement into its place. This order must be kept.
 */
package com.beltaria.deku;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Datastore_AutoMigration_14_15_Impl extends Migration {
  public Datastore_AutoMigration_14_15_Impl() {
    super(14, 15);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // The replacement holds all fifteen old columns plus activated and state, both NOT NULL with
    // default 0.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_GatewayClient` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` INTEGER NOT NULL, `hostUrl` TEXT, `username` TEXT, `password` TEXT, `port` INTEGER NOT NULL, `friendlyConnectionName` TEXT, `virtualHost` TEXT, `connectionTimeout` INTEGER NOT NULL, `prefetch_count` INTEGER NOT NULL, `heartbeat` INTEGER NOT NULL, `protocol` TEXT NOT NULL, `projectName` TEXT, `projectBinding` TEXT, `projectBinding2` TEXT, `activated` INTEGER NOT NULL DEFAULT 0, `state` INTEGER NOT NULL DEFAULT 0)");
    // Only the fifteen shared columns are named, so every copied row takes activated = 0 and state
    // = 0. Copying id keeps each row's key unchanged.
    db.execSQL("INSERT INTO `_new_GatewayClient` (`id`,`date`,`hostUrl`,`username`,`password`,`port`,`friendlyConnectionName`,`virtualHost`,`connectionTimeout`,`prefetch_count`,`heartbeat`,`protocol`,`projectName`,`projectBinding`,`projectBinding2`) SELECT `id`,`date`,`hostUrl`,`username`,`password`,`port`,`friendlyConnectionName`,`virtualHost`,`connectionTimeout`,`prefetch_count`,`heartbeat`,`protocol`,`projectName`,`projectBinding`,`projectBinding2` FROM `GatewayClient`");
    // The original must be dropped before the rename, since GatewayClient would otherwise still be
    // taken.
    db.execSQL("DROP TABLE `GatewayClient`");
    db.execSQL("ALTER TABLE `_new_GatewayClient` RENAME TO `GatewayClient`");
  }
}
