/*
 * Room migration from schema 28 to 29 that adds a nullable text address column to the user table.
 */
package com.seldevex.dap.mobile.storage.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object MigrationFrom28To29 : Migration(28, 29) {
    override fun migrate(db: SupportSQLiteDatabase) {
        //region user add address
        db.execSQL("ALTER TABLE user ADD COLUMN address TEXT")
        //endregion
    }
}
