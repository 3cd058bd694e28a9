/*
 * Room migration from schema 29 to 30 that adds executorStatus to user, and existing rows receive
 * the column default so the NOT NULL constraint holds.
 */
package com.seldevex.dap.mobile.storage.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object MigrationFrom29To30 : Migration(29, 30) {
    override fun migrate(db: SupportSQLiteDatabase) {
        //region user add executor status
        db.execSQL("ALTER TABLE user ADD COLUMN executorStatus TEXT NOT NULL DEFAULT ''")
        //endregion
    }
}
