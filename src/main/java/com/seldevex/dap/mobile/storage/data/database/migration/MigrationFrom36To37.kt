/*
 * Room migration from schema 36 to 37 that rebuilds categories and city_groups with auto_id as the
 * primary key and id as a plain column. SQLite cannot change a primary key with ALTER TABLE, so
 * the code creates the _new tables, copies the rows, drops the old tables, renames the new ones
 * and then recreates the filter_id indexes.
 */
package com.seldevex.dap.mobile.storage.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object MigrationFrom36To37 : Migration(36, 37) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `categories_new`" +
                    " (`id` INTEGER NOT NULL, " + // original id of domain's entity
                    "`auto_id` INTEGER NOT NULL, " +
                    "`filter_id` INTEGER NOT NULL, " +
                    "`category_id` INTEGER NOT NULL, " +
                    "`category_name` TEXT NOT NULL, " +
                    "`category_approved` INTEGER NOT NULL DEFAULT 0, " +
                    "PRIMARY KEY (`auto_id`), " +
                    "FOREIGN KEY (`filter_id`) REFERENCES `offer_filters` (`filter_id`) ON UPDATE NO ACTION ON DELETE CASCADE)"
        )
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `city_groups_new`" +
                    " (`id` INTEGER NOT NULL, " + // original id of domain's entity
                    "`auto_id` INTEGER NOT NULL, " +
                    "`filter_id` INTEGER NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "PRIMARY KEY (`auto_id`), " +
                    "FOREIGN KEY (`filter_id`) REFERENCES `offer_filters` (`filter_id`) ON UPDATE NO ACTION ON DELETE CASCADE)"
        )
        // auto_id is seeded from id, so a row with id 7 gets auto_id 7, and duplicate id values
        // would make this insert fail on the primary key.
        db.execSQL("INSERT INTO categories_new (id, auto_id, filter_id, category_id, category_name, category_approved) " +
                "SELECT id, id, filter_id, category_id, category_name, category_approved FROM categories"
        )
        db.execSQL("INSERT INTO city_groups_new (id, auto_id, filter_id, name) " +
                "SELECT id, id, filter_id, name FROM city_groups"
        )
        // The old tables are dropped after both copies and before the renames, since a rename to
        // categories fails while a table of that name still exists.
        db.execSQL("DROP TABLE categories")
        db.execSQL("DROP TABLE city_groups")
        db.execSQL("ALTER TABLE categories_new RENAME TO categories")
        // Indexes on the dropped tables went with them, so the filter_id indexes are recreated
        // below on the renamed tables.
        db.execSQL("ALTER TABLE city_groups_new RENAME TO city_groups")
        //region city_group indexes
        db.execSQL("CREATE INDEX IF NOT EXISTS city_group_filter_id_index ON city_groups (filter_id)")
        //endregion

        //region categories indexes
        db.execSQL("CREATE INDEX IF NOT EXISTS categories_filter_id_index ON categories (filter_id)")
        //endregion
    }
}
