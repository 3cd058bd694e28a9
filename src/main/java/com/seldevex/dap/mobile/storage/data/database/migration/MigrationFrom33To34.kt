/*
 * Room migration from schema 33 to 34 that adds four nullable REAL amount columns to user, and
 * existing rows read NULL in each of them.
 */
package com.seldevex.dap.mobile.storage.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object MigrationFrom33To34 : Migration(33, 34) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // region user add account information
        db.execSQL("ALTER TABLE user ADD COLUMN totalAmount REAL")
        // SQLite ALTER TABLE adds one column per statement, hence a separate call for each column.
        db.execSQL("ALTER TABLE user ADD COLUMN availableAmount REAL")
        db.execSQL("ALTER TABLE user ADD COLUMN agreementAmount REAL")
        db.execSQL("ALTER TABLE user ADD COLUMN depositPendingAmount REAL")
        // endregion
    }
}
