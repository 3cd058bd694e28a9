/*
 * Moves version 26 to 27 by dropping three vacancy filter tables and their rows, and each table
 * must exist or migrate throws.
 */
package com.seldevex.dap.mobile.storage.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object MigrationFrom26To27 : Migration(26, 27) {

    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE all_vacancies_filter")
        db.execSQL("DROP TABLE my_vacancies_accepted_filter")
        db.execSQL("DROP TABLE my_vacancies_filter")
    }
}
