/*
 * Room migration from schema 35 to 36 that adds a nullable text type column to offer_filters, and
 * existing rows get NULL.
 */
package com.seldevex.dap.mobile.storage.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object MigrationFrom35To36 : Migration(35, 36) {
    override fun migrate(db: SupportSQLiteDatabase) {
        //region Offer-filters add filter type
        db.execSQL("ALTER TABLE offer_filters ADD COLUMN type TEXT")
        //endregion
    }
}
