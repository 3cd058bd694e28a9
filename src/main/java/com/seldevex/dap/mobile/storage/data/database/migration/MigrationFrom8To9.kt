/*
 * Room migration from schema 8 to 9 that discards data instead of converting it. It drops
 * performer, push, reg_user, token and user, then creates them again with the new schema, and adds
 * two vacancy filter tables. All rows of the dropped tables are lost, so stored users, tokens and
 * push data start empty after the upgrade.
 */
package com.seldevex.dap.mobile.storage.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object MigrationFrom8To9 : Migration(8, 9) {
    override fun migrate(db: SupportSQLiteDatabase) {
        //region Kill em all
        db.execSQL("DROP TABLE performer")
        db.execSQL("DROP TABLE push")
        db.execSQL("DROP TABLE reg_user")
        db.execSQL("DROP TABLE token")
        db.execSQL("DROP TABLE user")
        //endregion

        //region Create modified tables
        db.execSQL("CREATE TABLE IF NOT EXISTS `my_vacancies_filter` (`orderBy` TEXT NOT NULL, `direction` TEXT NOT NULL, `favorite` INTEGER NOT NULL, PRIMARY KEY(`direction`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `all_vacancies_filter` (`orderBy` TEXT NOT NULL, `direction` TEXT NOT NULL, `favorite` INTEGER NOT NULL, PRIMARY KEY(`direction`))")
        //endregion

        //region Re-create tables
        db.execSQL("CREATE TABLE IF NOT EXISTS `performer` (`id` INTEGER NOT NULL, `codeInn` TEXT NOT NULL, `codeOgrnip` TEXT NOT NULL, `codeSnils` TEXT NOT NULL, `executorType` TEXT NOT NULL, `codeNumber` TEXT NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `push` (`pushToken` TEXT NOT NULL, PRIMARY KEY(`pushToken`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `reg_user` (`phone` TEXT NOT NULL, `userRoles` TEXT NOT NULL, `userStatus` TEXT NOT NULL, `uuid` TEXT NOT NULL, PRIMARY KEY(`uuid`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `token` (`uuid` TEXT NOT NULL, PRIMARY KEY(`uuid`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`firstName` TEXT, `lastName` TEXT, `middleName` TEXT, `client` TEXT NOT NULL, `phone` TEXT NOT NULL, `email` TEXT NOT NULL, `userRoles` TEXT NOT NULL, `userStatus` TEXT NOT NULL, `emailActivated` INTEGER NOT NULL, `uuid` TEXT NOT NULL, PRIMARY KEY(`uuid`))")
        //endregion
    }
}
