/*
 * Room migration from schema 30 to 31 that adds a non-null integer id to user, defaulting to 0 for
 * existing rows.
 */
package com.seldevex.dap.mobile.storage.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object MigrationFrom30To31 : Migration(30, 31) {
    override fun migrate(db: SupportSQLiteDatabase) {
        //region user add id
        db.execSQL("ALTER TABLE user ADD COLUMN id INTEGER NOT NULL DEFAULT 0")
        //endregion
    }
}
