/*
 * Rebuilds GatewayServer for the step from schema version 29 to 30, because SQLite cannot alter a
 * column's constraints in place. It creates a temporary table, copies every row, drops the old
 * table and renames the new one.
 */
package com.beltaria.deku;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

final class Datastore_AutoMigration_29_30_Impl extends Migration {

    public Datastore_AutoMigration_29_30_Impl() {
        super(29,30);
    }

    @Override
    public void migrate(@androidx.annotation.NonNull SQLiteConnection connection) {
        // smtp_port is declared NOT NULL here, the only column with that rule besides id and tag.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `_new_GatewayServer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `URL` TEXT, `protocol` TEXT, `tag` TEXT NOT NULL, `format` TEXT, `date` INTEGER, `smtp_host` TEXT, `smtp_username` TEXT, `smtp_password` TEXT, `smtp_from` TEXT, `smtp_recipient` TEXT, `smtp_subject` TEXT, `smtp_port` INTEGER NOT NULL, `ftp_host` TEXT, `ftp_username` TEXT, `ftp_password` TEXT, `ftp_remote_path` TEXT, `ftp_working_directory` TEXT)");
        // The new column is NOT NULL; rows without an SMTP port got 0 after the 28->29 migration.
        SQLite.execSQL(connection, "INSERT INTO `_new_GatewayServer` (`id`,`URL`,`protocol`,`tag`,`format`,`date`,`smtp_host`,`smtp_username`,`smtp_password`,`smtp_from`,`smtp_recipient`,`smtp_subject`,`smtp_port`,`ftp_host`,`ftp_username`,`ftp_password`,`ftp_remote_path`,`ftp_working_directory`) SELECT `id`,`URL`,`protocol`,`tag`,`format`,`date`,`smtp_host`,`smtp_username`,`smtp_password`,`smtp_from`,`smtp_recipient`,`smtp_subject`,`smtp_port`,`ftp_host`,`ftp_username`,`ftp_password`,`ftp_remote_path`,`ftp_working_directory` FROM `GatewayServer`");
        // The drop comes only after the copy, so no rows are lost. It must also come before the
        // rename, which needs the GatewayServer name to be free.
        SQLite.execSQL(connection, "DROP TABLE `GatewayServer`");
        SQLite.execSQL(connection, "ALTER TABLE `_new_GatewayServer` RENAME TO `GatewayServer`");
    }
}
