/*
 * Room migration from schema 32 to 33 that adds a non-null codeInn text column to user, and
 * existing rows take the default.
 */
package com.seldevex.dap.mobile.storage.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object MigrationFrom32To33 : Migration(32, 33) {
    override fun migrate(db: SupportSQLiteDatabase) {
        //region User add codeInn
        db.execSQL("ALTER TABLE user ADD COLUMN codeInn TEXT NOT NULL DEFAULT ''")
        //endregion
    }
}
