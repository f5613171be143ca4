/*
 * Rebuilds GatewayServer again for the step from schema version 30 to 31. It uses the same create,
 * copy, drop and rename sequence as the step from 29 to 30.
 */
package com.beltaria.deku;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

final class Datastore_AutoMigration_30_31_Impl extends Migration {

    public Datastore_AutoMigration_30_31_Impl() {
        super(30, 31);
    }

    @Override
    public void migrate(@androidx.annotation.NonNull SQLiteConnection connection) {
        // Rebuilds GatewayServer with smtp_recipient before smtp_from and a nullable smtp_port.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `_new_GatewayServer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `URL` TEXT, `protocol` TEXT, `tag` TEXT NOT NULL, `format` TEXT, `date` INTEGER, `smtp_host` TEXT, `smtp_username` TEXT, `smtp_password` TEXT, `smtp_recipient` TEXT, `smtp_from` TEXT, `smtp_subject` TEXT, `smtp_port` INTEGER, `ftp_host` TEXT, `ftp_username` TEXT, `ftp_password` TEXT, `ftp_remote_path` TEXT, `ftp_working_directory` TEXT)");
        // Both column lists match by name, so reordering smtp_recipient and smtp_from moves no
        // data between them. Ids are copied explicitly, so existing keys stay the same.
        SQLite.execSQL(connection, "INSERT INTO `_new_GatewayServer` (`id`,`URL`,`protocol`,`tag`,`format`,`date`,`smtp_host`,`smtp_username`,`smtp_password`,`smtp_recipient`,`smtp_from`,`smtp_subject`,`smtp_port`,`ftp_host`,`ftp_username`,`ftp_password`,`ftp_remote_path`,`ftp_working_directory`) SELECT `id`,`URL`,`protocol`,`tag`,`format`,`date`,`smtp_host`,`smtp_username`,`smtp_password`,`smtp_recipient`,`smtp_from`,`smtp_subject`,`smtp_port`,`ftp_host`,`ftp_username`,`ftp_password`,`ftp_remote_path`,`ftp_working_directory` FROM `GatewayServer`");
        // The old table goes only after the copy has run, and before the rename, which would fail
        // while GatewayServer still exists.
        SQLite.execSQL(connection, "DROP TABLE `GatewayServer`");
        SQLite.execSQL(connection, "ALTER TABLE `_new_GatewayServer` RENAME TO `GatewayServer`");
    }
}
