/*
 * Moves version 22 to 23 by rebuilding offer_filters, which discards its rows, and adding
 * time_duration_filters and time_start_filters as child tables that point at a filter through
 * filter_id.
 */
package com.seldevex.dap.mobile.storage.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object MigrationFrom22To23 : Migration(22, 23) {

    override fun migrate(db: SupportSQLiteDatabase) {
        // Without IF EXISTS this throws if offer_filters is missing, and dropping it lets the
        // create below run instead of being skipped.
        db.execSQL("DROP TABLE offer_filters")
        db.execSQL("CREATE TABLE IF NOT EXISTS `offer_filters` (`filter_id` INTEGER NOT NULL DEFAULT 0, " +
            "'onlyAvailable' INTEGER NOT NULL DEFAULT 0, " +
            "'cityGroups' TEXT, " +
            "'quickFilters' TEXT, " +
            "'timeStart' INTEGER, " +
            "'timeEnd' INTEGER, " +
            "'latitude' REAL, " +
            "'longitude' REAL, " +
            "PRIMARY KEY(`filter_id`))")
        // from and to are SQL keywords, so the backticks are needed to use them as column names,
        // and the foreign key has no ON DELETE action.
        db.execSQL("CREATE TABLE IF NOT EXISTS `time_duration_filters` (`id` INTEGER NOT NULL, " +
                "`filter_id` INTEGER NOT NULL, " +
                "`from` INTEGER, " +
                "`to` INTEGER, " +
                "PRIMARY KEY (`id`), " +
                "FOREIGN KEY (`filter_id`) REFERENCES `offer_filters` (`filter_id`)" +
                ")")
        db.execSQL("CREATE TABLE IF NOT EXISTS `time_start_filters` (`id` INTEGER NOT NULL, " +
                "`filter_id` INTEGER NOT NULL, " +
                "`from` INTEGER, " +
                "`to` INTEGER, " +
                "PRIMARY KEY (`id`), " +
                "FOREIGN KEY (`filter_id`) REFERENCES `offer_filters` (`filter_id`)" +
                ")")

    }

}
