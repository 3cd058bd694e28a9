/*
 * Room migration from schema 31 to 32 that creates the local task store: a tasks table keyed by
 * workId and six child tables (config, report steps, tags, vacancy, vacancy contacts, description
 * steps). Each child holds a workId foreign key to tasks with ON DELETE CASCADE, so deleting a
 * task row removes its children when SQLite foreign key enforcement is on. Tables are created
 * first and the indexes on each child's workId last, since an index needs its table to exist. IF
 * NOT EXISTS turns each statement into a no-op when the object is already there.
 */
package com.seldevex.dap.mobile.storage.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Stateless singleton that Room picks when the upgrade path from the on-disk version to the
 * declared version passes through step 31 to 32.
 */
object MigrationFrom31To32 : Migration(31, 32) {
    /**
     * Runs the statements in order on the given database inside the upgrade transaction, so a
     * failing statement leaves the schema at 31. Room then checks the resulting tables against its
     * entity definitions, so every column type, nullability, key and foreign key here must match
     * the entities exactly.
     */
    override fun migrate(db: SupportSQLiteDatabase) {
        //region Create task table
        db.execSQL("CREATE TABLE IF NOT EXISTS `tasks` (`workId` INTEGER NOT NULL, `workStatus` TEXT, `workStartTime` INTEGER, `workEndTime` INTEGER, `workCancelTime` INTEGER, `workHoursWorked` INTEGER, `workConfirmedHours` INTEGER, `workConfirmedDapHours` INTEGER, `workExecutorComments` TEXT, `workEmployeeComments` TEXT, `workDapComments` TEXT, `workAmountMessages` INTEGER, `workRoomName` TEXT, `workAmountForExecutor` REAL, `workAmountForEmployee` REAL, `workAmountForDap` REAL, `workSelected` INTEGER NOT NULL, `workNeedToConfirm` INTEGER NOT NULL, `workSalaryType` TEXT NOT NULL, `workStartLatitude` REAL, `workStartLongitude` REAL, `workStartNeedSend` INTEGER NOT NULL, `workStartSended` INTEGER NOT NULL, `workStartPhotos` TEXT NOT NULL, `workEndLatitude` REAL, `workEndLongitude` REAL, `workEndNeedSend` INTEGER NOT NULL, `workEndSended` INTEGER NOT NULL, `workEndPhotos` TEXT NOT NULL, PRIMARY KEY(`workId`))")
        //endregion

        //region Create task_config table
        db.execSQL("CREATE TABLE IF NOT EXISTS `task_vacancy_config` (`configId` INTEGER NOT NULL, `workId` INTEGER NOT NULL, `configPhotoWork` INTEGER NOT NULL, `configEndPhotoWork` INTEGER NOT NULL, PRIMARY KEY (`configId`), FOREIGN KEY (`workId`) REFERENCES `tasks` (`workId`) ON UPDATE NO ACTION ON DELETE CASCADE)")
        //endregion

        //region Create task_report_step table
        db.execSQL("CREATE TABLE IF NOT EXISTS `task_report_steps` (`stepId` INTEGER NOT NULL, `workId` INTEGER NOT NULL, `stepTitle` TEXT, `stepCountPhoto` INTEGER NOT NULL, `stepNumOrder` INTEGER NOT NULL, `stepTypeWork` TEXT, `stepProjectShiftConfig` TEXT, PRIMARY KEY (`stepId`), FOREIGN KEY (`workId`) REFERENCES `tasks` (`workId`) ON UPDATE NO ACTION ON DELETE CASCADE)")
        //endregion

        //region Create task_tags table
        db.execSQL("CREATE TABLE IF NOT EXISTS `task_tags` (`tagId` INTEGER NOT NULL, `workId` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY (`tagId`), FOREIGN KEY (`workId`) REFERENCES `tasks` (`workId`) ON UPDATE NO ACTION ON DELETE CASCADE)")
        //endregion

        //region Create vacancy table
        db.execSQL("CREATE TABLE IF NOT EXISTS `task_vacancy` (`vacancyId` INTEGER NOT NULL, `workId` INTEGER NOT NULL, `latitude` REAL, `longitude` REAL, `distance` REAL, `startTime` INTEGER, `endTime` INTEGER, `title` TEXT NOT NULL, `access` INTEGER NOT NULL, `salaryOfExecutor` INTEGER NOT NULL, `approveStatus` TEXT, `place` TEXT, `projectDescription` TEXT, `salaryType` TEXT, `categoryName` TEXT, `vacancyStatus` TEXT NOT NULL, `companyId` INTEGER, `companyName` TEXT, `companyOrgId` TEXT, `companyPreScreening` INTEGER, `brandId` INTEGER, `brandName` TEXT, `brandTitle` TEXT, `brandArchived` INTEGER, `brandByDefault` INTEGER, `brandLogoByDefault` INTEGER, `brandSelected` INTEGER, `brandImageSize` INTEGER, `brandImageUrl` TEXT, `brandImageName` TEXT, PRIMARY KEY (`vacancyId`), FOREIGN KEY (`workId`) REFERENCES `tasks` (`workId`) ON UPDATE NO ACTION ON DELETE CASCADE)")
        //endregion

        //region Create task_vacancy_contacts table
        db.execSQL("CREATE TABLE IF NOT EXISTS `task_vacancy_contacts` (`contactsId` INTEGER NOT NULL, `workId` INTEGER NOT NULL, `contactsName` TEXT NOT NULL, `contactsPhone` TEXT NOT NULL, PRIMARY KEY (`contactsId`), FOREIGN KEY (`workId`) REFERENCES `tasks` (`workId`) ON UPDATE NO ACTION ON DELETE CASCADE)")
        //endregion

        //region Create task_vacancy_description_steps table
        db.execSQL("CREATE TABLE IF NOT EXISTS `task_vacancy_description_steps` (`stepId` INTEGER NOT NULL, `workId` INTEGER NOT NULL, `stepPosition` INTEGER NOT NULL, `stepType` TEXT NOT NULL, `stepText` TEXT, PRIMARY KEY (`stepId`), FOREIGN KEY (`workId`) REFERENCES `tasks` (`workId`) ON UPDATE NO ACTION ON DELETE CASCADE)")
        //endregion

        //region Create indexes
        db.execSQL("CREATE INDEX IF NOT EXISTS task_vacancy_config_id_index ON task_vacancy_config (workId)")
        // Each child table gets an index on workId, which speeds lookups by task and lets
        // cascading deletes from tasks find child rows without a full scan.
        db.execSQL("CREATE INDEX IF NOT EXISTS task_report_steps_id_index ON task_report_steps (workId)")
        db.execSQL("CREATE INDEX IF NOT EXISTS task_tags_id_index ON task_tags (workId)")
        db.execSQL("CREATE INDEX IF NOT EXISTS task_vacancy_id_index ON task_vacancy (workId)")
        db.execSQL("CREATE INDEX IF NOT EXISTS task_vacancy_contacts_id_index ON task_vacancy_contacts (workId)")
        // Index names must equal the names the entities declare, or Room's check after the
        // migration fails.
        db.execSQL("CREATE INDEX IF NOT EXISTS task_vacancy_description_steps_id_index ON task_vacancy_description_steps (workId)")
        //endregion
    }
}
