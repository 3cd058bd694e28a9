/*
 * Room migration from schema 38 to 39 that adds a nullable integer maxDistance column to
 * offer_filters, and existing rows read NULL.
 */
package com.seldevex.dap.mobile.storage.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object MigrationFrom38To39 : Migration(38, 39) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE offer_filters \n" +
                "ADD COLUMN maxDistance INTEGER")
    }
}
