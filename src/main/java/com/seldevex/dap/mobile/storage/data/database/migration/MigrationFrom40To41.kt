package com.seldevex.dap.mobile.storage.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Existing users get 0 for qrCodeFlowAvailable; a NOT NULL column cannot be added without the
 * default.
 */
object MigrationFrom40To41 : Migration(40, 41) {
    override fun migrate(db: SupportSQLiteDatabase) {
        //region user add qr code flow available
        db.execSQL("ALTER TABLE user ADD COLUMN qrCodeFlowAvailable INTEGER DEFAULT 0 NOT NULL")
        //endregion
    }
}
