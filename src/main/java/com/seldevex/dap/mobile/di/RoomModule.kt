/*
 * Builds one app-wide Room database and hands out its DAOs to Dagger consumers. The database
 * binding is @Singleton, so every DAO provider receives the same Database instance, while the DAO
 * providers themselves are unscoped and call the database accessor each time a DAO is injected.
 * Context must already be bound elsewhere in the graph, and upgrading an older installed schema
 * depends on the migration objects registered when the database is built.
 */
package com.seldevex.dap.mobile.di

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.seldevex.dap.mobile.storage.data.database.Database
import com.seldevex.dap.mobile.storage.data.database.dao.AuthDao
import com.seldevex.dap.mobile.storage.data.database.dao.AvailableTasksFilterDao
import com.seldevex.dap.mobile.storage.data.database.dao.ChatMessagesWithFilesDao
import com.seldevex.dap.mobile.storage.data.database.dao.OfferFiltersDao
import com.seldevex.dap.mobile.storage.data.database.dao.PerformerDao
import com.seldevex.dap.mobile.storage.data.database.dao.ProfileDao
import com.seldevex.dap.mobile.storage.data.database.dao.ProjectsFilterDao
import com.seldevex.dap.mobile.storage.data.database.dao.RegUserDao
import com.seldevex.dap.mobile.storage.data.database.dao.TaskDao
import com.seldevex.dap.mobile.storage.data.database.dao.TokenDao
import com.seldevex.dap.mobile.storage.data.database.migration.MigrationFrom11To12
import com.seldevex.dap.mobile.storage.data.database.migration.MigrationFrom12To13
import com.seldevex.dap.mobile.storage.data.database.migration.MigrationFrom13To14
import com.seldevex.dap.mobile.storage.data.database.migration.MigrationFrom14To15
import com.seldevex.dap.mobile.storage.data.database.migration.MigrationFrom15To16
import com.seldevex.dap.mobile.storage.data.database.migration.MigrationFrom16To17
import com.seldevex.dap.mobile.storage.data.database.migration.MigrationFrom17To18
import com.seldevex.dap.mobile.storage.data.database.migration.MigrationFrom18To19
import com.seldevex.dap.mobile.storage.data.database.migration.MigrationFrom19To20
import com.seldevex.dap.mobile.storage.data.database.migration.MigrationFrom21To22
import com.seldevex.dap.mobile.storage.data.database.migration.MigrationFrom22To23
import com.seldevex.dap.mobile.storage.data.database.migration.MigrationFrom23to24
import com.seldevex.dap.mobile.storage.data.database.migration.MigrationFrom24To25
import com.seldevex.dap.mobile.storage.data.database.migration.MigrationFrom25To26
import com.seldevex.dap.mobile.storage.data.database.migration.MigrationFrom26To27
import com.seldevex.dap.mobile.storage.data.database.migration.MigrationFrom27To28
import com.seldevex.dap.mobile.storage.data.database.migration.MigrationFrom28To29
import com.seldevex.dap.mobile.storage.data.database.migration.MigrationFrom29To30
import com.seldevex.dap.mobile.storage.data.database.migration.MigrationFrom30To31
import com.seldevex.dap.mobile.storage.data.database.migration.MigrationFrom31To32
import com.seldevex.dap.mobile.storage.data.database.migration.MigrationFrom32To33
import com.seldevex.dap.mobile.storage.data.database.migration.MigrationFrom33To34
import com.seldevex.dap.mobile.storage.data.database.migration.MigrationFrom34To35
import com.seldevex.dap.mobile.storage.data.database.migration.MigrationFrom35To36
import com.seldevex.dap.mobile.storage.data.database.migration.MigrationFrom36To37
import com.seldevex.dap.mobile.storage.data.database.migration.MigrationFrom37To38
import com.seldevex.dap.mobile.storage.data.database.migration.MigrationFrom38To39
import com.seldevex.dap.mobile.storage.data.database.migration.MigrationFrom39To40
import com.seldevex.dap.mobile.storage.data.database.migration.MigrationFrom40To41
import com.seldevex.dap.mobile.storage.data.database.migration.MigrationFrom8To9
import com.seldevex.dap.mobile.storage.data.database.migration.MigrationFrom9To10
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * A class module with no constructor arguments, so Dagger can create it itself when the component
 * is not given an instance.
 */
