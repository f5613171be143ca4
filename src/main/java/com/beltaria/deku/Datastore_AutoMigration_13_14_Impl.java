/*
 * Upgrades schema version 13 to 14 by adding twelve nullable columns to GatewayServer. Seven carry
 * the smtp_ prefix and five the ftp_ prefix. Rows that already exist read NULL in each new column
 * until something writes to it.
 */
package com.beltaria.deku;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Datastore_AutoMigration_13_14_Impl extends Migration {
  public Datastore_AutoMigration_13_14_Impl() {
    super(13, 14);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // SQLite's ALTER TABLE adds one column per statement, so each setting gets its own call, run
    // in the order listed.
    db.execSQL("ALTER TABLE `GatewayServer` ADD COLUMN `smtp_host` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `GatewayServer` ADD COLUMN `smtp_username` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `GatewayServer` ADD COLUMN `smtp_password` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `GatewayServer` ADD COLUMN `smtp_from` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `GatewayServer` ADD COLUMN `smtp_recipient` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `GatewayServer` ADD COLUMN `smtp_subject` TEXT DEFAULT NULL");
    // smtp_port is the only INTEGER column in this set and the rest are TEXT. None is NOT NULL, so
    // a NULL default is allowed.
    db.execSQL("ALTER TABLE `GatewayServer` ADD COLUMN `smtp_port` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `GatewayServer` ADD COLUMN `ftp_host` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `GatewayServer` ADD COLUMN `ftp_username` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `GatewayServer` ADD COLUMN `ftp_password` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `GatewayServer` ADD COLUMN `ftp_remote_path` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `GatewayServer` ADD COLUMN `ftp_working_directory` TEXT DEFAULT NULL");
  }
}
