/*
 * Defines the SQLite schema for the app's local store and hands out one shared data-access object
 * per area: users, tokens, filters, chat and tasks. On open, a RoomOpenDelegate creates or drops
 * 27 tables, and checks an existing file against the expected schema table by table. It also turns
 * on foreign keys, so the cascades from offer_filters and tasks to their child tables take effect.
 * The same table list appears in four places: creation, dropping, change tracking and clearing.
 * Any schema change must touch all four, plus the validation block for that table. The DAO
 * accessors build each implementation lazily, once, under the database's lock, and pass it this
 * database.
 */
package com.seldevex.dap.mobile.storage.data.database;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.seldevex.dap.mobile.storage.data.database.dao.AuthDao;
import com.seldevex.dap.mobile.storage.data.database.dao.AuthDao_Impl;
import com.seldevex.dap.mobile.storage.data.database.dao.AvailableTasksFilterDao;
import com.seldevex.dap.mobile.storage.data.database.dao.AvailableTasksFilterDao_Impl;
import com.seldevex.dap.mobile.storage.data.database.dao.ChatMessagesWithFilesDao;
import com.seldevex.dap.mobile.storage.data.database.dao.ChatMessagesWithFilesDao_Impl;
import com.seldevex.dap.mobile.storage.data.database.dao.OfferFiltersDao;
import com.seldevex.dap.mobile.storage.data.database.dao.OfferFiltersDao_Impl;
import com.seldevex.dap.mobile.storage.data.database.dao.PerformerDao;
import com.seldevex.dap.mobile.storage.data.database.dao.PerformerDao_Impl;
import com.seldevex.dap.mobile.storage.data.database.dao.ProfileDao;
import com.seldevex.dap.mobile.storage.data.database.dao.ProfileDao_Impl;
import com.seldevex.dap.mobile.storage.data.database.dao.ProjectsFilterDao;
import com.seldevex.dap.mobile.storage.data.database.dao.ProjectsFilterDao_Impl;
import com.seldevex.dap.mobile.storage.data.database.dao.RegUserDao;
import com.seldevex.dap.mobile.storage.data.database.dao.RegUserDao_Impl;
import com.seldevex.dap.mobile.storage.data.database.dao.TaskDao;
import com.seldevex.dap.mobile.storage.data.database.dao.TaskDao_Impl;
import com.seldevex.dap.mobile.storage.data.database.dao.TokenDao;
import com.seldevex.dap.mobile.storage.data.database.dao.TokenDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete Room database that overrides the abstract DAO accessors of Database and supplies the
 * open delegate, invalidation tracker, clearing and converter lists. The class is final, so schema
 * behaviour is changed only by editing the SQL and TableInfo blocks here. The suppressed warnings
 * cover the raw casts and deprecated Room calls the body relies on.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class Database_Impl extends Database {
  // Cached ProfileDao, null until userDao() first runs. It is volatile, so a thread that reads it
  // outside the lock sees either null or a fully built instance, never a half-built one.
  private volatile ProfileDao _profileDao;

  // Cached RegUserDao filled by regUserDao(). It is volatile for the same unlocked first read used
  // by every accessor below.
  private volatile RegUserDao _regUserDao;

  // Cached AuthDao filled by tokenDao(). The field type follows the object that is returned, not
  // the method name.
  private volatile AuthDao _authDao;

  // Cached PerformerDao filled by performerDao(), created at most once per database instance.
  private volatile PerformerDao _performerDao;

  // Cached TokenDao filled by pushTokenDao(). It is volatile so the double-checked read in that
  // method is correct.
  private volatile TokenDao _tokenDao;

  // Cached AvailableTasksFilterDao filled by availableTasksFilterDao().
  private volatile AvailableTasksFilterDao _availableTasksFilterDao;

  // Cached ChatMessagesWithFilesDao filled by chatMessagesDao().
  private volatile ChatMessagesWithFilesDao _chatMessagesWithFilesDao;

  // Cached ProjectsFilterDao filled by projectsFilterDao().
  private volatile ProjectsFilterDao _projectsFilterDao;

  // Cached OfferFiltersDao filled by offerFiltersDao().
  private volatile OfferFiltersDao _offerFiltersDao;

  // Cached TaskDao filled by taskDao(), the last of the ten lazily built DAOs.
  private volatile TaskDao _taskDao;

  // Builds the delegate Room calls while opening the file: to create tables on first run, drop
  // them when a destructive rebuild is chosen, and validate the schema after opening or migrating.
  // Nothing here runs at construction time; each callback receives the live SQLiteConnection it
  // must act on.
  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // The first argument is the schema version (41). The first hash is also written into
    // room_master_table by createAllTables, so the two strings must stay identical whenever the
    // schema is edited. The second hash is passed through as given.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(41, "c1d56ba64882e4e568ee273a39aefc1d", "ffeee60c028863fdfc2f474b788f9597") {
      // Runs every CREATE statement on a fresh file. Each uses IF NOT EXISTS, so a second run on a
      // file that already holds the tables is a no-op rather than an error. Parent tables are
      // created before the tables whose foreign keys name them.
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // Rows are keyed by the text uuid, not by id. Two rows may therefore share an id as long
        // as their uuid differs. The boolean flags emailActivated, preScreening,
        // isRetailOutletEnabled and qrCodeFlowAvailable are INTEGER NOT NULL, while the four
        // amount columns are nullable REAL.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `firstName` TEXT, `lastName` TEXT, `middleName` TEXT, `client` TEXT NOT NULL, `clientId` INTEGER, `phone` TEXT NOT NULL, `email` TEXT NOT NULL, `address` TEXT, `userRoles` TEXT NOT NULL, `userStatus` TEXT NOT NULL, `executorStatus` TEXT NOT NULL, `emailActivated` INTEGER NOT NULL, `preScreening` INTEGER NOT NULL, `isRetailOutletEnabled` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `codeInn` TEXT NOT NULL, `totalAmount` REAL, `availableAmount` REAL, `agreementAmount` REAL, `depositPendingAmount` REAL, `qrCodeFlowAvailable` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        // A smaller user record with four NOT NULL columns, also keyed by uuid. A uuid can appear
        // in both user and reg_user, since the two tables are not linked.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `reg_user` (`phone` TEXT NOT NULL, `userRoles` TEXT NOT NULL, `userStatus` TEXT NOT NULL, `uuid` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        // The only column is also the primary key, so each distinct pushToken value can be stored
        // only once. A second, different token becomes a second row.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `push` (`pushToken` TEXT NOT NULL, PRIMARY KEY(`pushToken`))");
        // Single-column table keyed by uuid, holding at most one row per uuid value.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `token` (`uuid` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        // AUTOINCREMENT makes SQLite hand out ids that never repeat, even after the rows holding
        // earlier ids are deleted. Callers therefore cannot choose the id, and every other column
        // is NOT NULL text.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `performer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `codeInn` TEXT NOT NULL, `codeOgrnip` TEXT NOT NULL, `codeSnils` TEXT NOT NULL, `executorType` TEXT NOT NULL, `codeNumber` TEXT NOT NULL)");
        // Keyed by the type text, so a filter type is recorded at most once. The table has no
        // other columns.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `grouped_vacancies_filter` (`type` TEXT NOT NULL, PRIMARY KEY(`type`))");
        // Keyed by id without AUTOINCREMENT, so ids come from the stored data. Every other column,
        // including roomId and userId, is nullable text.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `chat_messages` (`id` INTEGER NOT NULL, `date` TEXT, `role` TEXT, `avatarUrl` TEXT, `text` TEXT, `userName` TEXT, `lastName` TEXT, `firstName` TEXT, `userId` TEXT, `type` TEXT, `roomId` TEXT, PRIMARY KEY(`id`))");
        // Each file row gets its own AUTOINCREMENT id and points to a message through message_id.
        // No foreign key is declared, so deleting a chat_messages row leaves its files rows in
        // place.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `files` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message_id` INTEGER NOT NULL, `url` TEXT, `contentType` TEXT, `name` TEXT, `imageUri` TEXT)");
        // The primary key is direction, not orderBy. Two filters with the same direction but a
        // different orderBy therefore compete for one row, while a new direction value adds a row.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `projects_filter` (`orderBy` TEXT NOT NULL, `direction` TEXT NOT NULL, `showWithNoShifts` INTEGER NOT NULL, PRIMARY KEY(`direction`))");
        // Keyed by accessToken. Storing a pair with a new access token adds a row instead of
        // overwriting the earlier pair, unless the earlier row is deleted first.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `oauth` (`accessToken` TEXT NOT NULL, `refreshToken` TEXT NOT NULL, PRIMARY KEY(`accessToken`))");
        // The single column is the key, so each galvenorId value is stored only once.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `galvenor` (`galvenorId` TEXT NOT NULL, PRIMARY KEY(`galvenorId`))");
        // Parent of the eight filter detail tables below, all of which reference filter_id with ON
        // DELETE CASCADE. filter_id is the key but not AUTOINCREMENT, and the list-like fields
        // quickFilters, distance_type and distance_name are nullable text.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `offer_filters` (`filter_id` INTEGER NOT NULL, `onlyAvailable` INTEGER NOT NULL, `quickFilters` TEXT, `timeStart` INTEGER, `timeEnd` INTEGER, `changedFilters` INTEGER NOT NULL, `type` TEXT, `maxDistance` INTEGER, `latitude` REAL, `longitude` REAL, `distance_type` TEXT, `distance_name` TEXT, PRIMARY KEY(`filter_id`))");
        // auto_id is the surrogate key, so the same city group id can be stored under several
        // filter_id values. Deleting an offer_filters row removes its city_groups rows once
        // foreign keys are on.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `city_groups` (`auto_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `filter_id` INTEGER NOT NULL, `name` TEXT NOT NULL, FOREIGN KEY(`filter_id`) REFERENCES `offer_filters`(`filter_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on the foreign-key column. It lets the cascade delete, and lookups of one filter's
        // groups, find child rows without scanning the whole table.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `city_group_filter_id_index` ON `city_groups` (`filter_id`)");
        // `from` and `to` are quoted because both are SQL keywords. Each row is one range tied to
        // a filter, and both ends are nullable, so an open-ended range is allowed.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `time_duration_filters` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `filter_id` INTEGER NOT NULL, `from` INTEGER, `to` INTEGER, FOREIGN KEY(`filter_id`) REFERENCES `offer_filters`(`filter_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on filter_id for cascade deletes and per-filter reads of duration ranges.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `time_duration_filter_id_index` ON `time_duration_filters` (`filter_id`)");
        // Same shape as time_duration_filters, holding start-time ranges instead. Its rows cascade
        // away with their offer_filters row.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `time_start_filters` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `filter_id` INTEGER NOT NULL, `from` INTEGER, `to` INTEGER, FOREIGN KEY(`filter_id`) REFERENCES `offer_filters`(`filter_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on filter_id for cascade deletes and per-filter reads of start ranges.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `time_start_filter_id_index` ON `time_start_filters` (`filter_id`)");
        // Each row copies one category into a filter: id, category_id, category_name and an
        // approved flag stored as INTEGER. auto_id is the key, so the same category can belong to
        // many filters.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `categories` (`auto_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `filter_id` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, `category_name` TEXT NOT NULL, `category_approved` INTEGER NOT NULL, FOREIGN KEY(`filter_id`) REFERENCES `offer_filters`(`filter_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on filter_id for the categories cascade and per-filter lookups.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `categories_filter_id_index` ON `categories` (`filter_id`)");
        // Parent of six task detail tables linked through workId with ON DELETE CASCADE. The
        // NeedSend and Sended columns are INTEGER NOT NULL flags. The start and end photo columns
        // are NOT NULL text, so an empty photo set must still be stored as some text value.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `tasks` (`workId` INTEGER NOT NULL, `workStatus` TEXT, `workStartTime` INTEGER, `workEndTime` INTEGER, `workCancelTime` INTEGER, `workHoursWorked` INTEGER, `workConfirmedHours` INTEGER, `workConfirmedDapHours` INTEGER, `workExecutorComments` TEXT, `workEmployeeComments` TEXT, `workDapComments` TEXT, `workAmountMessages` INTEGER, `workRoomName` TEXT, `workAmountForExecutor` REAL, `workAmountForEmployee` REAL, `workAmountForDap` REAL, `workSelected` INTEGER NOT NULL, `workSalaryType` TEXT NOT NULL, `workNeedToConfirm` INTEGER NOT NULL, `workStartLatitude` REAL, `workStartLongitude` REAL, `workStartNeedSend` INTEGER NOT NULL, `workStartSended` INTEGER NOT NULL, `workStartPhotos` TEXT NOT NULL, `workEndLatitude` REAL, `workEndLongitude` REAL, `workEndNeedSend` INTEGER NOT NULL, `workEndSended` INTEGER NOT NULL, `workEndPhotos` TEXT NOT NULL, PRIMARY KEY(`workId`))");
        // Steps are keyed by stepId, supplied with the data. workId ties each step to a task, and
        // deleting the task deletes its steps. stepNumOrder holds the step's position as an
        // integer.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `task_report_steps` (`stepId` INTEGER NOT NULL, `workId` INTEGER NOT NULL, `stepTitle` TEXT, `stepCountPhoto` INTEGER NOT NULL, `stepNumOrder` INTEGER NOT NULL, `stepTypeWork` TEXT, `stepProjectShiftConfig` TEXT, PRIMARY KEY(`stepId`), FOREIGN KEY(`workId`) REFERENCES `tasks`(`workId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on workId, which the cascade and per-task step queries use.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `task_report_steps_id_index` ON `task_report_steps` (`workId`)");
        // Keyed by configId with a workId link. The two photo settings are INTEGER NOT NULL and
        // are removed together with their task.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `task_vacancy_config` (`configId` INTEGER NOT NULL, `workId` INTEGER NOT NULL, `configPhotoWork` INTEGER NOT NULL, `configEndPhotoWork` INTEGER NOT NULL, PRIMARY KEY(`configId`), FOREIGN KEY(`workId`) REFERENCES `tasks`(`workId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on workId for the config table's cascade and lookups.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `task_vacancy_config_id_index` ON `task_vacancy_config` (`workId`)");
        // Tags are keyed by tagId, so one tag id can belong to only one task row at a time. The
        // name may be null.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `task_tags` (`tagId` INTEGER NOT NULL, `workId` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`tagId`), FOREIGN KEY(`workId`) REFERENCES `tasks`(`workId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on workId for tag lookups and cascade deletes.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `task_tags_id_index` ON `task_tags` (`workId`)");
        // Contacts get their own AUTOINCREMENT id, so one task may hold any number of name and
        // phone pairs. Both values are NOT NULL.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `task_vacancy_contacts` (`contactsId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `workId` INTEGER NOT NULL, `contactsName` TEXT NOT NULL, `contactsPhone` TEXT NOT NULL, FOREIGN KEY(`workId`) REFERENCES `tasks`(`workId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on workId for contact lookups and cascade deletes.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `task_vacancy_contacts_id_index` ON `task_vacancy_contacts` (`workId`)");
        // Description steps get AUTOINCREMENT ids. stepPosition carries the intended order, since
        // the id only reflects insertion order.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `task_vacancy_description_steps` (`stepId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `workId` INTEGER NOT NULL, `stepPosition` INTEGER NOT NULL, `stepType` TEXT NOT NULL, `stepText` TEXT, FOREIGN KEY(`workId`) REFERENCES `tasks`(`workId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on workId for description step lookups and cascade deletes.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `task_vacancy_description_steps_id_index` ON `task_vacancy_description_steps` (`workId`)");
        // Keyed by vacancyId and linked to a task through workId. Company and brand details are
        // flattened into nullable columns rather than separate tables. Only title, access,
        // vacancyStatus and salaryOfExecutor are NOT NULL besides the two ids.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `task_vacancy` (`vacancyId` INTEGER NOT NULL, `workId` INTEGER NOT NULL, `latitude` REAL, `longitude` REAL, `startTime` INTEGER, `endTime` INTEGER, `title` TEXT NOT NULL, `distance` REAL, `access` INTEGER NOT NULL, `approveStatus` TEXT, `vacancyStatus` TEXT NOT NULL, `place` TEXT, `salaryOfExecutor` INTEGER NOT NULL, `projectDescription` TEXT, `salaryType` TEXT, `categoryName` TEXT, `companyId` INTEGER, `companyName` TEXT, `companyOrgId` TEXT, `companyPreScreening` INTEGER, `brandId` INTEGER, `brandName` TEXT, `brandTitle` TEXT, `brandArchived` INTEGER, `brandByDefault` INTEGER, `brandLogoByDefault` INTEGER, `brandSelected` INTEGER, `brandImageSize` INTEGER, `brandImageUrl` TEXT, `brandImageName` TEXT, PRIMARY KEY(`vacancyId`), FOREIGN KEY(`workId`) REFERENCES `tasks`(`workId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on workId for vacancy lookups and cascade deletes.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `task_vacancy_id_index` ON `task_vacancy` (`workId`)");
        // An excluded item per row, with auto_id as key and the item id and name. It belongs to a
        // filter and is deleted with it.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `exclusion_filters` (`auto_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `filter_id` INTEGER NOT NULL, `id` INTEGER NOT NULL, `name` TEXT NOT NULL, FOREIGN KEY(`filter_id`) REFERENCES `offer_filters`(`filter_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on filter_id for exclusion lookups and cascade deletes.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `exclusion_filter_id_index` ON `exclusion_filters` (`filter_id`)");
        // Brand entries carry an integer priority next to id and name. Reading them in order means
        // sorting on priority, since auto_id only reflects insertion order.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `meta_brand_filters` (`auto_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `filter_id` INTEGER NOT NULL, `id` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `name` TEXT NOT NULL, FOREIGN KEY(`filter_id`) REFERENCES `offer_filters`(`filter_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on filter_id for brand filter lookups and cascade deletes.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `meta_brand_filter_id_index` ON `meta_brand_filters` (`filter_id`)");
        // Same layout as meta_brand_filters, holding category entries with their priority.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `meta_category_filters` (`auto_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `filter_id` INTEGER NOT NULL, `id` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `name` TEXT NOT NULL, FOREIGN KEY(`filter_id`) REFERENCES `offer_filters`(`filter_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on filter_id for category filter lookups and cascade deletes.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `meta_category_filter_id_index` ON `meta_category_filters` (`filter_id`)");
        // Mall entries tied to a filter: auto_id key, item id and NOT NULL name, deleted with
        // their offer_filters row.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `mall_filters` (`auto_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `filter_id` INTEGER NOT NULL, `id` INTEGER NOT NULL, `name` TEXT NOT NULL, FOREIGN KEY(`filter_id`) REFERENCES `offer_filters`(`filter_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on filter_id for mall filter lookups and cascade deletes.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `mall_filter_id_index` ON `mall_filters` (`filter_id`)");
        // Room's own bookkeeping table. It is not an entity, so it appears neither in
        // dropAllTables nor in the tracked or cleared table lists.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one row however often it runs. The stored
        // hash string must match the first hash given to the delegate above.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c1d56ba64882e4e568ee273a39aefc1d')");
      }

      // Drops each entity table by name, in the same order createAllTables made them, and leaves
      // room_master_table alone. IF EXISTS makes every statement succeed on a file where some
      // tables were never created. Each table's indexes go with it, so no DROP INDEX is needed.
      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `user`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `reg_user`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `push`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `token`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `performer`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `grouped_vacancies_filter`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `chat_messages`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `files`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `projects_filter`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `oauth`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `galvenor`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `offer_filters`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `city_groups`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `time_duration_filters`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `time_start_filters`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `categories`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `tasks`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `task_report_steps`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `task_vacancy_config`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `task_tags`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `task_vacancy_contacts`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `task_vacancy_description_steps`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `task_vacancy`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `exclusion_filters`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `meta_brand_filters`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `meta_category_filters`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `mall_filters`");
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "PRAGMA foreign_keys = ON");
        // Starts change tracking on this connection after foreign keys are on. Later writes to any
        // table in createInvalidationTracker's list can then notify observers.
        internalInitInvalidationTracker(connection);
      }

      // Called before migrations run. It clears any FTS content-sync triggers so a migration that
      // rewrites tables is not blocked by them. None of the tables created here is an FTS table.
      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
      }

      // Hook after the tables are first created. There is nothing to seed, so it is left empty.
      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      // Hook after migrations finish. No post-migration work is needed, so it stays empty.
      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      // Compares the schema found on disk with the expected one, table by table, in the same order
      // as createAllTables. It returns a failing result at the first mismatch and a passing one
      // only when all 27 tables match. The failure message names the table and its entity class
      // and prints both the expected and the found TableInfo.
      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // Each Column takes the name, SQL type, a NOT NULL flag, its position in the primary key
        // (0 means not part of it) and a default value (null here). The map's initial capacity,
        // 22, equals the number of user columns.
        final Map<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(22);
        _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("middleName", new TableInfo.Column("middleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("client", new TableInfo.Column("client", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("clientId", new TableInfo.Column("clientId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("userRoles", new TableInfo.Column("userRoles", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("userStatus", new TableInfo.Column("userStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("executorStatus", new TableInfo.Column("executorStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("emailActivated", new TableInfo.Column("emailActivated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("preScreening", new TableInfo.Column("preScreening", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("isRetailOutletEnabled", new TableInfo.Column("isRetailOutletEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // A primary-key position of 1 marks uuid as the sole key column, matching PRIMARY
        // KEY(`uuid`) in createAllTables. Setting it on id instead would fail validation.
        _columnsUser.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("codeInn", new TableInfo.Column("codeInn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("totalAmount", new TableInfo.Column("totalAmount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("availableAmount", new TableInfo.Column("availableAmount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("agreementAmount", new TableInfo.Column("agreementAmount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("depositPendingAmount", new TableInfo.Column("depositPendingAmount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("qrCodeFlowAvailable", new TableInfo.Column("qrCodeFlowAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets record that user declares no foreign keys and no indexes. An index added to
        // the table on disk would make equals fail.
        final Set<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        // Reads the live table description from the connection. It is compared with the expected
        // description, including columns, keys and indexes, in the check below.
        final TableInfo _existingUser = TableInfo.read(connection, "user");
        // Any difference fails validation. For example, a file whose user table lacked
        // qrCodeFlowAvailable would show 21 columns instead of 22, and the result would carry both
        // descriptions.
        if (!_infoUser.equals(_existingUser)) {
          return new RoomOpenDelegate.ValidationResult(false, "user(com.seldevex.dap.mobile.storage.data.database.entity.user.UserEntity).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // Expected reg_user: four NOT NULL text columns, with uuid at key position 1 and no
        // foreign keys or indexes.
        final Map<String, TableInfo.Column> _columnsRegUser = new HashMap<String, TableInfo.Column>(4);
        _columnsRegUser.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegUser.put("userRoles", new TableInfo.Column("userRoles", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegUser.put("userStatus", new TableInfo.Column("userStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegUser.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysRegUser = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesRegUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRegUser = new TableInfo("reg_user", _columnsRegUser, _foreignKeysRegUser, _indicesRegUser);
        final TableInfo _existingRegUser = TableInfo.read(connection, "reg_user");
        if (!_infoRegUser.equals(_existingRegUser)) {
          return new RoomOpenDelegate.ValidationResult(false, "reg_user(com.seldevex.dap.mobile.storage.data.database.entity.user.RegUserEntity).\n"
                  + " Expected:\n" + _infoRegUser + "\n"
                  + " Found:\n" + _existingRegUser);
        }
        // Expected push: a single text column that is also the key, so its key position is 1.
        final Map<String, TableInfo.Column> _columnsPush = new HashMap<String, TableInfo.Column>(1);
        _columnsPush.put("pushToken", new TableInfo.Column("pushToken", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysPush = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesPush = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPush = new TableInfo("push", _columnsPush, _foreignKeysPush, _indicesPush);
        final TableInfo _existingPush = TableInfo.read(connection, "push");
        if (!_infoPush.equals(_existingPush)) {
          return new RoomOpenDelegate.ValidationResult(false, "push(com.seldevex.dap.mobile.storage.data.database.entity.user.PushTokenEntity).\n"
                  + " Expected:\n" + _infoPush + "\n"
                  + " Found:\n" + _existingPush);
        }
        // Expected token: uuid alone, as key position 1, with empty foreign-key and index sets.
        final Map<String, TableInfo.Column> _columnsToken = new HashMap<String, TableInfo.Column>(1);
        _columnsToken.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysToken = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesToken = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoToken = new TableInfo("token", _columnsToken, _foreignKeysToken, _indicesToken);
        final TableInfo _existingToken = TableInfo.read(connection, "token");
        if (!_infoToken.equals(_existingToken)) {
          return new RoomOpenDelegate.ValidationResult(false, "token(com.seldevex.dap.mobile.storage.data.database.entity.user.TokenEntity).\n"
                  + " Expected:\n" + _infoToken + "\n"
                  + " Found:\n" + _existingToken);
        }
        // Expected performer: id as the key and five NOT NULL text columns. AUTOINCREMENT is not
        // part of the column description.
        final Map<String, TableInfo.Column> _columnsPerformer = new HashMap<String, TableInfo.Column>(6);
        _columnsPerformer.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPerformer.put("codeInn", new TableInfo.Column("codeInn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPerformer.put("codeOgrnip", new TableInfo.Column("codeOgrnip", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPerformer.put("codeSnils", new TableInfo.Column("codeSnils", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPerformer.put("executorType", new TableInfo.Column("executorType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPerformer.put("codeNumber", new TableInfo.Column("codeNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysPerformer = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesPerformer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPerformer = new TableInfo("performer", _columnsPerformer, _foreignKeysPerformer, _indicesPerformer);
        final TableInfo _existingPerformer = TableInfo.read(connection, "performer");
        if (!_infoPerformer.equals(_existingPerformer)) {
          return new RoomOpenDelegate.ValidationResult(false, "performer(com.seldevex.dap.mobile.storage.data.database.entity.user.PeformerEntity).\n"
                  + " Expected:\n" + _infoPerformer + "\n"
                  + " Found:\n" + _existingPerformer);
        }
        // Expected grouped_vacancies_filter: the type column alone, as key.
        final Map<String, TableInfo.Column> _columnsGroupedVacanciesFilter = new HashMap<String, TableInfo.Column>(1);
        _columnsGroupedVacanciesFilter.put("type", new TableInfo.Column("type", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysGroupedVacanciesFilter = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesGroupedVacanciesFilter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGroupedVacanciesFilter = new TableInfo("grouped_vacancies_filter", _columnsGroupedVacanciesFilter, _foreignKeysGroupedVacanciesFilter, _indicesGroupedVacanciesFilter);
        final TableInfo _existingGroupedVacanciesFilter = TableInfo.read(connection, "grouped_vacancies_filter");
        if (!_infoGroupedVacanciesFilter.equals(_existingGroupedVacanciesFilter)) {
          return new RoomOpenDelegate.ValidationResult(false, "grouped_vacancies_filter(com.seldevex.dap.mobile.storage.data.database.entity.filter.AvailableTasksFilterEntity).\n"
                  + " Expected:\n" + _infoGroupedVacanciesFilter + "\n"
                  + " Found:\n" + _existingGroupedVacanciesFilter);
        }
        // Expected chat_messages: 11 columns, where only id is NOT NULL and it is the key.
        final Map<String, TableInfo.Column> _columnsChatMessages = new HashMap<String, TableInfo.Column>(11);
        _columnsChatMessages.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("role", new TableInfo.Column("role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessages.put("roomId", new TableInfo.Column("roomId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysChatMessages = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesChatMessages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatMessages = new TableInfo("chat_messages", _columnsChatMessages, _foreignKeysChatMessages, _indicesChatMessages);
        final TableInfo _existingChatMessages = TableInfo.read(connection, "chat_messages");
        if (!_infoChatMessages.equals(_existingChatMessages)) {
          return new RoomOpenDelegate.ValidationResult(false, "chat_messages(com.seldevex.dap.mobile.storage.data.database.entity.chat.ChatMessageEntity).\n"
                  + " Expected:\n" + _infoChatMessages + "\n"
                  + " Found:\n" + _existingChatMessages);
        }
        // Expected files: the id key, a NOT NULL message_id, and four nullable text columns. The
        // empty foreign-key set confirms there is no link to chat_messages.
        final Map<String, TableInfo.Column> _columnsFiles = new HashMap<String, TableInfo.Column>(6);
        _columnsFiles.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiles.put("message_id", new TableInfo.Column("message_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiles.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiles.put("contentType", new TableInfo.Column("contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiles.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFiles.put("imageUri", new TableInfo.Column("imageUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysFiles = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesFiles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFiles = new TableInfo("files", _columnsFiles, _foreignKeysFiles, _indicesFiles);
        final TableInfo _existingFiles = TableInfo.read(connection, "files");
        if (!_infoFiles.equals(_existingFiles)) {
          return new RoomOpenDelegate.ValidationResult(false, "files(com.seldevex.dap.mobile.storage.data.database.entity.chat.FileDataEntity).\n"
                  + " Expected:\n" + _infoFiles + "\n"
                  + " Found:\n" + _existingFiles);
        }
        // Expected projects_filter: direction carries key position 1 while orderBy does not,
        // matching PRIMARY KEY(`direction`).
        final Map<String, TableInfo.Column> _columnsProjectsFilter = new HashMap<String, TableInfo.Column>(3);
        _columnsProjectsFilter.put("orderBy", new TableInfo.Column("orderBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectsFilter.put("direction", new TableInfo.Column("direction", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectsFilter.put("showWithNoShifts", new TableInfo.Column("showWithNoShifts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysProjectsFilter = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesProjectsFilter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProjectsFilter = new TableInfo("projects_filter", _columnsProjectsFilter, _foreignKeysProjectsFilter, _indicesProjectsFilter);
        final TableInfo _existingProjectsFilter = TableInfo.read(connection, "projects_filter");
        if (!_infoProjectsFilter.equals(_existingProjectsFilter)) {
          return new RoomOpenDelegate.ValidationResult(false, "projects_filter(com.seldevex.dap.mobile.storage.data.database.entity.filter.ProjectsFilterEntity).\n"
                  + " Expected:\n" + _infoProjectsFilter + "\n"
                  + " Found:\n" + _existingProjectsFilter);
        }
        // Expected oauth: accessToken is the key and refreshToken is a NOT NULL plain column.
        final Map<String, TableInfo.Column> _columnsOauth = new HashMap<String, TableInfo.Column>(2);
        _columnsOauth.put("accessToken", new TableInfo.Column("accessToken", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOauth.put("refreshToken", new TableInfo.Column("refreshToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysOauth = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesOauth = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOauth = new TableInfo("oauth", _columnsOauth, _foreignKeysOauth, _indicesOauth);
        final TableInfo _existingOauth = TableInfo.read(connection, "oauth");
        if (!_infoOauth.equals(_existingOauth)) {
          return new RoomOpenDelegate.ValidationResult(false, "oauth(com.seldevex.dap.mobile.storage.data.database.entity.user.OAuthStorageEntity).\n"
                  + " Expected:\n" + _infoOauth + "\n"
                  + " Found:\n" + _existingOauth);
        }
        // Expected galvenor: one NOT NULL text column, which is the key.
        final Map<String, TableInfo.Column> _columnsGalvenor = new HashMap<String, TableInfo.Column>(1);
        _columnsGalvenor.put("galvenorId", new TableInfo.Column("galvenorId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysGalvenor = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesGalvenor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGalvenor = new TableInfo("galvenor", _columnsGalvenor, _foreignKeysGalvenor, _indicesGalvenor);
        final TableInfo _existingGalvenor = TableInfo.read(connection, "galvenor");
        if (!_infoGalvenor.equals(_existingGalvenor)) {
          return new RoomOpenDelegate.ValidationResult(false, "galvenor(com.seldevex.dap.mobile.storage.data.database.entity.user.GalvenorStorageEntity).\n"
                  + " Expected:\n" + _infoGalvenor + "\n"
                  + " Found:\n" + _existingGalvenor);
        }
        // Expected offer_filters: 12 columns, keyed by filter_id. This table declares no foreign
        // keys itself; the eight detail tables point at it.
        final Map<String, TableInfo.Column> _columnsOfferFilters = new HashMap<String, TableInfo.Column>(12);
        _columnsOfferFilters.put("filter_id", new TableInfo.Column("filter_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferFilters.put("onlyAvailable", new TableInfo.Column("onlyAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferFilters.put("quickFilters", new TableInfo.Column("quickFilters", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferFilters.put("timeStart", new TableInfo.Column("timeStart", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferFilters.put("timeEnd", new TableInfo.Column("timeEnd", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferFilters.put("changedFilters", new TableInfo.Column("changedFilters", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferFilters.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferFilters.put("maxDistance", new TableInfo.Column("maxDistance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferFilters.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferFilters.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferFilters.put("distance_type", new TableInfo.Column("distance_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferFilters.put("distance_name", new TableInfo.Column("distance_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysOfferFilters = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesOfferFilters = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfferFilters = new TableInfo("offer_filters", _columnsOfferFilters, _foreignKeysOfferFilters, _indicesOfferFilters);
        final TableInfo _existingOfferFilters = TableInfo.read(connection, "offer_filters");
        if (!_infoOfferFilters.equals(_existingOfferFilters)) {
          return new RoomOpenDelegate.ValidationResult(false, "offer_filters(com.seldevex.dap.mobile.storage.data.database.entity.offersFilters.OfferFiltersEntity).\n"
                  + " Expected:\n" + _infoOfferFilters + "\n"
                  + " Found:\n" + _existingOfferFilters);
        }
        // Expected city_groups: auto_id is the key, with id, filter_id and name as NOT NULL
        // columns. The foreign key and index must be present too.
        final Map<String, TableInfo.Column> _columnsCityGroups = new HashMap<String, TableInfo.Column>(4);
        _columnsCityGroups.put("auto_id", new TableInfo.Column("auto_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityGroups.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityGroups.put("filter_id", new TableInfo.Column("filter_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityGroups.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysCityGroups = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey takes the referenced table, the ON DELETE action, the ON UPDATE action, and
        // the local and referenced column lists. It must match the CASCADE and NO ACTION clauses
        // in the CREATE statement exactly.
        _foreignKeysCityGroups.add(new TableInfo.ForeignKey("offer_filters", "CASCADE", "NO ACTION", Arrays.asList("filter_id"), Arrays.asList("filter_id")));
        final Set<TableInfo.Index> _indicesCityGroups = new HashSet<TableInfo.Index>(1);
        // Index takes the index name, a uniqueness flag (false), the indexed columns and their
        // sort orders. The name must match city_group_filter_id_index as created.
        _indicesCityGroups.add(new TableInfo.Index("city_group_filter_id_index", false, Arrays.asList("filter_id"), Arrays.asList("ASC")));
        final TableInfo _infoCityGroups = new TableInfo("city_groups", _columnsCityGroups, _foreignKeysCityGroups, _indicesCityGroups);
        final TableInfo _existingCityGroups = TableInfo.read(connection, "city_groups");
        if (!_infoCityGroups.equals(_existingCityGroups)) {
          return new RoomOpenDelegate.ValidationResult(false, "city_groups(com.seldevex.dap.mobile.storage.data.database.entity.offersFilters.WorkRegionEntity).\n"
                  + " Expected:\n" + _infoCityGroups + "\n"
                  + " Found:\n" + _existingCityGroups);
        }
        // Expected time_duration_filters: id is the key, `from` and `to` are nullable, and
        // filter_id cascades from offer_filters.
        final Map<String, TableInfo.Column> _columnsTimeDurationFilters = new HashMap<String, TableInfo.Column>(4);
        _columnsTimeDurationFilters.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeDurationFilters.put("filter_id", new TableInfo.Column("filter_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeDurationFilters.put("from", new TableInfo.Column("from", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeDurationFilters.put("to", new TableInfo.Column("to", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysTimeDurationFilters = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTimeDurationFilters.add(new TableInfo.ForeignKey("offer_filters", "CASCADE", "NO ACTION", Arrays.asList("filter_id"), Arrays.asList("filter_id")));
        final Set<TableInfo.Index> _indicesTimeDurationFilters = new HashSet<TableInfo.Index>(1);
        // Checks that the filter_id index exists under its created name. A missing or renamed
        // index fails validation even when every column matches.
        _indicesTimeDurationFilters.add(new TableInfo.Index("time_duration_filter_id_index", false, Arrays.asList("filter_id"), Arrays.asList("ASC")));
        final TableInfo _infoTimeDurationFilters = new TableInfo("time_duration_filters", _columnsTimeDurationFilters, _foreignKeysTimeDurationFilters, _indicesTimeDurationFilters);
        final TableInfo _existingTimeDurationFilters = TableInfo.read(connection, "time_duration_filters");
        if (!_infoTimeDurationFilters.equals(_existingTimeDurationFilters)) {
          return new RoomOpenDelegate.ValidationResult(false, "time_duration_filters(com.seldevex.dap.mobile.storage.data.database.entity.offersFilters.TimeDurationFilterEntity).\n"
                  + " Expected:\n" + _infoTimeDurationFilters + "\n"
                  + " Found:\n" + _existingTimeDurationFilters);
        }
        // Expected time_start_filters: the same column layout as time_duration_filters, with its
        // own foreign key and index name.
        final Map<String, TableInfo.Column> _columnsTimeStartFilters = new HashMap<String, TableInfo.Column>(4);
        _columnsTimeStartFilters.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeStartFilters.put("filter_id", new TableInfo.Column("filter_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeStartFilters.put("from", new TableInfo.Column("from", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeStartFilters.put("to", new TableInfo.Column("to", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysTimeStartFilters = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTimeStartFilters.add(new TableInfo.ForeignKey("offer_filters", "CASCADE", "NO ACTION", Arrays.asList("filter_id"), Arrays.asList("filter_id")));
        final Set<TableInfo.Index> _indicesTimeStartFilters = new HashSet<TableInfo.Index>(1);
        _indicesTimeStartFilters.add(new TableInfo.Index("time_start_filter_id_index", false, Arrays.asList("filter_id"), Arrays.asList("ASC")));
        final TableInfo _infoTimeStartFilters = new TableInfo("time_start_filters", _columnsTimeStartFilters, _foreignKeysTimeStartFilters, _indicesTimeStartFilters);
        final TableInfo _existingTimeStartFilters = TableInfo.read(connection, "time_start_filters");
        if (!_infoTimeStartFilters.equals(_existingTimeStartFilters)) {
          return new RoomOpenDelegate.ValidationResult(false, "time_start_filters(com.seldevex.dap.mobile.storage.data.database.entity.offersFilters.TimeStartFilterEntity).\n"
                  + " Expected:\n" + _infoTimeStartFilters + "\n"
                  + " Found:\n" + _existingTimeStartFilters);
        }
        // Expected categories: six NOT NULL columns keyed by auto_id, with the same cascade to
        // offer_filters.
        final Map<String, TableInfo.Column> _columnsCategories = new HashMap<String, TableInfo.Column>(6);
        _columnsCategories.put("auto_id", new TableInfo.Column("auto_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("filter_id", new TableInfo.Column("filter_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("category_name", new TableInfo.Column("category_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("category_approved", new TableInfo.Column("category_approved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysCategories = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCategories.add(new TableInfo.ForeignKey("offer_filters", "CASCADE", "NO ACTION", Arrays.asList("filter_id"), Arrays.asList("filter_id")));
        final Set<TableInfo.Index> _indicesCategories = new HashSet<TableInfo.Index>(1);
        _indicesCategories.add(new TableInfo.Index("categories_filter_id_index", false, Arrays.asList("filter_id"), Arrays.asList("ASC")));
        final TableInfo _infoCategories = new TableInfo("categories", _columnsCategories, _foreignKeysCategories, _indicesCategories);
        final TableInfo _existingCategories = TableInfo.read(connection, "categories");
        if (!_infoCategories.equals(_existingCategories)) {
          return new RoomOpenDelegate.ValidationResult(false, "categories(com.seldevex.dap.mobile.storage.data.database.entity.offersFilters.CategoryEntity).\n"
                  + " Expected:\n" + _infoCategories + "\n"
                  + " Found:\n" + _existingCategories);
        }
        // Expected tasks: 29 columns keyed by workId. Nullability must match column by column, for
        // example workSelected is NOT NULL while workStatus is not.
        final Map<String, TableInfo.Column> _columnsTasks = new HashMap<String, TableInfo.Column>(29);
        _columnsTasks.put("workId", new TableInfo.Column("workId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTasks.put("workStatus", new TableInfo.Column("workStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTasks.put("workStartTime", new TableInfo.Column("workStartTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTasks.put("workEndTime", new TableInfo.Column("workEndTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTasks.put("workCancelTime", new TableInfo.Column("workCancelTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTasks.put("workHoursWorked", new TableInfo.Column("workHoursWorked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTasks.put("workConfirmedHours", new TableInfo.Column("workConfirmedHours", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTasks.put("workConfirmedDapHours", new TableInfo.Column("workConfirmedDapHours", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTasks.put("workExecutorComments", new TableInfo.Column("workExecutorComments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTasks.put("workEmployeeComments", new TableInfo.Column("workEmployeeComments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTasks.put("workDapComments", new TableInfo.Column("workDapComments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTasks.put("workAmountMessages", new TableInfo.Column("workAmountMessages", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTasks.put("workRoomName", new TableInfo.Column("workRoomName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTasks.put("workAmountForExecutor", new TableInfo.Column("workAmountForExecutor", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTasks.put("workAmountForEmployee", new TableInfo.Column("workAmountForEmployee", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTasks.put("workAmountForDap", new TableInfo.Column("workAmountForDap", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTasks.put("workSelected", new TableInfo.Column("workSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTasks.put("workSalaryType", new TableInfo.Column("workSalaryType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTasks.put("workNeedToConfirm", new TableInfo.Column("workNeedToConfirm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTasks.put("workStartLatitude", new TableInfo.Column("workStartLatitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTasks.put("workStartLongitude", new TableInfo.Column("workStartLongitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTasks.put("workStartNeedSend", new TableInfo.Column("workStartNeedSend", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTasks.put("workStartSended", new TableInfo.Column("workStartSended", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTasks.put("workStartPhotos", new TableInfo.Column("workStartPhotos", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTasks.put("workEndLatitude", new TableInfo.Column("workEndLatitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTasks.put("workEndLongitude", new TableInfo.Column("workEndLongitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTasks.put("workEndNeedSend", new TableInfo.Column("workEndNeedSend", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTasks.put("workEndSended", new TableInfo.Column("workEndSended", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTasks.put("workEndPhotos", new TableInfo.Column("workEndPhotos", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets, since tasks is a parent table: its six children declare foreign keys
        // pointing here, and it declares none itself.
        final Set<TableInfo.ForeignKey> _foreignKeysTasks = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesTasks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTasks = new TableInfo("tasks", _columnsTasks, _foreignKeysTasks, _indicesTasks);
        final TableInfo _existingTasks = TableInfo.read(connection, "tasks");
        if (!_infoTasks.equals(_existingTasks)) {
          return new RoomOpenDelegate.ValidationResult(false, "tasks(com.seldevex.dap.mobile.storage.data.database.entity.task.TaskEntity).\n"
                  + " Expected:\n" + _infoTasks + "\n"
                  + " Found:\n" + _existingTasks);
        }
        // Expected task_report_steps: stepId is the key, workId is NOT NULL, and the foreign key
        // to tasks(workId) cascades on delete.
        final Map<String, TableInfo.Column> _columnsTaskReportSteps = new HashMap<String, TableInfo.Column>(7);
        _columnsTaskReportSteps.put("stepId", new TableInfo.Column("stepId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskReportSteps.put("workId", new TableInfo.Column("workId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskReportSteps.put("stepTitle", new TableInfo.Column("stepTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskReportSteps.put("stepCountPhoto", new TableInfo.Column("stepCountPhoto", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskReportSteps.put("stepNumOrder", new TableInfo.Column("stepNumOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskReportSteps.put("stepTypeWork", new TableInfo.Column("stepTypeWork", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskReportSteps.put("stepProjectShiftConfig", new TableInfo.Column("stepProjectShiftConfig", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysTaskReportSteps = new HashSet<TableInfo.ForeignKey>(1);
        // The referenced table here is tasks, not offer_filters. The column lists pair workId with
        // tasks.workId.
        _foreignKeysTaskReportSteps.add(new TableInfo.ForeignKey("tasks", "CASCADE", "NO ACTION", Arrays.asList("workId"), Arrays.asList("workId")));
        final Set<TableInfo.Index> _indicesTaskReportSteps = new HashSet<TableInfo.Index>(1);
        _indicesTaskReportSteps.add(new TableInfo.Index("task_report_steps_id_index", false, Arrays.asList("workId"), Arrays.asList("ASC")));
        final TableInfo _infoTaskReportSteps = new TableInfo("task_report_steps", _columnsTaskReportSteps, _foreignKeysTaskReportSteps, _indicesTaskReportSteps);
        final TableInfo _existingTaskReportSteps = TableInfo.read(connection, "task_report_steps");
        if (!_infoTaskReportSteps.equals(_existingTaskReportSteps)) {
          return new RoomOpenDelegate.ValidationResult(false, "task_report_steps(com.seldevex.dap.mobile.storage.data.database.entity.task.ReportStepEntity).\n"
                  + " Expected:\n" + _infoTaskReportSteps + "\n"
                  + " Found:\n" + _existingTaskReportSteps);
        }
        // Expected task_vacancy_config: configId is the key and the two photo flags are NOT NULL
        // integers.
        final Map<String, TableInfo.Column> _columnsTaskVacancyConfig = new HashMap<String, TableInfo.Column>(4);
        _columnsTaskVacancyConfig.put("configId", new TableInfo.Column("configId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskVacancyConfig.put("workId", new TableInfo.Column("workId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskVacancyConfig.put("configPhotoWork", new TableInfo.Column("configPhotoWork", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskVacancyConfig.put("configEndPhotoWork", new TableInfo.Column("configEndPhotoWork", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysTaskVacancyConfig = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTaskVacancyConfig.add(new TableInfo.ForeignKey("tasks", "CASCADE", "NO ACTION", Arrays.asList("workId"), Arrays.asList("workId")));
        final Set<TableInfo.Index> _indicesTaskVacancyConfig = new HashSet<TableInfo.Index>(1);
        _indicesTaskVacancyConfig.add(new TableInfo.Index("task_vacancy_config_id_index", false, Arrays.asList("workId"), Arrays.asList("ASC")));
        final TableInfo _infoTaskVacancyConfig = new TableInfo("task_vacancy_config", _columnsTaskVacancyConfig, _foreignKeysTaskVacancyConfig, _indicesTaskVacancyConfig);
        final TableInfo _existingTaskVacancyConfig = TableInfo.read(connection, "task_vacancy_config");
        if (!_infoTaskVacancyConfig.equals(_existingTaskVacancyConfig)) {
          return new RoomOpenDelegate.ValidationResult(false, "task_vacancy_config(com.seldevex.dap.mobile.storage.data.database.entity.task.VacancyConfigParameterEntity).\n"
                  + " Expected:\n" + _infoTaskVacancyConfig + "\n"
                  + " Found:\n" + _existingTaskVacancyConfig);
        }
        // Expected task_tags: tagId is the key, workId is NOT NULL, and name is nullable.
        final Map<String, TableInfo.Column> _columnsTaskTags = new HashMap<String, TableInfo.Column>(3);
        _columnsTaskTags.put("tagId", new TableInfo.Column("tagId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskTags.put("workId", new TableInfo.Column("workId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskTags.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysTaskTags = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTaskTags.add(new TableInfo.ForeignKey("tasks", "CASCADE", "NO ACTION", Arrays.asList("workId"), Arrays.asList("workId")));
        final Set<TableInfo.Index> _indicesTaskTags = new HashSet<TableInfo.Index>(1);
        _indicesTaskTags.add(new TableInfo.Index("task_tags_id_index", false, Arrays.asList("workId"), Arrays.asList("ASC")));
        final TableInfo _infoTaskTags = new TableInfo("task_tags", _columnsTaskTags, _foreignKeysTaskTags, _indicesTaskTags);
        final TableInfo _existingTaskTags = TableInfo.read(connection, "task_tags");
        if (!_infoTaskTags.equals(_existingTaskTags)) {
          return new RoomOpenDelegate.ValidationResult(false, "task_tags(com.seldevex.dap.mobile.storage.data.database.entity.task.TagDataEntity).\n"
                  + " Expected:\n" + _infoTaskTags + "\n"
                  + " Found:\n" + _existingTaskTags);
        }
        // Expected task_vacancy_contacts: contactsId is the key, and the contact name and phone
        // are NOT NULL text.
        final Map<String, TableInfo.Column> _columnsTaskVacancyContacts = new HashMap<String, TableInfo.Column>(4);
        _columnsTaskVacancyContacts.put("contactsId", new TableInfo.Column("contactsId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskVacancyContacts.put("workId", new TableInfo.Column("workId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskVacancyContacts.put("contactsName", new TableInfo.Column("contactsName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskVacancyContacts.put("contactsPhone", new TableInfo.Column("contactsPhone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysTaskVacancyContacts = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTaskVacancyContacts.add(new TableInfo.ForeignKey("tasks", "CASCADE", "NO ACTION", Arrays.asList("workId"), Arrays.asList("workId")));
        final Set<TableInfo.Index> _indicesTaskVacancyContacts = new HashSet<TableInfo.Index>(1);
        _indicesTaskVacancyContacts.add(new TableInfo.Index("task_vacancy_contacts_id_index", false, Arrays.asList("workId"), Arrays.asList("ASC")));
        final TableInfo _infoTaskVacancyContacts = new TableInfo("task_vacancy_contacts", _columnsTaskVacancyContacts, _foreignKeysTaskVacancyContacts, _indicesTaskVacancyContacts);
        final TableInfo _existingTaskVacancyContacts = TableInfo.read(connection, "task_vacancy_contacts");
        if (!_infoTaskVacancyContacts.equals(_existingTaskVacancyContacts)) {
          return new RoomOpenDelegate.ValidationResult(false, "task_vacancy_contacts(com.seldevex.dap.mobile.storage.data.database.entity.task.ProjectContactsEntity).\n"
                  + " Expected:\n" + _infoTaskVacancyContacts + "\n"
                  + " Found:\n" + _existingTaskVacancyContacts);
        }
        // Expected task_vacancy_description_steps: stepId is the key, stepPosition and stepType
        // are NOT NULL, and stepText is optional.
        final Map<String, TableInfo.Column> _columnsTaskVacancyDescriptionSteps = new HashMap<String, TableInfo.Column>(5);
        _columnsTaskVacancyDescriptionSteps.put("stepId", new TableInfo.Column("stepId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskVacancyDescriptionSteps.put("workId", new TableInfo.Column("workId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskVacancyDescriptionSteps.put("stepPosition", new TableInfo.Column("stepPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskVacancyDescriptionSteps.put("stepType", new TableInfo.Column("stepType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskVacancyDescriptionSteps.put("stepText", new TableInfo.Column("stepText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysTaskVacancyDescriptionSteps = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTaskVacancyDescriptionSteps.add(new TableInfo.ForeignKey("tasks", "CASCADE", "NO ACTION", Arrays.asList("workId"), Arrays.asList("workId")));
        final Set<TableInfo.Index> _indicesTaskVacancyDescriptionSteps = new HashSet<TableInfo.Index>(1);
        _indicesTaskVacancyDescriptionSteps.add(new TableInfo.Index("task_vacancy_description_steps_id_index", false, Arrays.asList("workId"), Arrays.asList("ASC")));
        final TableInfo _infoTaskVacancyDescriptionSteps = new TableInfo("task_vacancy_description_steps", _columnsTaskVacancyDescriptionSteps, _foreignKeysTaskVacancyDescriptionSteps, _indicesTaskVacancyDescriptionSteps);
        final TableInfo _existingTaskVacancyDescriptionSteps = TableInfo.read(connection, "task_vacancy_description_steps");
        if (!_infoTaskVacancyDescriptionSteps.equals(_existingTaskVacancyDescriptionSteps)) {
          return new RoomOpenDelegate.ValidationResult(false, "task_vacancy_description_steps(com.seldevex.dap.mobile.storage.data.database.entity.task.DescriptionWizardStepEntity).\n"
                  + " Expected:\n" + _infoTaskVacancyDescriptionSteps + "\n"
                  + " Found:\n" + _existingTaskVacancyDescriptionSteps);
        }
        // Expected task_vacancy: 30 columns keyed by vacancyId. Most company and brand fields are
        // nullable, so a vacancy with no brand data still matches.
        final Map<String, TableInfo.Column> _columnsTaskVacancy = new HashMap<String, TableInfo.Column>(30);
        _columnsTaskVacancy.put("vacancyId", new TableInfo.Column("vacancyId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskVacancy.put("workId", new TableInfo.Column("workId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskVacancy.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskVacancy.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskVacancy.put("startTime", new TableInfo.Column("startTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskVacancy.put("endTime", new TableInfo.Column("endTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskVacancy.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskVacancy.put("distance", new TableInfo.Column("distance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskVacancy.put("access", new TableInfo.Column("access", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskVacancy.put("approveStatus", new TableInfo.Column("approveStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskVacancy.put("vacancyStatus", new TableInfo.Column("vacancyStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskVacancy.put("place", new TableInfo.Column("place", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskVacancy.put("salaryOfExecutor", new TableInfo.Column("salaryOfExecutor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskVacancy.put("projectDescription", new TableInfo.Column("projectDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskVacancy.put("salaryType", new TableInfo.Column("salaryType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskVacancy.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskVacancy.put("companyId", new TableInfo.Column("companyId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskVacancy.put("companyName", new TableInfo.Column("companyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskVacancy.put("companyOrgId", new TableInfo.Column("companyOrgId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskVacancy.put("companyPreScreening", new TableInfo.Column("companyPreScreening", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskVacancy.put("brandId", new TableInfo.Column("brandId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskVacancy.put("brandName", new TableInfo.Column("brandName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskVacancy.put("brandTitle", new TableInfo.Column("brandTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskVacancy.put("brandArchived", new TableInfo.Column("brandArchived", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskVacancy.put("brandByDefault", new TableInfo.Column("brandByDefault", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskVacancy.put("brandLogoByDefault", new TableInfo.Column("brandLogoByDefault", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskVacancy.put("brandSelected", new TableInfo.Column("brandSelected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskVacancy.put("brandImageSize", new TableInfo.Column("brandImageSize", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskVacancy.put("brandImageUrl", new TableInfo.Column("brandImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskVacancy.put("brandImageName", new TableInfo.Column("brandImageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysTaskVacancy = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTaskVacancy.add(new TableInfo.ForeignKey("tasks", "CASCADE", "NO ACTION", Arrays.asList("workId"), Arrays.asList("workId")));
        final Set<TableInfo.Index> _indicesTaskVacancy = new HashSet<TableInfo.Index>(1);
        _indicesTaskVacancy.add(new TableInfo.Index("task_vacancy_id_index", false, Arrays.asList("workId"), Arrays.asList("ASC")));
        final TableInfo _infoTaskVacancy = new TableInfo("task_vacancy", _columnsTaskVacancy, _foreignKeysTaskVacancy, _indicesTaskVacancy);
        final TableInfo _existingTaskVacancy = TableInfo.read(connection, "task_vacancy");
        if (!_infoTaskVacancy.equals(_existingTaskVacancy)) {
          return new RoomOpenDelegate.ValidationResult(false, "task_vacancy(com.seldevex.dap.mobile.storage.data.database.entity.task.VacancyItemEntity).\n"
                  + " Expected:\n" + _infoTaskVacancy + "\n"
                  + " Found:\n" + _existingTaskVacancy);
        }
        // Expected exclusion_filters: auto_id is the key, and filter_id, id and name are NOT NULL,
        // with a cascade from offer_filters.
        final Map<String, TableInfo.Column> _columnsExclusionFilters = new HashMap<String, TableInfo.Column>(4);
        _columnsExclusionFilters.put("auto_id", new TableInfo.Column("auto_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExclusionFilters.put("filter_id", new TableInfo.Column("filter_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExclusionFilters.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExclusionFilters.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysExclusionFilters = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysExclusionFilters.add(new TableInfo.ForeignKey("offer_filters", "CASCADE", "NO ACTION", Arrays.asList("filter_id"), Arrays.asList("filter_id")));
        final Set<TableInfo.Index> _indicesExclusionFilters = new HashSet<TableInfo.Index>(1);
        _indicesExclusionFilters.add(new TableInfo.Index("exclusion_filter_id_index", false, Arrays.asList("filter_id"), Arrays.asList("ASC")));
        final TableInfo _infoExclusionFilters = new TableInfo("exclusion_filters", _columnsExclusionFilters, _foreignKeysExclusionFilters, _indicesExclusionFilters);
        final TableInfo _existingExclusionFilters = TableInfo.read(connection, "exclusion_filters");
        if (!_infoExclusionFilters.equals(_existingExclusionFilters)) {
          return new RoomOpenDelegate.ValidationResult(false, "exclusion_filters(com.seldevex.dap.mobile.storage.data.database.entity.offersFilters.ExclusionFilterEntity).\n"
                  + " Expected:\n" + _infoExclusionFilters + "\n"
                  + " Found:\n" + _existingExclusionFilters);
        }
        // Expected meta_brand_filters: five columns including a NOT NULL integer priority.
        final Map<String, TableInfo.Column> _columnsMetaBrandFilters = new HashMap<String, TableInfo.Column>(5);
        _columnsMetaBrandFilters.put("auto_id", new TableInfo.Column("auto_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaBrandFilters.put("filter_id", new TableInfo.Column("filter_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaBrandFilters.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaBrandFilters.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaBrandFilters.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysMetaBrandFilters = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysMetaBrandFilters.add(new TableInfo.ForeignKey("offer_filters", "CASCADE", "NO ACTION", Arrays.asList("filter_id"), Arrays.asList("filter_id")));
        final Set<TableInfo.Index> _indicesMetaBrandFilters = new HashSet<TableInfo.Index>(1);
        _indicesMetaBrandFilters.add(new TableInfo.Index("meta_brand_filter_id_index", false, Arrays.asList("filter_id"), Arrays.asList("ASC")));
        final TableInfo _infoMetaBrandFilters = new TableInfo("meta_brand_filters", _columnsMetaBrandFilters, _foreignKeysMetaBrandFilters, _indicesMetaBrandFilters);
        final TableInfo _existingMetaBrandFilters = TableInfo.read(connection, "meta_brand_filters");
        if (!_infoMetaBrandFilters.equals(_existingMetaBrandFilters)) {
          return new RoomOpenDelegate.ValidationResult(false, "meta_brand_filters(com.seldevex.dap.mobile.storage.data.database.entity.offersFilters.MetaBrandEntity).\n"
                  + " Expected:\n" + _infoMetaBrandFilters + "\n"
                  + " Found:\n" + _existingMetaBrandFilters);
        }
        // Expected meta_category_filters: the same layout as meta_brand_filters, under its own
        // index name.
        final Map<String, TableInfo.Column> _columnsMetaCategoryFilters = new HashMap<String, TableInfo.Column>(5);
        _columnsMetaCategoryFilters.put("auto_id", new TableInfo.Column("auto_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaCategoryFilters.put("filter_id", new TableInfo.Column("filter_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaCategoryFilters.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaCategoryFilters.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetaCategoryFilters.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysMetaCategoryFilters = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysMetaCategoryFilters.add(new TableInfo.ForeignKey("offer_filters", "CASCADE", "NO ACTION", Arrays.asList("filter_id"), Arrays.asList("filter_id")));
        final Set<TableInfo.Index> _indicesMetaCategoryFilters = new HashSet<TableInfo.Index>(1);
        _indicesMetaCategoryFilters.add(new TableInfo.Index("meta_category_filter_id_index", false, Arrays.asList("filter_id"), Arrays.asList("ASC")));
        final TableInfo _infoMetaCategoryFilters = new TableInfo("meta_category_filters", _columnsMetaCategoryFilters, _foreignKeysMetaCategoryFilters, _indicesMetaCategoryFilters);
        final TableInfo _existingMetaCategoryFilters = TableInfo.read(connection, "meta_category_filters");
        if (!_infoMetaCategoryFilters.equals(_existingMetaCategoryFilters)) {
          return new RoomOpenDelegate.ValidationResult(false, "meta_category_filters(com.seldevex.dap.mobile.storage.data.database.entity.offersFilters.MetaCategoryEntity).\n"
                  + " Expected:\n" + _infoMetaCategoryFilters + "\n"
                  + " Found:\n" + _existingMetaCategoryFilters);
        }
        // Expected mall_filters: four NOT NULL columns keyed by auto_id, with the offer_filters
        // cascade and filter_id index.
        final Map<String, TableInfo.Column> _columnsMallFilters = new HashMap<String, TableInfo.Column>(4);
        _columnsMallFilters.put("auto_id", new TableInfo.Column("auto_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMallFilters.put("filter_id", new TableInfo.Column("filter_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMallFilters.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMallFilters.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysMallFilters = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysMallFilters.add(new TableInfo.ForeignKey("offer_filters", "CASCADE", "NO ACTION", Arrays.asList("filter_id"), Arrays.asList("filter_id")));
        final Set<TableInfo.Index> _indicesMallFilters = new HashSet<TableInfo.Index>(1);
        _indicesMallFilters.add(new TableInfo.Index("mall_filter_id_index", false, Arrays.asList("filter_id"), Arrays.asList("ASC")));
        final TableInfo _infoMallFilters = new TableInfo("mall_filters", _columnsMallFilters, _foreignKeysMallFilters, _indicesMallFilters);
        final TableInfo _existingMallFilters = TableInfo.read(connection, "mall_filters");
        if (!_infoMallFilters.equals(_existingMallFilters)) {
          return new RoomOpenDelegate.ValidationResult(false, "mall_filters(com.seldevex.dap.mobile.storage.data.database.entity.offersFilters.MallFilterEntity).\n"
                  + " Expected:\n" + _infoMallFilters + "\n"
                  + " Found:\n" + _existingMallFilters);
        }
        // Reached only after all 27 comparisons pass. The null message marks a valid schema.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    // The delegate holds no state of its own; every callback works only through the connection it
    // receives.
    return _openDelegate;
  }

  // Creates the tracker that watches writes to the listed tables. Both maps are empty because the
  // schema has no shadow (FTS) tables and no views. Each name passed must be a real table; a table
  // left out here would change without notifying observers.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The list matches the 27 tables in createAllTables and excludes room_master_table. Keep it in
    // step with clearAllTables whenever a table is added or removed.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user","reg_user","push","token","performer","grouped_vacancies_filter","chat_messages","files","projects_filter","oauth","galvenor","offer_filters","city_groups","time_duration_filters","time_start_filters","categories","tasks","task_report_steps","task_vacancy_config","task_tags","task_vacancy_contacts","task_vacancy_description_steps","task_vacancy","exclusion_filters","meta_brand_filters","meta_category_filters","mall_filters");
  }

  // Deletes every row but keeps the tables, indexes and schema version, unlike dropAllTables. The
  // first argument, true, tells Room the schema declares foreign keys, as the 14 cascading child
  // tables do.
  @Override
  public void clearAllTables() {
    super.performClear(true, "user","reg_user","push","token","performer","grouped_vacancies_filter","chat_messages","files","projects_filter","oauth","galvenor","offer_filters","city_groups","time_duration_filters","time_start_filters","categories","tasks","task_report_steps","task_vacancy_config","task_tags","task_vacancy_contacts","task_vacancy_description_steps","task_vacancy","exclusion_filters","meta_brand_filters","meta_category_filters","mall_filters");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each of the ten DAO interfaces to the converter classes its implementation reports it
    // needs. This lets Room match those classes against the converters registered with the
    // database.
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ProfileDao.class, ProfileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RegUserDao.class, RegUserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AuthDao.class, AuthDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PerformerDao.class, PerformerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TokenDao.class, TokenDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AvailableTasksFilterDao.class, AvailableTasksFilterDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChatMessagesWithFilesDao.class, ChatMessagesWithFilesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProjectsFilterDao.class, ProjectsFilterDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OfferFiltersDao.class, OfferFiltersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TaskDao.class, TaskDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are required, so an empty set is returned.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared. This class adds no upgrade steps between schema versions,
    // and the returned list is always empty.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Returns the single ProfileDao_Impl for this database. The first null check is lock-free for
  // the common case. The second check inside synchronized(this) stops two threads that both saw
  // null from building two instances.
  @Override
  public ProfileDao userDao() {
    if (_profileDao != null) {
      return _profileDao;
    } else {
      synchronized(this) {
        if(_profileDao == null) {
          _profileDao = new ProfileDao_Impl(this);
        }
        return _profileDao;
      }
    }
  }

  // Lazily builds the RegUserDao_Impl with the same double-checked pattern. Once built, it is
  // returned on every later call.
  @Override
  public RegUserDao regUserDao() {
    if (_regUserDao != null) {
      return _regUserDao;
    } else {
      synchronized(this) {
        if(_regUserDao == null) {
          _regUserDao = new RegUserDao_Impl(this);
        }
        return _regUserDao;
      }
    }
  }

  // Returns the AuthDao_Impl, built at most once. Callers get an AuthDao from this method, not a
  // TokenDao.
  @Override
  public AuthDao tokenDao() {
    if (_authDao != null) {
      return _authDao;
    } else {
      synchronized(this) {
        if(_authDao == null) {
          _authDao = new AuthDao_Impl(this);
        }
        return _authDao;
      }
    }
  }

  // Lazily creates the PerformerDao_Impl under the database lock. It is bound to this database, so
  // its queries share its connections and change tracking.
  @Override
  public PerformerDao performerDao() {
    if (_performerDao != null) {
      return _performerDao;
    } else {
      synchronized(this) {
        if(_performerDao == null) {
          _performerDao = new PerformerDao_Impl(this);
        }
        return _performerDao;
      }
    }
  }

  // Returns the TokenDao_Impl, built once on first use. This method is the only route to the
  // TokenDao instance; tokenDao() returns the AuthDao.
  @Override
  public TokenDao pushTokenDao() {
    if (_tokenDao != null) {
      return _tokenDao;
    } else {
      synchronized(this) {
        if(_tokenDao == null) {
          _tokenDao = new TokenDao_Impl(this);
        }
        return _tokenDao;
      }
    }
  }

  // Lazily creates the AvailableTasksFilterDao_Impl. The volatile field makes the lock-free first
  // read return a fully built object.
  @Override
  public AvailableTasksFilterDao availableTasksFilterDao() {
    if (_availableTasksFilterDao != null) {
      return _availableTasksFilterDao;
    } else {
      synchronized(this) {
        if(_availableTasksFilterDao == null) {
          _availableTasksFilterDao = new AvailableTasksFilterDao_Impl(this);
        }
        return _availableTasksFilterDao;
      }
    }
  }

  // Returns the single ChatMessagesWithFilesDao_Impl, building it under synchronized(this) on the
  // first call.
  @Override
  public ChatMessagesWithFilesDao chatMessagesDao() {
    if (_chatMessagesWithFilesDao != null) {
      return _chatMessagesWithFilesDao;
    } else {
      synchronized(this) {
        if(_chatMessagesWithFilesDao == null) {
          _chatMessagesWithFilesDao = new ChatMessagesWithFilesDao_Impl(this);
        }
        return _chatMessagesWithFilesDao;
      }
    }
  }

  // Lazily builds the ProjectsFilterDao_Impl with a double-checked null test, so concurrent first
  // calls still share one instance.
  @Override
  public ProjectsFilterDao projectsFilterDao() {
    if (_projectsFilterDao != null) {
      return _projectsFilterDao;
    } else {
      synchronized(this) {
        if(_projectsFilterDao == null) {
          _projectsFilterDao = new ProjectsFilterDao_Impl(this);
        }
        return _projectsFilterDao;
      }
    }
  }

  // Returns the single OfferFiltersDao_Impl, created on first use and cached in the volatile field
  // for later calls.
  @Override
  public OfferFiltersDao offerFiltersDao() {
    if (_offerFiltersDao != null) {
      return _offerFiltersDao;
    } else {
      synchronized(this) {
        if(_offerFiltersDao == null) {
          _offerFiltersDao = new OfferFiltersDao_Impl(this);
        }
        return _offerFiltersDao;
      }
    }
  }

  // Lazily creates the TaskDao_Impl. All accessors lock on this same database object, so
  // first-time creation of different DAOs is serialized, while later calls take no lock.
  @Override
  public TaskDao taskDao() {
    if (_taskDao != null) {
      return _taskDao;
    } else {
      synchronized(this) {
        if(_taskDao == null) {
          _taskDao = new TaskDao_Impl(this);
        }
        return _taskDao;
      }
    }
  }
}
