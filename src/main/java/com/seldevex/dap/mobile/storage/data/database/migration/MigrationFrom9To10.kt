/*
 * Room migration from schema 9 to 10 that adds my_vacancies_accepted_filter with the same columns
 * as the filter tables created from 8 to 9, keyed by direction.
 */
package com.seldevex.dap.mobile.storage.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object MigrationFrom9To10 : Migration(9, 10) {
    override fun migrate(db: SupportSQLiteDatabase) {
        //region Create modified tables
        db.execSQL("CREATE TABLE IF NOT EXISTS `my_vacancies_accepted_filter` (`orderBy` TEXT NOT NULL, `direction` TEXT NOT NULL, `favorite` INTEGER NOT NULL, PRIMARY KEY(`direction`))")
        //endregion
    }
}
