/*
 * Moves version 17 to 18 by adding preScreening to user, and existing rows get 0, since a NOT NULL
 * column added this way needs that default.
 */
package com.seldevex.dap.mobile.storage.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object MigrationFrom17To18 : Migration(17, 18) {

    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE user ADD COLUMN preScreening INTEGER DEFAULT 0 NOT NULL")
    }

}
