/*
 * Moves version 14 to 15 by dropping chat_messages and files and recreating them with the same
 * nullable columns as the 13 to 14 step, so both tables start empty.
 */
package com.seldevex.dap.mobile.storage.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object MigrationFrom14To15 : Migration(14, 15) {

    override fun migrate(db: SupportSQLiteDatabase) {
        // A plain DROP TABLE throws when the table is absent.
        db.execSQL("DROP TABLE chat_messages")
        db.execSQL("DROP TABLE files")
        db.execSQL("CREATE TABLE IF NOT EXISTS `chat_messages` (`id` INTEGER NOT NULL, `date` TEXT, `role` TEXT, `avatarUrl` TEXT, `text` TEXT, `userName` TEXT, `lastName` TEXT, `firstName` TEXT, `userId` TEXT, PRIMARY KEY (`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `files` (`id` INTEGER NOT NULL, `message_id` INTEGER NOT NULL, `url` TEXT, `contentType` TEXT, `name` TEXT,`imageUri` TEXT, PRIMARY KEY (`id`))")

    }

}
