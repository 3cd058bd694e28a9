/*
 * Moves version 24 to 25 by dropping the offer filter tables and their indexes and rebuilding
 * them, so every stored filter is lost. The cityGroups text column leaves offer_filters, and city
 * groups become rows of a new city_groups table, each linked to its filter by filter_id. The child
 * tables now cascade deletes from offer_filters.
 */
package com.seldevex.dap.mobile.storage.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object MigrationFrom24To25 : Migration(24, 25) {

    override fun migrate(db: SupportSQLiteDatabase) {
        // IF EXISTS lets each drop run whether or not that table is present, for example
        // city_groups on a database that never had it.
        db.execSQL("DROP TABLE IF EXISTS offer_filters")
        db.execSQL("DROP TABLE IF EXISTS time_duration_filters")
        db.execSQL("DROP TABLE IF EXISTS time_start_filters")
        db.execSQL("DROP TABLE IF EXISTS city_groups")
        // SQLite drops a table's indexes along with the table, so IF EXISTS keeps these statements
        // from failing after the drops above.
        db.execSQL("DROP INDEX IF EXISTS time_start_filter_id_index")
        db.execSQL("DROP INDEX IF EXISTS time_duration_filter_id_index")
        db.execSQL("DROP INDEX IF EXISTS city_group_filter_id_index")
        db.execSQL("CREATE TABLE IF NOT EXISTS `offer_filters` (`filter_id` INTEGER NOT NULL DEFAULT 0, " +
                "'onlyAvailable' INTEGER NOT NULL DEFAULT 0, " +
                "'quickFilters' TEXT, " +
                "'timeStart' INTEGER, " +
                "'timeEnd' INTEGER, " +
                "'latitude' REAL, " +
                "'longitude' REAL, " +
                "PRIMARY KEY(`filter_id`))")

        // With ON DELETE CASCADE, deleting a filter row also deletes its time_duration_filters
        // rows when foreign key enforcement is on for the connection.
        db.execSQL("CREATE TABLE IF NOT EXISTS `time_duration_filters` (`id` INTEGER NOT NULL, " +
                "`filter_id` INTEGER NOT NULL, " +
                "`from` INTEGER, " +
                "`to` INTEGER, " +
                "PRIMARY KEY (`id`), " +
                "FOREIGN KEY (`filter_id`) REFERENCES `offer_filters` (`filter_id`) ON UPDATE NO ACTION ON DELETE CASCADE" +
                ")")

        db.execSQL("CREATE TABLE IF NOT EXISTS `time_start_filters` (`id` INTEGER NOT NULL, " +
                "`filter_id` INTEGER NOT NULL, " +
                "`from` INTEGER, " +
                "`to` INTEGER, " +
                "PRIMARY KEY (`id`), " +
                "FOREIGN KEY (`filter_id`) REFERENCES `offer_filters` (`filter_id`) ON UPDATE NO ACTION ON DELETE CASCADE" +
                ")")

        // Each city group is one row with a required name, in place of the cityGroups column that
        // the earlier offer_filters had.
        db.execSQL("CREATE TABLE IF NOT EXISTS `city_groups` (`id` INTEGER NOT NULL, " +
                "`filter_id` INTEGER NOT NULL, " +
                "`name` TEXT NOT NULL, " +
                "PRIMARY KEY (`id`), " +
                "FOREIGN KEY (`filter_id`) REFERENCES `offer_filters` (`filter_id`) ON UPDATE NO ACTION ON DELETE CASCADE" +
                ")")


        db.execSQL("CREATE INDEX IF NOT EXISTS time_start_filter_id_index ON time_start_filters (filter_id)")
        db.execSQL("CREATE INDEX IF NOT EXISTS time_duration_filter_id_index ON time_duration_filters (filter_id)")
        db.execSQL("CREATE INDEX IF NOT EXISTS city_group_filter_id_index ON city_groups (filter_id)")
    }
}
