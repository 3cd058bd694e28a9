/*
 * Declares the app's Room database. The annotation lists the 21 entity classes that get tables and
 * sets the schema version. The class-level TypeConverters makes Converters available to every
 * entity and DAO. The abstract accessors return the ten DAOs through which all reads and writes
 * go. Room generates the concrete subclass, so callers get an instance from a Room builder and
 * then call the accessors. The companion holds the version numbers as named constants.
 */
package com.seldevex.dap.mobile.storage.data.database

import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.seldevex.dap.mobile.storage.data.database.converter.Converters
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
import com.seldevex.dap.mobile.storage.data.database.entity.chat.ChatMessageEntity
import com.seldevex.dap.mobile.storage.data.database.entity.chat.FileDataEntity
import com.seldevex.dap.mobile.storage.data.database.entity.filter.AvailableTasksFilterEntity
import com.seldevex.dap.mobile.storage.data.database.entity.filter.ProjectsFilterEntity
import com.seldevex.dap.mobile.storage.data.database.entity.offersFilters.CategoryEntity
import com.seldevex.dap.mobile.storage.data.database.entity.offersFilters.ExclusionFilterEntity
import com.seldevex.dap.mobile.storage.data.database.entity.offersFilters.MallFilterEntity
import com.seldevex.dap.mobile.storage.data.database.entity.offersFilters.MetaBrandEntity
import com.seldevex.dap.mobile.storage.data.database.entity.offersFilters.MetaCategoryEntity
import com.seldevex.dap.mobile.storage.data.database.entity.offersFilters.OfferFiltersEntity
import com.seldevex.dap.mobile.storage.data.database.entity.offersFilters.TimeDurationFilterEntity
import com.seldevex.dap.mobile.storage.data.database.entity.offersFilters.TimeStartFilterEntity
import com.seldevex.dap.mobile.storage.data.database.entity.offersFilters.WorkRegionEntity
import com.seldevex.dap.mobile.storage.data.database.entity.task.TaskEntity
import com.seldevex.dap.mobile.storage.data.database.entity.user.GalvenorStorageEntity
import com.seldevex.dap.mobile.storage.data.database.entity.user.OAuthStorageEntity
import com.seldevex.dap.mobile.storage.data.database.entity.user.PeformerEntity
import com.seldevex.dap.mobile.storage.data.database.entity.user.PushTokenEntity
import com.seldevex.dap.mobile.storage.data.database.entity.user.RegUserEntity
import com.seldevex.dap.mobile.storage.data.database.entity.user.TokenEntity
import com.seldevex.dap.mobile.storage.data.database.entity.user.UserEntity

/**
 * An entity left out of this list gets no table, and a DAO query that names its table fails Room's
 * compile-time check. Changing a listed entity's columns changes the schema. Room then refuses to
 * open an existing database at the old version unless version is raised and the builder has a
 * migration or destructive fallback.
 */
@androidx.room.Database(
    entities = [
        TokenEntity::class,
        UserEntity::class,
        OfferFiltersEntity::class,
        CategoryEntity::class,
        TimeDurationFilterEntity::class,
        TimeStartFilterEntity::class,
        GalvenorStorageEntity::class,
        OAuthStorageEntity::class,
        PushTokenEntity::class,
        TaskEntity::class,
        RegUserEntity::class,
        ChatMessageEntity::class,
        FileDataEntity::class,
        WorkRegionEntity::class,
        AvailableTasksFilterEntity::class,
        ProjectsFilterEntity::class,
        MetaBrandEntity::class,
        MetaCategoryEntity::class,
        ExclusionFilterEntity::class,
        MallFilterEntity::class,
        PeformerEntity::class
  ],
    version = Database.DB_VERSION_41
)
/**
 * Because the converters are registered on the database, every Converters method applies to all
 * entities and queries. A column type with no matching converter fails at compile time.
 */
@TypeConverters(Converters::class)
abstract class Database : RoomDatabase() {

    /**
     * Each constant equals the number in its name. In this file only DB_VERSION_41 is read, by the
     * annotation, so a new schema version means adding a constant and pointing the annotation at
     * it.
     */
    companion object {
        const val DB_VERSION_41 = 41
        const val DB_VERSION_40 = 40
        const val DB_VERSION_39 = 39
        const val DB_VERSION_38 = 38
        const val DB_VERSION_37 = 37
        const val DB_VERSION_36 = 36
        const val DB_VERSION_35 = 35
        const val DB_VERSION_34 = 34
        const val DB_VERSION_33 = 33
        const val DB_VERSION_32 = 32
        const val DB_VERSION_31 = 31
        const val DB_VERSION_30 = 30
        const val DB_VERSION_29 = 29
        const val DB_VERSION_28 = 28
        const val DB_VERSION_27 = 27
        const val DB_VERSION_26 = 26
        const val DB_VERSION_25 = 25
        const val DB_VERSION_24 = 24
        const val DB_VERSION_23 = 23
        const val DB_VERSION_22 = 22
        const val DB_VERSION_21 = 21
        const val DB_VERSION_20 = 20
        const val DB_VERSION_19 = 19
        const val DB_VERSION_18 = 18
        const val DB_VERSION_17 = 17
        const val DB_VERSION_16 = 16
        const val DB_VERSION_15 = 15
        const val DB_VERSION_14 = 14
        const val DB_VERSION_13 = 13
        const val DB_VERSION_12 = 12
        const val DB_VERSION_11 = 11
        const val DB_VERSION_10 = 10
        const val DB_VERSION_9 = 9
        const val DB_VERSION_8 = 8
    }

    /**
     * Returns AuthDao, which covers the token, oauth and galvenor tables. The accessor names don't
     * match their DAO names: pushTokenDao returns TokenDao and userDao returns ProfileDao.
     */
    abstract fun tokenDao(): AuthDao

    abstract fun offerFiltersDao(): OfferFiltersDao

    abstract fun userDao(): ProfileDao

    abstract fun pushTokenDao(): TokenDao

    abstract fun taskDao(): TaskDao

    abstract fun regUserDao(): RegUserDao

    /**
     * ChatMessagesWithFilesDao writes message rows and their file rows, then joins them back in
     * Kotlin.
     */
    abstract fun chatMessagesDao(): ChatMessagesWithFilesDao

    abstract fun availableTasksFilterDao(): AvailableTasksFilterDao

    abstract fun projectsFilterDao(): ProjectsFilterDao

    abstract fun performerDao(): PerformerDao
}
