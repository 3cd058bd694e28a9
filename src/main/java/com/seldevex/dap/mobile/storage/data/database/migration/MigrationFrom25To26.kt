/*
 * Moves version 25 to 26 by adding the distance_type and distance_name columns to offer_filters,
 * then running the version 26 table and index definitions, each guarded by IF NOT EXISTS.
 */
package com.seldevex.dap.mobile.storage.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object MigrationFrom25To26 : Migration(25, 26) {

    override fun migrate(db: SupportSQLiteDatabase) {
        // The tables of version 25 stay in place, so all stored filters and their child rows
        // are kept.
        db.execSQL("ALTER TABLE `offer_filters` ADD COLUMN `distance_type` TEXT")
        // Both new columns are nullable, so rows already stored read null for both.
        db.execSQL("ALTER TABLE `offer_filters` ADD COLUMN `distance_name` TEXT")
        // Adds nullable distance_type and distance_name with ALTER TABLE ADD COLUMN, keeping
        // the rows; the statements below only create tables that do not exist yet.
        db.execSQL("CREATE TABLE IF NOT EXISTS `offer_filters` (`filter_id` INTEGER NOT NULL DEFAULT 0, " +
                "'onlyAvailable' INTEGER NOT NULL DEFAULT 0, " +
                "'quickFilters' TEXT, " +
                "'timeStart' INTEGER, " +
                "'timeEnd' INTEGER, " +
                "'latitude' REAL, " +
                "'longitude' REAL, " +
                "'distance_type' TEXT, " +
                "'distance_name' TEXT, " +
                "PRIMARY KEY(`filter_id`))")

        // The version 24 to 25 step already creates this table, so on that path this statement is
        // skipped and the table's rows and cascade rule stay as they were.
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

        // city_groups rows reference offer_filters and cascade on delete, so removing a filter
        // also removes its city groups when foreign keys are enforced.
        db.execSQL("CREATE TABLE IF NOT EXISTS `city_groups` (`id` INTEGER NOT NULL, " +
                "`filter_id` INTEGER NOT NULL, " +
                "`name` TEXT NOT NULL, " +
                "PRIMARY KEY (`id`), " +
                "FOREIGN KEY (`filter_id`) REFERENCES `offer_filters` (`filter_id`) ON UPDATE NO ACTION ON DELETE CASCADE" +
                ")")


        // Each index already exists after the version 24 to 25 step, so on that path these creates
        // change nothing and only a missing index would be built.
        db.execSQL("CREATE INDEX IF NOT EXISTS time_start_filter_id_index ON time_start_filters (filter_id)")
        db.execSQL("CREATE INDEX IF NOT EXISTS time_duration_filter_id_index ON time_duration_filters (filter_id)")
        db.execSQL("CREATE INDEX IF NOT EXISTS city_group_filter_id_index ON city_groups (filter_id)")
    }
}
