/*
 * Moves version 23 to 24 by rebuilding offer_filters, which loses its rows, then creating the two
 * time filter tables only if they are absent and indexing both on filter_id.
 */
package com.seldevex.dap.mobile.storage.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object MigrationFrom23to24 : Migration(23, 24) {

    override fun migrate(db: SupportSQLiteDatabase) {
        // Only offer_filters is dropped, so the IF NOT EXISTS creates below leave any existing
        // time_duration_filters and time_start_filters tables and their rows as they are.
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

        // An index on filter_id lets lookups of a filter's child rows, and SQLite's foreign key
        // checks on offer_filters changes, avoid a full scan of the child table.
        db.execSQL("CREATE INDEX IF NOT EXISTS time_start_filter_id_index ON time_start_filters (filter_id)")
        db.execSQL("CREATE INDEX IF NOT EXISTS time_duration_filter_id_index ON time_duration_filters (filter_id)")

    }

}
