/*
 * Moves version 13 to 14 by dropping chat_messages and files and recreating them with every column
 * nullable except id and message_id, so all stored rows of both tables are lost.
 */
package com.seldevex.dap.mobile.storage.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object MigrationFrom13To14 : Migration(13, 14) {

    override fun migrate(db: SupportSQLiteDatabase) {
        // Without IF EXISTS, migrate throws if either table is missing.
        db.execSQL("DROP TABLE chat_messages")
        db.execSQL("DROP TABLE files")
        db.execSQL("CREATE TABLE IF NOT EXISTS `chat_messages` (`id` INTEGER NOT NULL, `date` TEXT, `role` TEXT, `avatarUrl` TEXT, `text` TEXT, `userName` TEXT, `lastName` TEXT, `firstName` TEXT, `userId` TEXT, PRIMARY KEY (`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `files` (`id` INTEGER NOT NULL, `message_id` INTEGER NOT NULL, `url` TEXT, `contentType` TEXT, `name` TEXT,`imageUri` TEXT, PRIMARY KEY (`id`))")

    }

}
