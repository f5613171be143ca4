/*
 * Upgrades schema version 19 to 20. It drops ThreadedConversations, then rebuilds Conversation,
 * and last runs the post-migration hook of Datastore.Migrate19To20. Conversation first gains
 * isData and is then copied into a replacement table. The replacement keeps isArchived and isData
 * but has no isBlocked, isMute or isSecured columns. It then gets a unique index on message_id.
 */
package com.beltaria.deku;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Datastore_AutoMigration_19_20_Impl extends Migration {
  private final AutoMigrationSpec callback = new Datastore.Migrate19To20();

  public Datastore_AutoMigration_19_20_Impl() {
    super(19, 20);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("DROP TABLE `ThreadedConversations`");
    // isData is added to the old table, but the copy below does not select it. Each copied row
    // therefore gets isData = 0 from the replacement table's default.
    db.execSQL("ALTER TABLE `Conversation` ADD COLUMN `isData` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_Conversation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message_id` TEXT, `thread_id` TEXT, `date` TEXT, `date_sent` TEXT, `type` INTEGER NOT NULL, `num_segments` INTEGER NOT NULL, `subscription_id` INTEGER NOT NULL, `status` INTEGER NOT NULL, `error_code` INTEGER NOT NULL, `read` INTEGER NOT NULL, `is_encrypted` INTEGER NOT NULL, `is_key` INTEGER NOT NULL, `is_image` INTEGER NOT NULL, `formatted_date` TEXT, `address` TEXT, `text` TEXT, `data` TEXT, `_mk` TEXT, `isArchived` INTEGER NOT NULL DEFAULT 0, `isData` INTEGER NOT NULL DEFAULT 0)");
    // Only columns present in both tables are copied, so any values stored in isBlocked, isMute
    // and isSecured are discarded here.
    db.execSQL("INSERT INTO `_new_Conversation` (`id`,`message_id`,`thread_id`,`date`,`date_sent`,`type`,`num_segments`,`subscription_id`,`status`,`error_code`,`read`,`is_encrypted`,`is_key`,`is_image`,`formatted_date`,`address`,`text`,`data`,`_mk`,`isArchived`) SELECT `id`,`message_id`,`thread_id`,`date`,`date_sent`,`type`,`num_segments`,`subscription_id`,`status`,`error_code`,`read`,`is_encrypted`,`is_key`,`is_image`,`formatted_date`,`address`,`text`,`data`,`_mk`,`isArchived` FROM `Conversation`");
    db.execSQL("DROP TABLE `Conversation`");
    db.execSQL("ALTER TABLE `_new_Conversation` RENAME TO `Conversation`");
    // The index is created after the rename so that it belongs to Conversation. If two copied rows
    // share a non-null message_id, this statement fails.
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Conversation_message_id` ON `Conversation` (`message_id`)");
    // The hook runs last, against the finished schema.
    callback.onPostMigrate(db);
  }
}
