package com.seldevex.dap.mobile.storage.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Existing users get 0 for isRetailOutletEnabled; a NOT NULL column cannot be added without the
 * default.
 */
object MigrationFrom39To40 : Migration(39, 40) {
    override fun migrate(db: SupportSQLiteDatabase) {
        //region user add is retail outlet enabled
        db.execSQL("ALTER TABLE user ADD COLUMN isRetailOutletEnabled INTEGER DEFAULT 0 NOT NULL")
        //endregion
    }
}
