/*
 * Moves version 18 to 19 by adding a nullable clientId to user, and existing rows read 0 from its
 * default.
 */
package com.seldevex.dap.mobile.storage.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object MigrationFrom18To19 : Migration(18, 19) {

    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE user ADD COLUMN clientId INTEGER DEFAULT 0")
    }
}
