/*
 * Moves version 12 to 13 by adding projects_filter, keyed on direction, so each direction value
 * can hold at most one row.
 */
package com.seldevex.dap.mobile.storage.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object MigrationFrom12To13 : Migration(12, 13) {

    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `projects_filter` (`orderBy` TEXT NOT NULL, `direction` TEXT NOT NULL, `showWithNoShifts` INTEGER NOT NULL, PRIMARY KEY(`direction`))")
    }

}
