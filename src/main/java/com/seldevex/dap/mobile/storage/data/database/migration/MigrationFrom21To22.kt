/*
 * Moves version 21 to 22 by creating offer_filters, with one row per filter_id, onlyAvailable
 * defaulting to 0 and the other filter fields nullable.
 */
package com.seldevex.dap.mobile.storage.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object MigrationFrom21To22 : Migration(21, 22) {

    override fun migrate(db: SupportSQLiteDatabase) {
        // SQLite treats the single-quoted names as column identifiers, so 'onlyAvailable' becomes
        // the column onlyAvailable.
        db.execSQL("CREATE TABLE IF NOT EXISTS `offer_filters` (`filter_id` INTEGER NOT NULL DEFAULT 0, " +
            "'onlyAvailable' INTEGER NOT NULL DEFAULT 0, " +
            "'cityGroups' TEXT, " +
            "'quickFilters' TEXT, " +
            "'timeStart' INTEGER, " +
            "'timeEnd' INTEGER, " +
            "'latitude' REAL, " +
            "'longitude' REAL, " +
            "PRIMARY KEY(`filter_id`))")
    }
}
