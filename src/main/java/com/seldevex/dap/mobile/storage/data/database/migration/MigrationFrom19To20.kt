/*
 * Moves version 19 to 20 by adding oauth, keyed on accessToken, so there is one row per token, and
 * SQLite reads the single-quoted 'oauth' as the table name.
 */
package com.seldevex.dap.mobile.storage.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object MigrationFrom19To20 : Migration(19, 20) {

    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS 'oauth' (`accessToken` TEXT NOT NULL, `refreshToken` TEXT NOT NULL, PRIMARY KEY (`accessToken`))")
    }

}
