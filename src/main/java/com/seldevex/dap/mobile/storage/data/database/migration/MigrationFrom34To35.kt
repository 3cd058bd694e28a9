/*
 * Room migration from schema 34 to 35 that adds a non-null integer changedFilters column to
 * offer_filters, set to 0 on existing rows.
 */
package com.seldevex.dap.mobile.storage.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object MigrationFrom34To35 : Migration(34, 35) {
    override fun migrate(db: SupportSQLiteDatabase) {
        //region Offer-filters add changedFilters
        db.execSQL("ALTER TABLE offer_filters ADD COLUMN changedFilters INTEGER DEFAULT 0 NOT NULL")
        //endregion
    }
}