@Module
class RoomModule {

    /**
     * Opens the file named db in the app's database directory. allowMainThreadQueries stops Room
     * from throwing when a query runs on the main thread. TRUNCATE journal mode uses a rollback
     * journal instead of write-ahead logging, and enableMultiInstanceInvalidation sends
     * table-change notices to other Database instances opened on the same file, including in other
     * processes. Room chooses migrations by their start and end versions, not by their order in
     * this list; with no destructive fallback set, opening a file whose version has no chain of
     * migrations to the current schema throws instead of deleting data.
     */
    @Singleton
    @Provides
    fun providesRoomDatabase(context: Context): Database =
        Room
            .databaseBuilder(
                context,
                Database::class.java,
                "db"
            ).allowMainThreadQueries()
            .setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
            .enableMultiInstanceInvalidation()
            .addMigrations(
                MigrationFrom8To9,
                MigrationFrom9To10,
                MigrationFrom11To12,
                MigrationFrom12To13,
                MigrationFrom13To14,
                MigrationFrom14To15,
                MigrationFrom15To16,
                MigrationFrom16To17,
                MigrationFrom17To18,
                MigrationFrom18To19,
                MigrationFrom19To20,
                MigrationFrom21To22,
                MigrationFrom22To23,
                MigrationFrom23to24,
                MigrationFrom24To25,
                MigrationFrom25To26,
                MigrationFrom26To27,
                MigrationFrom27To28,
                MigrationFrom28To29,
                MigrationFrom29To30,
                MigrationFrom30To31,
                MigrationFrom31To32,
                MigrationFrom32To33,
                MigrationFrom33To34,
                MigrationFrom34To35,
                MigrationFrom35To36,
                MigrationFrom36To37,
                MigrationFrom37To38,
                MigrationFrom38To39,
                MigrationFrom39To40,
                MigrationFrom40To41
            ).build()

    /**
     * Dagger binds by return type, so this supplies ProfileDao even though the function and
     * accessor names say user; a second provider of ProfileDao would be a duplicate binding.
     */
    @Provides
    fun providesUserDao(demoDatabase: Database): ProfileDao {
        return demoDatabase.userDao()
    }

    @Provides
    fun providesRegUserDao(demoDatabase: Database): RegUserDao {
        return demoDatabase.regUserDao()
    }

    /**
     * Binds AuthDao, obtained from the database's tokenDao accessor.
     */
    @Provides
    fun providesTokenDao(demoDatabase: Database): AuthDao {
        return demoDatabase.tokenDao()
    }

    @Provides
    fun providesPerformerDao(demoDatabase: Database): PerformerDao {
        return demoDatabase.performerDao()
    }

    /**
     * Binds TokenDao, obtained from pushTokenDao; it is a different type from the AuthDao above,
     * which comes from tokenDao.
     */
    @Provides
    fun providesPushTokenDao(demoDatabase: Database): TokenDao {
        return demoDatabase.pushTokenDao()
    }

    @Provides
    fun providesAvailableTasksFilterDao(demoDatabase: Database): AvailableTasksFilterDao {
        return demoDatabase.availableTasksFilterDao()
    }

    /**
     * Binds ChatMessagesWithFilesDao through the chatMessagesDao accessor.
     */
    @Provides
    fun providesChatMessagesDao(demoDatabase: Database): ChatMessagesWithFilesDao {
        return demoDatabase.chatMessagesDao()
    }

    @Provides
    fun providesProjectsFilterDao(demoDatabase: Database): ProjectsFilterDao {
        return demoDatabase.projectsFilterDao()
    }

    @Provides
    fun providesOffersFilterDao(demoDatabase: Database): OfferFiltersDao {
        return demoDatabase.offerFiltersDao()
    }

    /**
     * Like the other DAO providers this is unscoped, so each injection asks the singleton database
     * again for its TaskDao.
     */
    @Provides
    fun providesTaskDao(demoDatabase: Database): TaskDao {
        return demoDatabase.taskDao()
    }
}
