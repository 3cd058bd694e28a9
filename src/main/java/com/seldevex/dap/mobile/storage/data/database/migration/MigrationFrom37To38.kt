/*
 * Room migration from schema 37 to 38 that adds four filter child tables (meta categories, meta
 * brands, exclusions, malls), each with an autoincrement auto_id key, the entity's id and a
 * filter_id foreign key to offer_filters that cascades deletes. Each table is followed by an index
 * on filter_id, which keeps lookups by filter and cascading deletes from offer_filters from
 * scanning the whole table.
 */
package com.seldevex.dap.mobile.storage.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object MigrationFrom37To38 : Migration(37, 38) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // AUTOINCREMENT makes SQLite never reuse the auto_id of a deleted row, and it tracks the
        // largest value in sqlite_sequence. id has no unique constraint, so the same id can appear
        // under different filters.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `meta_category_filters`" +
                    " (`auto_id` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                    "`id` INTEGER NOT NULL, " +
                    "`filter_id` INTEGER NOT NULL, " +
                    "`priority` INTEGER NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "FOREIGN KEY (`filter_id`) REFERENCES `offer_filters` (`filter_id`) ON UPDATE NO ACTION ON DELETE CASCADE)"
        )
        // The index name must match the entity's declared index, or Room's schema check after the
        // migration fails.
        db.execSQL("CREATE INDEX IF NOT EXISTS meta_category_filter_id_index ON meta_category_filters(filter_id)")
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `meta_brand_filters`" +
                    " (`auto_id` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                    "`id` INTEGER NOT NULL, " +
                    "`filter_id` INTEGER NOT NULL, " +
                    "`priority` INTEGER NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "FOREIGN KEY (`filter_id`) REFERENCES `offer_filters` (`filter_id`) ON UPDATE NO ACTION ON DELETE CASCADE)"
        )
        db.execSQL("CREATE INDEX IF NOT EXISTS meta_brand_filter_id_index ON meta_brand_filters(filter_id)")
        // The exclusion and mall tables carry no priority column, unlike the two meta tables
        // above.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `exclusion_filters`" +
                    " (`auto_id` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                    "`id` INTEGER NOT NULL, " +
                    "`filter_id` INTEGER NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "FOREIGN KEY (`filter_id`) REFERENCES `offer_filters` (`filter_id`) ON UPDATE NO ACTION ON DELETE CASCADE)"
        )
        db.execSQL("CREATE INDEX IF NOT EXISTS exclusion_filter_id_index ON exclusion_filters(filter_id)")
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `mall_filters`" +
                    " (`auto_id` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                    "`id` INTEGER NOT NULL, " +
                    "`filter_id` INTEGER NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "FOREIGN KEY (`filter_id`) REFERENCES `offer_filters` (`filter_id`) ON UPDATE NO ACTION ON DELETE CASCADE)"
        )
        db.execSQL("CREATE INDEX IF NOT EXISTS mall_filter_id_index ON mall_filters(filter_id)")
    }
}
