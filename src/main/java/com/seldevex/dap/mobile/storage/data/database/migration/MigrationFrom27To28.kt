/*
 * Moves version 27 to 28 by adding categories, a child table of offer_filters that holds category
 * rows for each filter and is indexed on filter_id.
 */
package com.seldevex.dap.mobile.storage.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object MigrationFrom27To28 : Migration(27, 28) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // category_approved defaults to 0, and when foreign keys are enforced, deleting a filter
        // deletes its categories through the cascade.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `categories` (`id` INTEGER NOT NULL, " +
                    "`filter_id` INTEGER NOT NULL, " +
                    "`category_id` INTEGER NOT NULL, " +
                    "`category_name` TEXT NOT NULL, " +
                    "`category_approved` INTEGER NOT NULL DEFAULT 0, " +
                    "PRIMARY KEY (`id`), " +
                    "FOREIGN KEY (`filter_id`) REFERENCES `offer_filters` (`filter_id`) ON UPDATE NO ACTION ON DELETE CASCADE)"
        )
        db.execSQL("CREATE INDEX IF NOT EXISTS categories_filter_id_index ON categories (filter_id)")
    }
}
