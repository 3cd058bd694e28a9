/*
 * Moves a version 11 database to 12 by adding the chat_messages and files tables, with every
 * column declared NOT NULL.
 */
package com.seldevex.dap.mobile.storage.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object MigrationFrom11To12 : Migration(11, 12) {

    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `chat_messages` (`id` INTEGER NOT NULL, `date` TEXT NOT NULL, `role` TEXT NOT NULL, `avatarUrl` TEXT NOT NULL, `text` TEXT NOT NULL, `userName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `firstName` TEXT NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY (`id`))")
        // message_id carries no foreign key, so the schema does not tie a row in files to a
        // chat_messages row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `files` (`id` INTEGER NOT NULL, `message_id` INTEGER NOT NULL, `url` TEXT NOT NULL, `contentType` TEXT NOT NULL, `name` TEXT NOT NULL,`imageUri` TEXT NOT NULL, PRIMARY KEY (`id`))")

    }

}
