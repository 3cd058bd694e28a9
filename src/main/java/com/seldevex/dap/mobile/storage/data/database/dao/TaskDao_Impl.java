/*
 * Stores task records and six kinds of child rows (vacancy config, report steps, tags, description
 * steps, contacts and the vacancy itself) in seven SQLite tables through Room, and reads them
 * back. The constructor builds one insert adapter and one update adapter for each of the seven
 * entity types, plus a delete adapter for tasks, and the public insert, update and delete methods
 * hand the matching adapter to DBUtil.performBlocking, which supplies the connection and runs the
 * work in a transaction. getAll reads the task rows, collects their workId keys, runs one batched
 * IN query per child table and joins the results into WorkItemEntity objects. The saveStart and
 * saveEnd methods rewrite one or a few columns of a single task row chosen by workId, and
 * saveTask, getTask and clearSendedTask run the inherited TaskDao bodies inside a transaction.
 * Enum fields are stored as their constant names through private switch helpers, while dates and
 * photo maps pass through the shared Converters instance.
 */
package com.seldevex.dap.mobile.storage.data.database.dao;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.seldevex.dap.mobile.core.domain.entity.enums.ApproveVacancyStatus;
import com.seldevex.dap.mobile.core.domain.entity.enums.SalaryType;
import com.seldevex.dap.mobile.core.domain.entity.enums.ShiftConfigPhotoType;
import com.seldevex.dap.mobile.core.domain.entity.enums.VacancyRequestStatus;
import com.seldevex.dap.mobile.core.domain.entity.enums.WorkStatus;
import com.seldevex.dap.mobile.core.domain.entity.enums.WorkType;
import com.seldevex.dap.mobile.storage.data.database.converter.Converters;
import com.seldevex.dap.mobile.storage.data.database.entity.task.ClientCompanyEntity;
import com.seldevex.dap.mobile.storage.data.database.entity.task.DescriptionWizardStepEntity;
import com.seldevex.dap.mobile.storage.data.database.entity.task.ProjectBrandEntity;
import com.seldevex.dap.mobile.storage.data.database.entity.task.ProjectContactsEntity;
import com.seldevex.dap.mobile.storage.data.database.entity.task.ReportStepEntity;
import com.seldevex.dap.mobile.storage.data.database.entity.task.TagDataEntity;
import com.seldevex.dap.mobile.storage.data.database.entity.task.TaskEntity;
import com.seldevex.dap.mobile.storage.data.database.entity.task.VacancyConfigParameterEntity;
import com.seldevex.dap.mobile.storage.data.database.entity.task.VacancyItemEntity;
import com.seldevex.dap.mobile.storage.data.database.entity.task.WorkItemEntity;

import java.time.ZonedDateTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * TaskEntity is the only type with a delete adapter; in this class the other six entity types are
 * written through their insert and update adapters and read back only as children inside getAll.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TaskDao_Impl extends TaskDao {
  // Database handle passed to every DBUtil.performBlocking call; the helper obtains the
  // SQLiteConnection from it, so no method here opens or closes a connection itself.
  private final RoomDatabase __db;

  // Adapter for whole-row inserts into tasks; it pairs a fixed SQL text with a bind method and is
  // built once in the constructor, then reused by insert(TaskEntity).
  private final EntityInsertAdapter<TaskEntity> __insertAdapterOfTaskEntity;

  private final EntityInsertAdapter<VacancyConfigParameterEntity> __insertAdapterOfVacancyConfigParameterEntity;

  private final EntityInsertAdapter<ReportStepEntity> __insertAdapterOfReportStepEntity;

  private final EntityInsertAdapter<TagDataEntity> __insertAdapterOfTagDataEntity;

  private final EntityInsertAdapter<DescriptionWizardStepEntity> __insertAdapterOfDescriptionWizardStepEntity;

  private final EntityInsertAdapter<ProjectContactsEntity> __insertAdapterOfProjectContactsEntity;

  private final EntityInsertAdapter<VacancyItemEntity> __insertAdapterOfVacancyItemEntity;

  // Deletes one tasks row by its workId; the rest of the entity's fields are ignored.
  private final EntityDeleteOrUpdateAdapter<TaskEntity> __deleteAdapterOfTaskEntity;

  // Rewrites every column of an existing tasks row chosen by workId; used by update(TaskEntity).
  private final EntityDeleteOrUpdateAdapter<TaskEntity> __updateAdapterOfTaskEntity;

  private final EntityDeleteOrUpdateAdapter<VacancyConfigParameterEntity> __updateAdapterOfVacancyConfigParameterEntity;

  private final EntityDeleteOrUpdateAdapter<ReportStepEntity> __updateAdapterOfReportStepEntity;

  private final EntityDeleteOrUpdateAdapter<TagDataEntity> __updateAdapterOfTagDataEntity;

  private final EntityDeleteOrUpdateAdapter<DescriptionWizardStepEntity> __updateAdapterOfDescriptionWizardStepEntity;

  private final EntityDeleteOrUpdateAdapter<ProjectContactsEntity> __updateAdapterOfProjectContactsEntity;

  private final EntityDeleteOrUpdateAdapter<VacancyItemEntity> __updateAdapterOfVacancyItemEntity;

  // Shared by the insert adapters, the update adapters, getAll, the relation fetchers and the
  // photo-saving methods; it turns ZonedDateTime values into Long epochs and photo maps into text,
  // and converts both back on read.
  private final Converters __converters = new Converters();

  // Every adapter is created here before any DAO method can run, so the SQL texts and bind code
  // are fixed for the life of the object.
  public TaskDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfTaskEntity = new EntityInsertAdapter<TaskEntity>() {
      @Override
      protected @NonNull String createQuery() {
        // INSERT OR REPLACE means a row whose workId already exists is removed and replaced by the
        // new one rather than causing a constraint error; the 29 column names must stay in the
        // same order as the 29 bind indices below.
        return "INSERT OR REPLACE INTO `tasks` (`workId`,`workStatus`,`workStartTime`,`workEndTime`,`workCancelTime`,`workHoursWorked`,`workConfirmedHours`,`workConfirmedDapHours`,`workExecutorComments`,`workEmployeeComments`,`workDapComments`,`workAmountMessages`,`workRoomName`,`workAmountForExecutor`,`workAmountForEmployee`,`workAmountForDap`,`workSelected`,`workSalaryType`,`workNeedToConfirm`,`workStartLatitude`,`workStartLongitude`,`workStartNeedSend`,`workStartSended`,`workStartPhotos`,`workEndLatitude`,`workEndLongitude`,`workEndNeedSend`,`workEndSended`,`workEndPhotos`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final TaskEntity entity) {
        // Bind indices are 1-based and follow the column list in createQuery: index 1 is workId,
        // index 29 is workEndPhotos.
        statement.bindLong(1, entity.getId());
        // A null status is stored as SQL NULL; getAll checks isNull on this column before
        // converting, so NULL round-trips back to a null WorkStatus.
        if (entity.getWorkStatus() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, __WorkStatus_enumToString(entity.getWorkStatus()));
        }
        // saveDate turns the ZonedDateTime into a nullable Long; a null result is bound as NULL so
        // the column stays empty instead of holding a placeholder number.
        final Long _tmp = __converters.saveDate(entity.getStartTime());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        final Long _tmp_1 = __converters.saveDate(entity.getEndTime());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp_1);
        }
        final Long _tmp_2 = __converters.saveDate(entity.getCancelTime());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_2);
        }
        // The hour counts are boxed Integers, so each is checked for null before bindLong;
        // unboxing a null here would throw.
        if (entity.getHoursWorked() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getHoursWorked());
        }
        if (entity.getConfirmedHours() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getConfirmedHours());
        }
        if (entity.getConfirmedDapHours() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getConfirmedDapHours());
        }
        if (entity.getExecutorComments() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getExecutorComments());
        }
        // getClientComment is written into the workEmployeeComments column, and getAll reads that
        // same column back into the client-comment constructor argument, so the pairing must stay
        // in step on both sides.
        if (entity.getClientComment() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getClientComment());
        }
        if (entity.getDapComments() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getDapComments());
        }
        if (entity.getAmountMessages() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getAmountMessages());
        }
        if (entity.getRoomName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getRoomName());
        }
        // Money amounts are nullable Doubles and stored as REAL values, NULL when absent.
        if (entity.getAmountForExecutor() == null) {
          statement.bindNull(14);
        } else {
          statement.bindDouble(14, entity.getAmountForExecutor());
        }
        if (entity.getAmountForEmployee() == null) {
          statement.bindNull(15);
        } else {
          statement.bindDouble(15, entity.getAmountForEmployee());
        }
        if (entity.getAmountForDap() == null) {
          statement.bindNull(16);
        } else {
          statement.bindDouble(16, entity.getAmountForDap());
        }
        // Booleans are stored as 1 or 0; readers in getAll treat any nonzero value as true.
        final int _tmp_3 = entity.getSelected() ? 1 : 0;
        statement.bindLong(17, _tmp_3);
        // Salary type has no null check, so the entity must carry a value; the switch in
        // __SalaryType_enumToString throws a NullPointerException on null.
        statement.bindText(18, __SalaryType_enumToString(entity.getSalaryType()));
        final int _tmp_4 = entity.getNeedToConfirm() ? 1 : 0;
        statement.bindLong(19, _tmp_4);
        if (entity.getStartLatitude() == null) {
          statement.bindNull(20);
        } else {
          statement.bindDouble(20, entity.getStartLatitude());
        }
        if (entity.getStartLongitude() == null) {
          statement.bindNull(21);
        } else {
          statement.bindDouble(21, entity.getStartLongitude());
        }
        final int _tmp_5 = entity.getStartNeedSend() ? 1 : 0;
        statement.bindLong(22, _tmp_5);
        final int _tmp_6 = entity.getStartSended() ? 1 : 0;
        statement.bindLong(23, _tmp_6);
        // restoreMap turns the photo map into text for the workStartPhotos column; when it yields
        // null the column is bound as NULL, and getAll passes the text back through saveMap.
        final String _tmp_7 = __converters.restoreMap(entity.getStartPhotos());
        if (_tmp_7 == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, _tmp_7);
        }
        if (entity.getEndLatitude() == null) {
          statement.bindNull(25);
        } else {
          statement.bindDouble(25, entity.getEndLatitude());
        }
        if (entity.getEndLongitude() == null) {
          statement.bindNull(26);
        } else {
          statement.bindDouble(26, entity.getEndLongitude());
        }
        final int _tmp_8 = entity.getEndNeedSend() ? 1 : 0;
        statement.bindLong(27, _tmp_8);
        final int _tmp_9 = entity.getEndSended() ? 1 : 0;
        statement.bindLong(28, _tmp_9);
        // Same conversion as the start photos, bound to the last column, workEndPhotos.
        final String _tmp_10 = __converters.restoreMap(entity.getEndPhotos());
        if (_tmp_10 == null) {
          statement.bindNull(29);
        } else {
          statement.bindText(29, _tmp_10);
        }
      }
    };
    this.__insertAdapterOfVacancyConfigParameterEntity = new EntityInsertAdapter<VacancyConfigParameterEntity>() {
      @Override
      protected @NonNull String createQuery() {
        // Config rows are keyed by configId and point to their task through workId; getAll loads
        // at most one config per task by matching that workId.
        return "INSERT OR REPLACE INTO `task_vacancy_config` (`configId`,`workId`,`configPhotoWork`,`configEndPhotoWork`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final VacancyConfigParameterEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getWorkId());
        // The two photo flags are primitives, so they are always written as 1 or 0 and never as
        // NULL.
        final int _tmp = entity.getPhotoWork() ? 1 : 0;
        statement.bindLong(3, _tmp);
        final int _tmp_1 = entity.getEndPhotoWork() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
      }
    };
    this.__insertAdapterOfReportStepEntity = new EntityInsertAdapter<ReportStepEntity>() {
      @Override
      protected @NonNull String createQuery() {
        // Report steps are keyed by stepId; several rows may share a workId, and getAll gathers
        // them into a list per task.
        return "INSERT OR REPLACE INTO `task_report_steps` (`stepId`,`workId`,`stepTitle`,`stepCountPhoto`,`stepNumOrder`,`stepTypeWork`,`stepProjectShiftConfig`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ReportStepEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getWorkId());
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTitle());
        }
        // Photo count and order number are primitive ints and are always bound; only title and the
        // two enum columns can be NULL.
        statement.bindLong(4, entity.getCountPhoto());
        statement.bindLong(5, entity.getNumOrder());
        // WorkType is written as its constant name, for example START becomes the text START, and
        // read back by __WorkType_stringToEnum.
        if (entity.getTypeWork() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, __WorkType_enumToString(entity.getTypeWork()));
        }
        if (entity.getProjectShiftConfig() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, __ShiftConfigPhotoType_enumToString(entity.getProjectShiftConfig()));
        }
      }
    };
    this.__insertAdapterOfTagDataEntity = new EntityInsertAdapter<TagDataEntity>() {
      @Override
      protected @NonNull String createQuery() {
        // Tags hold only an id, the owning workId and a nullable name; getAll collects them into a
        // list per task.
        return "INSERT OR REPLACE INTO `task_tags` (`tagId`,`workId`,`name`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final TagDataEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getWorkId());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
      }
    };
    this.__insertAdapterOfDescriptionWizardStepEntity = new EntityInsertAdapter<DescriptionWizardStepEntity>() {
      @Override
      protected @NonNull String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into SQL NULL, so an entity with id 0 is inserted
        // with a NULL stepId rather than the value 0, while any nonzero id is written as given.
        return "INSERT OR REPLACE INTO `task_vacancy_description_steps` (`stepId`,`workId`,`stepPosition`,`stepType`,`stepText`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final DescriptionWizardStepEntity entity) {
        // Bound as a plain long even when it is 0; the nullif in the SQL text is what decides
        // whether it reaches the table as 0 or NULL.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getWorkId());
        statement.bindLong(3, entity.getPosition());
        if (entity.getType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getType());
        }
        if (entity.getText() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getText());
        }
      }
    };
    this.__insertAdapterOfProjectContactsEntity = new EntityInsertAdapter<ProjectContactsEntity>() {
      @Override
      protected @NonNull String createQuery() {
        // Same nullif(?, 0) rule as the description steps: contactsId 0 reaches the table as NULL
        // and nonzero ids are kept.
        return "INSERT OR REPLACE INTO `task_vacancy_contacts` (`contactsId`,`workId`,`contactsName`,`contactsPhone`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ProjectContactsEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getWorkId());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
        if (entity.getPhone() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getPhone());
        }
      }
    };
    this.__insertAdapterOfVacancyItemEntity = new EntityInsertAdapter<VacancyItemEntity>() {
      @Override
      protected @NonNull String createQuery() {
        // The vacancy row is 30 columns wide because the client company (companyId to
        // companyPreScreening) and the brand (brandId to brandImageName) are flattened into it
        // rather than kept in tables of their own.
        return "INSERT OR REPLACE INTO `task_vacancy` (`vacancyId`,`workId`,`latitude`,`longitude`,`startTime`,`endTime`,`title`,`distance`,`access`,`approveStatus`,`vacancyStatus`,`place`,`salaryOfExecutor`,`projectDescription`,`salaryType`,`categoryName`,`companyId`,`companyName`,`companyOrgId`,`companyPreScreening`,`brandId`,`brandName`,`brandTitle`,`brandArchived`,`brandByDefault`,`brandLogoByDefault`,`brandSelected`,`brandImageSize`,`brandImageUrl`,`brandImageName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final VacancyItemEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getWorkId());
        if (entity.getLatitude() == null) {
          statement.bindNull(3);
        } else {
          statement.bindDouble(3, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(4);
        } else {
          statement.bindDouble(4, entity.getLongitude());
        }
        // Start and end times use the same saveDate conversion as the task dates, with NULL for a
        // missing time.
        final Long _tmp = __converters.saveDate(entity.getStartTime());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        final Long _tmp_1 = __converters.saveDate(entity.getEndTime());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_1);
        }
        if (entity.getTitle() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getTitle());
        }
        if (entity.getDistance() == null) {
          statement.bindNull(8);
        } else {
          statement.bindDouble(8, entity.getDistance());
        }
        // access is a primitive boolean, so it is always 1 or 0.
        final int _tmp_2 = entity.getAccess() ? 1 : 0;
        statement.bindLong(9, _tmp_2);
        if (entity.getApproveStatus() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, __ApproveVacancyStatus_enumToString(entity.getApproveStatus()));
        }
        // Vacancy status has no null check: the entity must supply one, and the reader in the
        // vacancy fetcher converts this column without an isNull test.
        statement.bindText(11, __VacancyRequestStatus_enumToString(entity.getStatus()));
        if (entity.getPlace() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getPlace());
        }
        // Salary is a primitive int and always written.
        statement.bindLong(13, entity.getSalary());
        if (entity.getProjectDescription() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getProjectDescription());
        }
        if (entity.getSalaryType() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, __SalaryType_enumToString(entity.getSalaryType()));
        }
        if (entity.getCategoryName() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getCategoryName());
        }
        // When the vacancy has a company, its four fields go to columns 17 to 20; when it has
        // none, all four are bound NULL, which the vacancy fetcher reads back as a null company.
        final ClientCompanyEntity _tmpClientCompany = entity.getClientCompany();
        if (_tmpClientCompany != null) {
          statement.bindLong(17, _tmpClientCompany.getId());
          if (_tmpClientCompany.getName() == null) {
            statement.bindNull(18);
          } else {
            statement.bindText(18, _tmpClientCompany.getName());
          }
          if (_tmpClientCompany.getOrgId() == null) {
            statement.bindNull(19);
          } else {
            statement.bindText(19, _tmpClientCompany.getOrgId());
          }
          // Pre-screening is written as 1 or 0 whenever a company exists, so a stored company
          // never has all four columns NULL and therefore never reads back as null.
          final int _tmp_3 = _tmpClientCompany.getPreScreening() ? 1 : 0;
          statement.bindLong(20, _tmp_3);
        } else {
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
        }
        // Brand fields occupy columns 21 to 30 in the same all-or-nothing way as the company:
        // present brand writes its ten values, absent brand writes ten NULLs.
        final ProjectBrandEntity _tmpBrand = entity.getBrand();
        if (_tmpBrand != null) {
          statement.bindLong(21, _tmpBrand.getId());
          if (_tmpBrand.getName() == null) {
            statement.bindNull(22);
          } else {
            statement.bindText(22, _tmpBrand.getName());
          }
          if (_tmpBrand.getTitle() == null) {
            statement.bindNull(23);
          } else {
            statement.bindText(23, _tmpBrand.getTitle());
          }
          final int _tmp_4 = _tmpBrand.getArchived() ? 1 : 0;
          statement.bindLong(24, _tmp_4);
          final int _tmp_5 = _tmpBrand.getBrandByDefault() ? 1 : 0;
          statement.bindLong(25, _tmp_5);
          final int _tmp_6 = _tmpBrand.getLogoByDefault() ? 1 : 0;
          statement.bindLong(26, _tmp_6);
          final int _tmp_7 = _tmpBrand.getSelected() ? 1 : 0;
          statement.bindLong(27, _tmp_7);
          // Image size is a primitive int, so a present brand always stores a number here, even 0.
          statement.bindLong(28, _tmpBrand.getImageSize());
          if (_tmpBrand.getImageUrl() == null) {
            statement.bindNull(29);
          } else {
            statement.bindText(29, _tmpBrand.getImageUrl());
          }
          if (_tmpBrand.getImageName() == null) {
            statement.bindNull(30);
          } else {
            statement.bindText(30, _tmpBrand.getImageName());
          }
        } else {
          // All ten brand columns are cleared together; leaving any one non-NULL would make the
          // fetcher build a brand object with default values on read.
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
          statement.bindNull(25);
          statement.bindNull(26);
          statement.bindNull(27);
          statement.bindNull(28);
          statement.bindNull(29);
          statement.bindNull(30);
        }
      }
    };
    this.__deleteAdapterOfTaskEntity = new EntityDeleteOrUpdateAdapter<TaskEntity>() {
      @Override
      protected @NonNull String createQuery() {
        // Deletion matches only on workId, so a TaskEntity whose other fields are stale still
        // removes the stored row with the same id; if no row has that id nothing is deleted.
        return "DELETE FROM `tasks` WHERE `workId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final TaskEntity entity) {
        // The single placeholder is the WHERE key.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfTaskEntity = new EntityDeleteOrUpdateAdapter<TaskEntity>() {
      @Override
      protected @NonNull String createQuery() {
        // UPDATE OR ABORT stops the statement on a constraint violation instead of replacing rows;
        // there are 30 placeholders, 29 in SET and one in WHERE.
        return "UPDATE OR ABORT `tasks` SET `workId` = ?,`workStatus` = ?,`workStartTime` = ?,`workEndTime` = ?,`workCancelTime` = ?,`workHoursWorked` = ?,`workConfirmedHours` = ?,`workConfirmedDapHours` = ?,`workExecutorComments` = ?,`workEmployeeComments` = ?,`workDapComments` = ?,`workAmountMessages` = ?,`workRoomName` = ?,`workAmountForExecutor` = ?,`workAmountForEmployee` = ?,`workAmountForDap` = ?,`workSelected` = ?,`workSalaryType` = ?,`workNeedToConfirm` = ?,`workStartLatitude` = ?,`workStartLongitude` = ?,`workStartNeedSend` = ?,`workStartSended` = ?,`workStartPhotos` = ?,`workEndLatitude` = ?,`workEndLongitude` = ?,`workEndNeedSend` = ?,`workEndSended` = ?,`workEndPhotos` = ? WHERE `workId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final TaskEntity entity) {
        // The SET part binds the same 29 values in the same order as the insert adapter, so the
        // two bind methods must be edited together.
        statement.bindLong(1, entity.getId());
        if (entity.getWorkStatus() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, __WorkStatus_enumToString(entity.getWorkStatus()));
        }
        final Long _tmp = __converters.saveDate(entity.getStartTime());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        final Long _tmp_1 = __converters.saveDate(entity.getEndTime());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp_1);
        }
        final Long _tmp_2 = __converters.saveDate(entity.getCancelTime());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_2);
        }
        if (entity.getHoursWorked() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getHoursWorked());
        }
        if (entity.getConfirmedHours() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getConfirmedHours());
        }
        if (entity.getConfirmedDapHours() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getConfirmedDapHours());
        }
        if (entity.getExecutorComments() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getExecutorComments());
        }
        if (entity.getClientComment() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getClientComment());
        }
        if (entity.getDapComments() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getDapComments());
        }
        if (entity.getAmountMessages() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getAmountMessages());
        }
        if (entity.getRoomName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getRoomName());
        }
        if (entity.getAmountForExecutor() == null) {
          statement.bindNull(14);
        } else {
          statement.bindDouble(14, entity.getAmountForExecutor());
        }
        if (entity.getAmountForEmployee() == null) {
          statement.bindNull(15);
        } else {
          statement.bindDouble(15, entity.getAmountForEmployee());
        }
        if (entity.getAmountForDap() == null) {
          statement.bindNull(16);
        } else {
          statement.bindDouble(16, entity.getAmountForDap());
        }
        final int _tmp_3 = entity.getSelected() ? 1 : 0;
        statement.bindLong(17, _tmp_3);
        statement.bindText(18, __SalaryType_enumToString(entity.getSalaryType()));
        final int _tmp_4 = entity.getNeedToConfirm() ? 1 : 0;
        statement.bindLong(19, _tmp_4);
        if (entity.getStartLatitude() == null) {
          statement.bindNull(20);
        } else {
          statement.bindDouble(20, entity.getStartLatitude());
        }
        if (entity.getStartLongitude() == null) {
          statement.bindNull(21);
        } else {
          statement.bindDouble(21, entity.getStartLongitude());
        }
        final int _tmp_5 = entity.getStartNeedSend() ? 1 : 0;
        statement.bindLong(22, _tmp_5);
        final int _tmp_6 = entity.getStartSended() ? 1 : 0;
        statement.bindLong(23, _tmp_6);
        final String _tmp_7 = __converters.restoreMap(entity.getStartPhotos());
        if (_tmp_7 == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, _tmp_7);
        }
        if (entity.getEndLatitude() == null) {
          statement.bindNull(25);
        } else {
          statement.bindDouble(25, entity.getEndLatitude());
        }
        if (entity.getEndLongitude() == null) {
          statement.bindNull(26);
        } else {
          statement.bindDouble(26, entity.getEndLongitude());
        }
        final int _tmp_8 = entity.getEndNeedSend() ? 1 : 0;
        statement.bindLong(27, _tmp_8);
        final int _tmp_9 = entity.getEndSended() ? 1 : 0;
        statement.bindLong(28, _tmp_9);
        final String _tmp_10 = __converters.restoreMap(entity.getEndPhotos());
        if (_tmp_10 == null) {
          statement.bindNull(29);
        } else {
          statement.bindText(29, _tmp_10);
        }
        // Index 30 feeds WHERE workId = ?; because SET also writes workId from the same getId
        // value, the key never changes, and a TaskEntity with an id not in the table updates no
        // row.
        statement.bindLong(30, entity.getId());
      }
    };
    this.__updateAdapterOfVacancyConfigParameterEntity = new EntityDeleteOrUpdateAdapter<VacancyConfigParameterEntity>() {
      @Override
      protected @NonNull String createQuery() {
        // Updates the config row chosen by configId; five placeholders, the fifth being the WHERE
        // key.
        return "UPDATE OR ABORT `task_vacancy_config` SET `configId` = ?,`workId` = ?,`configPhotoWork` = ?,`configEndPhotoWork` = ? WHERE `configId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final VacancyConfigParameterEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getWorkId());
        final int _tmp = entity.getPhotoWork() ? 1 : 0;
        statement.bindLong(3, _tmp);
        final int _tmp_1 = entity.getEndPhotoWork() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        // The WHERE key is the config id, not workId, so a config is matched by its own identity.
        statement.bindLong(5, entity.getId());
      }
    };
    this.__updateAdapterOfReportStepEntity = new EntityDeleteOrUpdateAdapter<ReportStepEntity>() {
      @Override
      protected @NonNull String createQuery() {
        // Eight placeholders: seven SET values in insert order and the stepId used in WHERE.
        return "UPDATE OR ABORT `task_report_steps` SET `stepId` = ?,`workId` = ?,`stepTitle` = ?,`stepCountPhoto` = ?,`stepNumOrder` = ?,`stepTypeWork` = ?,`stepProjectShiftConfig` = ? WHERE `stepId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ReportStepEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getWorkId());
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTitle());
        }
        statement.bindLong(4, entity.getCountPhoto());
        statement.bindLong(5, entity.getNumOrder());
        if (entity.getTypeWork() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, __WorkType_enumToString(entity.getTypeWork()));
        }
        if (entity.getProjectShiftConfig() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, __ShiftConfigPhotoType_enumToString(entity.getProjectShiftConfig()));
        }
        // Index 8 repeats the step id for the WHERE clause.
        statement.bindLong(8, entity.getId());
      }
    };
    this.__updateAdapterOfTagDataEntity = new EntityDeleteOrUpdateAdapter<TagDataEntity>() {
      @Override
      protected @NonNull String createQuery() {
        // Four placeholders; the last selects the tag row by tagId.
        return "UPDATE OR ABORT `task_tags` SET `tagId` = ?,`workId` = ?,`name` = ? WHERE `tagId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final TagDataEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getWorkId());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
        // The WHERE key repeats the tag id bound at index 1.
        statement.bindLong(4, entity.getId());
      }
    };
    this.__updateAdapterOfDescriptionWizardStepEntity = new EntityDeleteOrUpdateAdapter<DescriptionWizardStepEntity>() {
      @Override
      protected @NonNull String createQuery() {
        // Unlike the insert, this SQL has no nullif, so an entity with id 0 matches only a row
        // whose stepId is literally 0.
        return "UPDATE OR ABORT `task_vacancy_description_steps` SET `stepId` = ?,`workId` = ?,`stepPosition` = ?,`stepType` = ?,`stepText` = ? WHERE `stepId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final DescriptionWizardStepEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getWorkId());
        statement.bindLong(3, entity.getPosition());
        if (entity.getType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getType());
        }
        if (entity.getText() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getText());
        }
        // The sixth value is the step id used to find the row.
        statement.bindLong(6, entity.getId());
      }
    };
    this.__updateAdapterOfProjectContactsEntity = new EntityDeleteOrUpdateAdapter<ProjectContactsEntity>() {
      @Override
      protected @NonNull String createQuery() {
        // No nullif here either; the contact row is found by the exact contactsId bound at index
        // 5.
        return "UPDATE OR ABORT `task_vacancy_contacts` SET `contactsId` = ?,`workId` = ?,`contactsName` = ?,`contactsPhone` = ? WHERE `contactsId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ProjectContactsEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getWorkId());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
        if (entity.getPhone() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getPhone());
        }
        statement.bindLong(5, entity.getId());
      }
    };
    this.__updateAdapterOfVacancyItemEntity = new EntityDeleteOrUpdateAdapter<VacancyItemEntity>() {
      @Override
      protected @NonNull String createQuery() {
        // Thirty-one placeholders: the 30 SET columns in the same order as the insert adapter and
        // vacancyId for WHERE.
        return "UPDATE OR ABORT `task_vacancy` SET `vacancyId` = ?,`workId` = ?,`latitude` = ?,`longitude` = ?,`startTime` = ?,`endTime` = ?,`title` = ?,`distance` = ?,`access` = ?,`approveStatus` = ?,`vacancyStatus` = ?,`place` = ?,`salaryOfExecutor` = ?,`projectDescription` = ?,`salaryType` = ?,`categoryName` = ?,`companyId` = ?,`companyName` = ?,`companyOrgId` = ?,`companyPreScreening` = ?,`brandId` = ?,`brandName` = ?,`brandTitle` = ?,`brandArchived` = ?,`brandByDefault` = ?,`brandLogoByDefault` = ?,`brandSelected` = ?,`brandImageSize` = ?,`brandImageUrl` = ?,`brandImageName` = ? WHERE `vacancyId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final VacancyItemEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getWorkId());
        if (entity.getLatitude() == null) {
          statement.bindNull(3);
        } else {
          statement.bindDouble(3, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(4);
        } else {
          statement.bindDouble(4, entity.getLongitude());
        }
        final Long _tmp = __converters.saveDate(entity.getStartTime());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        final Long _tmp_1 = __converters.saveDate(entity.getEndTime());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_1);
        }
        if (entity.getTitle() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getTitle());
        }
        if (entity.getDistance() == null) {
          statement.bindNull(8);
        } else {
          statement.bindDouble(8, entity.getDistance());
        }
        final int _tmp_2 = entity.getAccess() ? 1 : 0;
        statement.bindLong(9, _tmp_2);
        if (entity.getApproveStatus() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, __ApproveVacancyStatus_enumToString(entity.getApproveStatus()));
        }
        statement.bindText(11, __VacancyRequestStatus_enumToString(entity.getStatus()));
        if (entity.getPlace() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getPlace());
        }
        statement.bindLong(13, entity.getSalary());
        if (entity.getProjectDescription() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getProjectDescription());
        }
        if (entity.getSalaryType() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, __SalaryType_enumToString(entity.getSalaryType()));
        }
        if (entity.getCategoryName() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getCategoryName());
        }
        // Same company flattening as the insert adapter, so an update can clear a company by
        // setting it to null, which NULLs columns 17 to 20.
        final ClientCompanyEntity _tmpClientCompany = entity.getClientCompany();
        if (_tmpClientCompany != null) {
          statement.bindLong(17, _tmpClientCompany.getId());
          if (_tmpClientCompany.getName() == null) {
            statement.bindNull(18);
          } else {
            statement.bindText(18, _tmpClientCompany.getName());
          }
          if (_tmpClientCompany.getOrgId() == null) {
            statement.bindNull(19);
          } else {
            statement.bindText(19, _tmpClientCompany.getOrgId());
          }
          final int _tmp_3 = _tmpClientCompany.getPreScreening() ? 1 : 0;
          statement.bindLong(20, _tmp_3);
        } else {
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
        }
        final ProjectBrandEntity _tmpBrand = entity.getBrand();
        if (_tmpBrand != null) {
          statement.bindLong(21, _tmpBrand.getId());
          if (_tmpBrand.getName() == null) {
            statement.bindNull(22);
          } else {
            statement.bindText(22, _tmpBrand.getName());
          }
          if (_tmpBrand.getTitle() == null) {
            statement.bindNull(23);
          } else {
            statement.bindText(23, _tmpBrand.getTitle());
          }
          final int _tmp_4 = _tmpBrand.getArchived() ? 1 : 0;
          statement.bindLong(24, _tmp_4);
          final int _tmp_5 = _tmpBrand.getBrandByDefault() ? 1 : 0;
          statement.bindLong(25, _tmp_5);
          final int _tmp_6 = _tmpBrand.getLogoByDefault() ? 1 : 0;
          statement.bindLong(26, _tmp_6);
          final int _tmp_7 = _tmpBrand.getSelected() ? 1 : 0;
          statement.bindLong(27, _tmp_7);
          statement.bindLong(28, _tmpBrand.getImageSize());
          if (_tmpBrand.getImageUrl() == null) {
            statement.bindNull(29);
          } else {
            statement.bindText(29, _tmpBrand.getImageUrl());
          }
          if (_tmpBrand.getImageName() == null) {
            statement.bindNull(30);
          } else {
            statement.bindText(30, _tmpBrand.getImageName());
          }
        } else {
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
          statement.bindNull(25);
          statement.bindNull(26);
          statement.bindNull(27);
          statement.bindNull(28);
          statement.bindNull(29);
          statement.bindNull(30);
        }
        // Index 31 is the vacancy id for the WHERE clause.
        statement.bindLong(31, entity.getId());
      }
    };
  }

  @Override
  public void insert(@NonNull final TaskEntity data) {
    // The second argument (false) marks the work as writing and the third (true) runs it in a
    // transaction; performBlocking blocks the calling thread until the adapter has inserted the
    // row, and the lambda returns null because there is no result.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfTaskEntity.insert(_connection, data);
      return null;
    });
  }

  @Override
  public void insert(@NonNull final VacancyConfigParameterEntity data) {
    // Same pattern as the task insert: one adapter call inside a writable transaction.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfVacancyConfigParameterEntity.insert(_connection, data);
      return null;
    });
  }

  @Override
  public void insert(@NonNull final ReportStepEntity data) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfReportStepEntity.insert(_connection, data);
      return null;
    });
  }

  @Override
  public void insert(@NonNull final TagDataEntity data) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfTagDataEntity.insert(_connection, data);
      return null;
    });
  }

  @Override
  public void insert(@NonNull final DescriptionWizardStepEntity data) {
    // The adapter's nullif rule applies here, so passing an entity with id 0 inserts the row with
    // a NULL stepId.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfDescriptionWizardStepEntity.insert(_connection, data);
      return null;
    });
  }

  @Override
  public void insert(@NonNull final ProjectContactsEntity data) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfProjectContactsEntity.insert(_connection, data);
      return null;
    });
  }

  @Override
  public void insert(@NonNull final VacancyItemEntity data) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfVacancyItemEntity.insert(_connection, data);
      return null;
    });
  }

  @Override
  public void delete(@NonNull final TaskEntity report) {
    // The adapter's handle method binds the task's workId and runs the DELETE.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfTaskEntity.handle(_connection, report);
      return null;
    });
  }

  @Override
  public void update(@NonNull final TaskEntity data) {
    // handle runs the UPDATE OR ABORT statement for the given task.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfTaskEntity.handle(_connection, data);
      return null;
    });
  }

  @Override
  public void update(@NonNull final VacancyConfigParameterEntity data) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfVacancyConfigParameterEntity.handle(_connection, data);
      return null;
    });
  }

  @Override
  public void update(@NonNull final ReportStepEntity data) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfReportStepEntity.handle(_connection, data);
      return null;
    });
  }

  @Override
  public void update(@NonNull final TagDataEntity data) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfTagDataEntity.handle(_connection, data);
      return null;
    });
  }

  @Override
  public void update(@NonNull final DescriptionWizardStepEntity data) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfDescriptionWizardStepEntity.handle(_connection, data);
      return null;
    });
  }

  @Override
  public void update(@NonNull final ProjectContactsEntity data) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfProjectContactsEntity.handle(_connection, data);
      return null;
    });
  }

  @Override
  public void update(@NonNull final VacancyItemEntity data) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfVacancyItemEntity.handle(_connection, data);
      return null;
    });
  }

  @Override
  public void saveTask(@NonNull final WorkItemEntity task) {
    // Whatever statements the inherited TaskDao.saveTask runs share this one transaction, so they
    // are committed together or, if it throws, rolled back together.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      super.saveTask(task);
      return Unit.INSTANCE;
    });
  }

  @Override
  public WorkItemEntity getTask(final int id) {
    // Runs the inherited lookup inside a transaction opened in write mode, although the call only
    // returns a value; its result is passed straight back to the caller.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return TaskDao_Impl.super.getTask(id);
    });
  }

  @Override
  public void clearSendedTask() {
    // The inherited body runs inside a writable transaction, so any changes it makes are committed
    // as one unit.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      super.clearSendedTask();
      return Unit.INSTANCE;
    });
  }

  @Override
  public List<WorkItemEntity> getAll() {
    // The only method here that opens a read-only transaction (true, true); all relation queries
    // below share this connection, so the tasks and their children are read within one
    // transaction.
    return DBUtil.performBlocking(__db, true, true, (_connection) -> {
      final String _sql = "SELECT * FROM tasks";
      // The statement is stepped twice over the same rows: once to collect keys and once to build
      // results, with reset in between.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // getColumnIndexOrThrow throws if the tasks table lacks a named column, so a renamed
        // column must be renamed here as well.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workId");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workStatus");
        final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workStartTime");
        final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workEndTime");
        final int _columnIndexOfCancelTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workCancelTime");
        final int _columnIndexOfHoursWorked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workHoursWorked");
        final int _columnIndexOfConfirmedHours = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workConfirmedHours");
        final int _columnIndexOfConfirmedDapHours = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workConfirmedDapHours");
        final int _columnIndexOfExecutorComments = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workExecutorComments");
        final int _columnIndexOfClientComment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workEmployeeComments");
        final int _columnIndexOfDapComments = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workDapComments");
        final int _columnIndexOfAmountMessages = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workAmountMessages");
        final int _columnIndexOfRoomName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workRoomName");
        final int _columnIndexOfAmountForExecutor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workAmountForExecutor");
        final int _columnIndexOfAmountForEmployee = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workAmountForEmployee");
        final int _columnIndexOfAmountForDap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workAmountForDap");
        final int _columnIndexOfSelected = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workSelected");
        final int _columnIndexOfSalaryType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workSalaryType");
        final int _columnIndexOfNeedToConfirm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workNeedToConfirm");
        final int _columnIndexOfStartLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workStartLatitude");
        final int _columnIndexOfStartLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workStartLongitude");
        final int _columnIndexOfStartNeedSend = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workStartNeedSend");
        final int _columnIndexOfStartSended = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workStartSended");
        final int _columnIndexOfStartPhotos = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workStartPhotos");
        final int _columnIndexOfEndLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workEndLatitude");
        final int _columnIndexOfEndLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workEndLongitude");
        final int _columnIndexOfEndNeedSend = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workEndNeedSend");
        final int _columnIndexOfEndSended = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workEndSended");
        final int _columnIndexOfEndPhotos = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workEndPhotos");
        // Six maps keyed by workId, one per child relation; the three single-entity maps start
        // with null values, and the three list maps start with empty lists that the fetchers fill
        // in place.
        final LongSparseArray<VacancyConfigParameterEntity> _collectionConfig = new LongSparseArray<VacancyConfigParameterEntity>();
        final LongSparseArray<ArrayList<ReportStepEntity>> _collectionSteps = new LongSparseArray<ArrayList<ReportStepEntity>>();
        final LongSparseArray<VacancyItemEntity> _collectionVacancyItem = new LongSparseArray<VacancyItemEntity>();
        final LongSparseArray<ArrayList<TagDataEntity>> _collectionTags = new LongSparseArray<ArrayList<TagDataEntity>>();
        final LongSparseArray<ProjectContactsEntity> _collectionContacts = new LongSparseArray<ProjectContactsEntity>();
        final LongSparseArray<ArrayList<DescriptionWizardStepEntity>> _collectionDescriptionSteps = new LongSparseArray<ArrayList<DescriptionWizardStepEntity>>();
        // First pass only gathers keys; no entity is built yet.
        while (_stmt.step()) {
          final long _tmpKey = _stmt.getLong(_columnIndexOfId);
          // Putting null registers the key so the fetcher knows to query for it; if no child row
          // exists the value stays null.
          _collectionConfig.put(_tmpKey, null);
          final long _tmpKey_1 = _stmt.getLong(_columnIndexOfId);
          // containsKey keeps an existing list if the same workId appears twice, so both task
          // objects share the one list.
          if (!_collectionSteps.containsKey(_tmpKey_1)) {
            _collectionSteps.put(_tmpKey_1, new ArrayList<ReportStepEntity>());
          }
          final long _tmpKey_2 = _stmt.getLong(_columnIndexOfId);
          _collectionVacancyItem.put(_tmpKey_2, null);
          final long _tmpKey_3 = _stmt.getLong(_columnIndexOfId);
          if (!_collectionTags.containsKey(_tmpKey_3)) {
            _collectionTags.put(_tmpKey_3, new ArrayList<TagDataEntity>());
          }
          final long _tmpKey_4 = _stmt.getLong(_columnIndexOfId);
          _collectionContacts.put(_tmpKey_4, null);
          final long _tmpKey_5 = _stmt.getLong(_columnIndexOfId);
          if (!_collectionDescriptionSteps.containsKey(_tmpKey_5)) {
            _collectionDescriptionSteps.put(_tmpKey_5, new ArrayList<DescriptionWizardStepEntity>());
          }
        }
        // reset rewinds the prepared statement so the second loop can step through the same rows
        // again from the start.
        _stmt.reset();
        // Each fetcher runs its own IN query over the keys gathered above and writes into its map;
        // the six calls do not depend on each other's results.
        __fetchRelationshiptaskVacancyConfigAscomSeldevexDapMobileStorageDataDatabaseEntityTaskVacancyConfigParameterEntity(_connection, _collectionConfig);
        __fetchRelationshiptaskReportStepsAscomSeldevexDapMobileStorageDataDatabaseEntityTaskReportStepEntity(_connection, _collectionSteps);
        __fetchRelationshiptaskVacancyAscomSeldevexDapMobileStorageDataDatabaseEntityTaskVacancyItemEntity(_connection, _collectionVacancyItem);
        __fetchRelationshiptaskTagsAscomSeldevexDapMobileStorageDataDatabaseEntityTaskTagDataEntity(_connection, _collectionTags);
        __fetchRelationshiptaskVacancyContactsAscomSeldevexDapMobileStorageDataDatabaseEntityTaskProjectContactsEntity(_connection, _collectionContacts);
        __fetchRelationshiptaskVacancyDescriptionStepsAscomSeldevexDapMobileStorageDataDatabaseEntityTaskDescriptionWizardStepEntity(_connection, _collectionDescriptionSteps);
        final List<WorkItemEntity> _result = new ArrayList<WorkItemEntity>();
        // Second pass: builds one TaskEntity per row and attaches the children already loaded into
        // the maps.
        while (_stmt.step()) {
          final TaskEntity _item;
          final int _tmpId;
          // workId is read as a long and narrowed to int, matching the int id of TaskEntity.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final WorkStatus _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = __WorkStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus));
          }
          final Long _tmpStartTime;
          if (_stmt.isNull(_columnIndexOfStartTime)) {
            _tmpStartTime = null;
          } else {
            _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime);
          }
          final ZonedDateTime _tmp;
          // The nullable Long from the column goes to restoreDate, which rebuilds the
          // ZonedDateTime.
          _tmp = __converters.restoreDate(_tmpStartTime);
          final Long _tmpEndTime;
          if (_stmt.isNull(_columnIndexOfEndTime)) {
            _tmpEndTime = null;
          } else {
            _tmpEndTime = _stmt.getLong(_columnIndexOfEndTime);
          }
          final ZonedDateTime _tmp_1;
          _tmp_1 = __converters.restoreDate(_tmpEndTime);
          final Long _tmpCancelTime;
          if (_stmt.isNull(_columnIndexOfCancelTime)) {
            _tmpCancelTime = null;
          } else {
            _tmpCancelTime = _stmt.getLong(_columnIndexOfCancelTime);
          }
          final ZonedDateTime _tmp_2;
          _tmp_2 = __converters.restoreDate(_tmpCancelTime);
          final Integer _tmpHoursWorked;
          if (_stmt.isNull(_columnIndexOfHoursWorked)) {
            _tmpHoursWorked = null;
          } else {
            // isNull is checked first so a NULL hour count becomes a null Integer; getLong alone
            // would give 0 and lose the difference.
            _tmpHoursWorked = (int) (_stmt.getLong(_columnIndexOfHoursWorked));
          }
          final Integer _tmpConfirmedHours;
          if (_stmt.isNull(_columnIndexOfConfirmedHours)) {
            _tmpConfirmedHours = null;
          } else {
            _tmpConfirmedHours = (int) (_stmt.getLong(_columnIndexOfConfirmedHours));
          }
          final Integer _tmpConfirmedDapHours;
          if (_stmt.isNull(_columnIndexOfConfirmedDapHours)) {
            _tmpConfirmedDapHours = null;
          } else {
            _tmpConfirmedDapHours = (int) (_stmt.getLong(_columnIndexOfConfirmedDapHours));
          }
          final String _tmpExecutorComments;
          if (_stmt.isNull(_columnIndexOfExecutorComments)) {
            _tmpExecutorComments = null;
          } else {
            _tmpExecutorComments = _stmt.getText(_columnIndexOfExecutorComments);
          }
          final String _tmpClientComment;
          if (_stmt.isNull(_columnIndexOfClientComment)) {
            _tmpClientComment = null;
          } else {
            // Reads workEmployeeComments into the client-comment value, mirroring how the adapters
            // write it.
            _tmpClientComment = _stmt.getText(_columnIndexOfClientComment);
          }
          final String _tmpDapComments;
          if (_stmt.isNull(_columnIndexOfDapComments)) {
            _tmpDapComments = null;
          } else {
            _tmpDapComments = _stmt.getText(_columnIndexOfDapComments);
          }
          final Integer _tmpAmountMessages;
          if (_stmt.isNull(_columnIndexOfAmountMessages)) {
            _tmpAmountMessages = null;
          } else {
            _tmpAmountMessages = (int) (_stmt.getLong(_columnIndexOfAmountMessages));
          }
          final String _tmpRoomName;
          if (_stmt.isNull(_columnIndexOfRoomName)) {
            _tmpRoomName = null;
          } else {
            _tmpRoomName = _stmt.getText(_columnIndexOfRoomName);
          }
          final Double _tmpAmountForExecutor;
          if (_stmt.isNull(_columnIndexOfAmountForExecutor)) {
            _tmpAmountForExecutor = null;
          } else {
            _tmpAmountForExecutor = _stmt.getDouble(_columnIndexOfAmountForExecutor);
          }
          final Double _tmpAmountForEmployee;
          if (_stmt.isNull(_columnIndexOfAmountForEmployee)) {
            _tmpAmountForEmployee = null;
          } else {
            _tmpAmountForEmployee = _stmt.getDouble(_columnIndexOfAmountForEmployee);
          }
          final Double _tmpAmountForDap;
          if (_stmt.isNull(_columnIndexOfAmountForDap)) {
            _tmpAmountForDap = null;
          } else {
            _tmpAmountForDap = _stmt.getDouble(_columnIndexOfAmountForDap);
          }
          final boolean _tmpSelected;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfSelected));
          // Any nonzero stored value counts as true, so 1 and 2 both read back as true.
          _tmpSelected = _tmp_3 != 0;
          final SalaryType _tmpSalaryType;
          // Read without an isNull check and converted directly; text that does not match NORMAL,
          // INCREASED or REDUCED makes __SalaryType_stringToEnum throw and getAll fail.
          _tmpSalaryType = __SalaryType_stringToEnum(_stmt.getText(_columnIndexOfSalaryType));
          final boolean _tmpNeedToConfirm;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfNeedToConfirm));
          _tmpNeedToConfirm = _tmp_4 != 0;
          final Double _tmpStartLatitude;
          if (_stmt.isNull(_columnIndexOfStartLatitude)) {
            _tmpStartLatitude = null;
          } else {
            _tmpStartLatitude = _stmt.getDouble(_columnIndexOfStartLatitude);
          }
          final Double _tmpStartLongitude;
          if (_stmt.isNull(_columnIndexOfStartLongitude)) {
            _tmpStartLongitude = null;
          } else {
            _tmpStartLongitude = _stmt.getDouble(_columnIndexOfStartLongitude);
          }
          final boolean _tmpStartNeedSend;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfStartNeedSend));
          _tmpStartNeedSend = _tmp_5 != 0;
          final boolean _tmpStartSended;
          final int _tmp_6;
          _tmp_6 = (int) (_stmt.getLong(_columnIndexOfStartSended));
          _tmpStartSended = _tmp_6 != 0;
          final String _tmpStartPhotos;
          if (_stmt.isNull(_columnIndexOfStartPhotos)) {
            _tmpStartPhotos = null;
          } else {
            _tmpStartPhotos = _stmt.getText(_columnIndexOfStartPhotos);
          }
          final HashMap<Integer, List<String>> _tmp_7;
          // saveMap rebuilds the photo map from the stored text, the reverse of restoreMap in the
          // adapters.
          _tmp_7 = __converters.saveMap(_tmpStartPhotos);
          final Double _tmpEndLatitude;
          if (_stmt.isNull(_columnIndexOfEndLatitude)) {
            _tmpEndLatitude = null;
          } else {
            _tmpEndLatitude = _stmt.getDouble(_columnIndexOfEndLatitude);
          }
          final Double _tmpEndLongitude;
          if (_stmt.isNull(_columnIndexOfEndLongitude)) {
            _tmpEndLongitude = null;
          } else {
            _tmpEndLongitude = _stmt.getDouble(_columnIndexOfEndLongitude);
          }
          final boolean _tmpEndNeedSend;
          final int _tmp_8;
          _tmp_8 = (int) (_stmt.getLong(_columnIndexOfEndNeedSend));
          _tmpEndNeedSend = _tmp_8 != 0;
          final boolean _tmpEndSended;
          final int _tmp_9;
          _tmp_9 = (int) (_stmt.getLong(_columnIndexOfEndSended));
          _tmpEndSended = _tmp_9 != 0;
          final String _tmpEndPhotos;
          if (_stmt.isNull(_columnIndexOfEndPhotos)) {
            _tmpEndPhotos = null;
          } else {
            _tmpEndPhotos = _stmt.getText(_columnIndexOfEndPhotos);
          }
          final HashMap<Integer, List<String>> _tmp_10;
          _tmp_10 = __converters.saveMap(_tmpEndPhotos);
          // Arguments follow the TaskEntity constructor order, which differs from the column order
          // only in that the three dates and two photo maps are passed in converted form.
          _item = new TaskEntity(_tmpId,_tmpStatus,_tmp,_tmp_1,_tmp_2,_tmpHoursWorked,_tmpConfirmedHours,_tmpConfirmedDapHours,_tmpExecutorComments,_tmpClientComment,_tmpDapComments,_tmpAmountMessages,_tmpRoomName,_tmpAmountForExecutor,_tmpAmountForEmployee,_tmpAmountForDap,_tmpSelected,_tmpSalaryType,_tmpNeedToConfirm,_tmpStartLatitude,_tmpStartLongitude,_tmpStartNeedSend,_tmpStartSended,_tmp_7,_tmpEndLatitude,_tmpEndLongitude,_tmpEndNeedSend,_tmpEndSended,_tmp_10);
          final VacancyConfigParameterEntity _tmpConfigId;
          final long _tmpKey_6;
          _tmpKey_6 = _stmt.getLong(_columnIndexOfId);
          // Returns null when the task has no config row, because the key was seeded with null and
          // the fetcher found nothing for it.
          _tmpConfigId = _collectionConfig.get(_tmpKey_6);
          final ArrayList<ReportStepEntity> _tmpStepsCollection;
          final long _tmpKey_7;
          _tmpKey_7 = _stmt.getLong(_columnIndexOfId);
          // Never null for keys seen in the first pass, since each was seeded with a list; a task
          // without steps gets an empty list.
          _tmpStepsCollection = _collectionSteps.get(_tmpKey_7);
          final VacancyItemEntity _tmpVacancyId;
          final long _tmpKey_8;
          _tmpKey_8 = _stmt.getLong(_columnIndexOfId);
          _tmpVacancyId = _collectionVacancyItem.get(_tmpKey_8);
          final ArrayList<TagDataEntity> _tmpTagsCollection;
          final long _tmpKey_9;
          _tmpKey_9 = _stmt.getLong(_columnIndexOfId);
          _tmpTagsCollection = _collectionTags.get(_tmpKey_9);
          final ProjectContactsEntity _tmpContactsId;
          final long _tmpKey_10;
          _tmpKey_10 = _stmt.getLong(_columnIndexOfId);
          _tmpContactsId = _collectionContacts.get(_tmpKey_10);
          final ArrayList<DescriptionWizardStepEntity> _tmpDescriptionStepsCollection;
          final long _tmpKey_11;
          _tmpKey_11 = _stmt.getLong(_columnIndexOfId);
          _tmpDescriptionStepsCollection = _collectionDescriptionSteps.get(_tmpKey_11);
          // For example tasks 5 and 7 with steps (workId 5, stepId 1) and (5, 2) and no tags give
          // a WorkItemEntity for 5 with two steps and one for 7 with an empty step list; both have
          // empty tag lists.
          _result.add(new WorkItemEntity(_item,_tmpConfigId,_tmpStepsCollection,_tmpVacancyId,_tmpTagsCollection,_tmpContactsId,_tmpDescriptionStepsCollection));
        }
        // The query has no ORDER BY, so the list follows whatever row order SQLite yields.
        return _result;
      } finally {
        // Closing in finally releases the statement even when a conversion throws during either
        // pass.
        _stmt.close();
      }
    });
  }

  @Override
  public void clearTasks() {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The statement names only the tasks table; with no WHERE clause every task row is removed.
      final String _sql = "DELETE FROM tasks";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void saveStartPhotos(final int id, @NonNull final Map<Integer, ? extends List<String>> photos) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Replaces only the start-photo column of one task; if no row has this workId the update
      // changes nothing and reports no error.
      final String _sql = "UPDATE tasks SET workStartPhotos = ? WHERE workId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // The map is turned into text the same way the adapters do, so getAll can read it back
        // with saveMap.
        final String _tmp = __converters.restoreMap(photos);
        if (_tmp == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, _tmp);
        }
        _stmt.bindLong(2, id);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void saveEndPhotos(final int id, @NonNull final Map<Integer, ? extends List<String>> photos) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Same as saveStartPhotos but for the end-photo column.
      final String _sql = "UPDATE tasks SET workEndPhotos = ? WHERE workId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final String _tmp = __converters.restoreMap(photos);
        if (_tmp == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, _tmp);
        }
        _stmt.bindLong(2, id);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void saveStartNeedSend(final int id, final boolean needSend) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Sets the start need-send flag to 1 or 0 for one task; no other column is touched.
      final String _sql = "UPDATE tasks SET workStartNeedSend = ? WHERE workId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _tmp = needSend ? 1 : 0;
        _stmt.bindLong(1, _tmp);
        _stmt.bindLong(2, id);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void saveEndNeedSend(final int id, final boolean needSend) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // End-side counterpart of saveStartNeedSend.
      final String _sql = "UPDATE tasks SET workEndNeedSend = ? WHERE workId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _tmp = needSend ? 1 : 0;
        _stmt.bindLong(1, _tmp);
        _stmt.bindLong(2, id);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void saveStartSended(final int id, final boolean sended) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Sets the start sended flag to 1 or 0 for one task.
      final String _sql = "UPDATE tasks SET workStartSended = ? WHERE workId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _tmp = sended ? 1 : 0;
        _stmt.bindLong(1, _tmp);
        _stmt.bindLong(2, id);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void saveStartLocation(final int id, final double latitude, final double longitude,
      final boolean needSend, final boolean sended,
      @NonNull final Map<Integer, ? extends List<String>> photos) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Writes the five start-related columns in a single statement, so the coordinates, both
      // flags and the photos change together for the given workId.
      final String _sql = "UPDATE tasks SET workStartLatitude = ?, workStartLongitude = ?, workStartNeedSend = ?, workStartSended = ?, workStartPhotos = ? WHERE workId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // latitude and longitude are primitive doubles here, so this method always stores numbers,
        // never NULL.
        _stmt.bindDouble(1, latitude);
        _stmt.bindDouble(2, longitude);
        final int _tmp = needSend ? 1 : 0;
        _stmt.bindLong(3, _tmp);
        final int _tmp_1 = sended ? 1 : 0;
        _stmt.bindLong(4, _tmp_1);
        final String _tmp_2 = __converters.restoreMap(photos);
        if (_tmp_2 == null) {
          _stmt.bindNull(5);
        } else {
          _stmt.bindText(5, _tmp_2);
        }
        _stmt.bindLong(6, id);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void saveEndLocation(final int id, final double latitude, final double longitude,
      final boolean needSend, final boolean sended,
      @NonNull final Map<Integer, ? extends List<String>> photos) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // End-side counterpart of saveStartLocation, writing the five end columns at once.
      final String _sql = "UPDATE tasks SET workEndLatitude = ?, workEndLongitude = ?, workEndNeedSend = ?, workEndSended = ?, workEndPhotos = ? WHERE workId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindDouble(1, latitude);
        _stmt.bindDouble(2, longitude);
        final int _tmp = needSend ? 1 : 0;
        _stmt.bindLong(3, _tmp);
        final int _tmp_1 = sended ? 1 : 0;
        _stmt.bindLong(4, _tmp_1);
        final String _tmp_2 = __converters.restoreMap(photos);
        if (_tmp_2 == null) {
          _stmt.bindNull(5);
        } else {
          _stmt.bindText(5, _tmp_2);
        }
        _stmt.bindLong(6, id);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void saveEndSended(final int id, final boolean sended) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Sets the end sended flag to 1 or 0 for one task.
      final String _sql = "UPDATE tasks SET workEndSended = ? WHERE workId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _tmp = sended ? 1 : 0;
        _stmt.bindLong(1, _tmp);
        _stmt.bindLong(2, id);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns an empty list, meaning no converter classes have to be supplied from outside; the one
  // this class needs is created directly in the __converters field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Each constant is stored as its own name; the names must match the string cases in
  // __WorkStatus_stringToEnum or stored rows cannot be read back.
  private String __WorkStatus_enumToString(@NonNull final WorkStatus _value) {
    switch (_value) {
      case UNDEFINED: return "UNDEFINED";
      case WORK_PENDING: return "WORK_PENDING";
      case WORK_ACTIVE: return "WORK_ACTIVE";
      case WORK_CANCELED: return "WORK_CANCELED";
      case WORK_COMPLETE: return "WORK_COMPLETE";
      case CLIENT_ADJUSTED: return "CLIENT_ADJUSTED";
      case WORKER_DISPUTED: return "WORKER_DISPUTED";
      case FUNDS_AVAILABLE: return "FUNDS_AVAILABLE";
      case TIME_APPROVED: return "TIME_APPROVED";
      case WORKER_PAID_PARTIALLY: return "WORKER_PAID_PARTIALLY";
      case WORKER_PAID_FULLY: return "WORKER_PAID_FULLY";
      case WORKER_NO_SHOW: return "WORKER_NO_SHOW";
      // Reached only by a WorkStatus constant not listed above, which then fails with
      // IllegalArgumentException instead of being stored.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Three constants, each stored as its name; a null argument makes the switch throw a
  // NullPointerException.
  private String __SalaryType_enumToString(@NonNull final SalaryType _value) {
    switch (_value) {
      case INCREASED: return "INCREASED";
      case REDUCED: return "REDUCED";
      case NORMAL: return "NORMAL";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Stores WorkType as its name; the reverse lookup is __WorkType_stringToEnum.
  private String __WorkType_enumToString(@NonNull final WorkType _value) {
    switch (_value) {
      case NOT_DEFINED: return "NOT_DEFINED";
      case START: return "START";
      case FINISH: return "FINISH";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Stores the photo-type setting of a report step as its constant name.
  private String __ShiftConfigPhotoType_enumToString(
      @NonNull final ShiftConfigPhotoType _value) {
    switch (_value) {
      case WITHOUT_PHOTO: return "WITHOUT_PHOTO";
      case PHOTO_EXECUTOR: return "PHOTO_EXECUTOR";
      case PHOTO_WITH_NAME: return "PHOTO_WITH_NAME";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Stores the approval status of a vacancy as its constant name; callers check for null before
  // calling.
  private String __ApproveVacancyStatus_enumToString(
      @NonNull final ApproveVacancyStatus _value) {
    switch (_value) {
      case UNDEFINED: return "UNDEFINED";
      case REJECT: return "REJECT";
      case ACCEPT: return "ACCEPT";
      case SELECT: return "SELECT";
      case APPROVE: return "APPROVE";
      case DECLINE: return "DECLINE";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Stores the vacancy request status; the insert and update adapters call it without a null
  // check.
  private String __VacancyRequestStatus_enumToString(
      @NonNull final VacancyRequestStatus _value) {
    switch (_value) {
      case CREATED: return "CREATED";
      case PRICED: return "PRICED";
      case APPROVED: return "APPROVED";
      case EXPIRED: return "EXPIRED";
      case PARTIALLY_FILLED: return "PARTIALLY_FILLED";
      case FILLED: return "FILLED";
      case ACTIVE: return "ACTIVE";
      case COMPLETED: return "COMPLETED";
      case ACCEPTED: return "ACCEPTED";
      case PAID: return "PAID";
      case REJECTED: return "REJECTED";
      case ARCHIVED: return "ARCHIVED";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Fills the config map in place: for each workId key found in task_vacancy_config the seeded
  // null value is replaced by the loaded entity, and keys with no row keep null.
  private void __fetchRelationshiptaskVacancyConfigAscomSeldevexDapMobileStorageDataDatabaseEntityTaskVacancyConfigParameterEntity(
      @NonNull final SQLiteConnection _connection,
      @NonNull final LongSparseArray<VacancyConfigParameterEntity> _map) {
    // No tasks means no keys, so the query is skipped rather than run with an empty IN list.
    if (_map.isEmpty()) {
      return;
    }
    // With more than 999 keys the helper splits the map into chunks of at most 999 and calls this
    // method again for each, keeping every IN list within 999 bound parameters; false marks this
    // as a single-entity map.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshiptaskVacancyConfigAscomSeldevexDapMobileStorageDataDatabaseEntityTaskVacancyConfigParameterEntity(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // The IN list gets one ? per key, so 3 keys give IN (?,?,?).
    _stringBuilder.append("SELECT `configId`,`workId`,`configPhotoWork`,`configEndPhotoWork` FROM `task_vacancy_config` WHERE `workId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    // Keys are bound in the map's index order, matching the placeholders one for one.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    try {
      // Finds workId in the result; if the column were absent the method returns and leaves the
      // map as seeded.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "workId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions are fixed because the SELECT lists its columns explicitly in this order.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfWorkId = 1;
      final int _cursorIndexOfPhotoWork = 2;
      final int _cursorIndexOfEndPhotoWork = 3;
      while (_stmt.step()) {
        final long _tmpKey = _stmt.getLong(_itemKeyIndex);
        // Skips rows whose workId was not requested.
        if (_map.containsKey(_tmpKey)) {
          final VacancyConfigParameterEntity _item_1;
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
          final int _tmpWorkId;
          _tmpWorkId = (int) (_stmt.getLong(_cursorIndexOfWorkId));
          final boolean _tmpPhotoWork;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_cursorIndexOfPhotoWork));
          _tmpPhotoWork = _tmp != 0;
          final boolean _tmpEndPhotoWork;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_cursorIndexOfEndPhotoWork));
          _tmpEndPhotoWork = _tmp_1 != 0;
          _item_1 = new VacancyConfigParameterEntity(_tmpId,_tmpWorkId,_tmpPhotoWork,_tmpEndPhotoWork);
          // put replaces the value, so if two config rows share a workId the one read last is
          // kept.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }

  // Converts stored text back to WorkType; any text other than the three names throws
  // IllegalArgumentException, which aborts the whole getAll call.
  private WorkType __WorkType_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "START": return WorkType.START;
      case "NOT_DEFINED": return WorkType.NOT_DEFINED;
      case "FINISH": return WorkType.FINISH;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Reverse of __ShiftConfigPhotoType_enumToString; unknown text throws.
  private ShiftConfigPhotoType __ShiftConfigPhotoType_stringToEnum(
      @NonNull final String _value) {
    switch (_value) {
      case "PHOTO_EXECUTOR": return ShiftConfigPhotoType.PHOTO_EXECUTOR;
      case "WITHOUT_PHOTO": return ShiftConfigPhotoType.WITHOUT_PHOTO;
      case "PHOTO_WITH_NAME": return ShiftConfigPhotoType.PHOTO_WITH_NAME;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Appends every report step whose workId matches a key to that key's list, so a task can end up
  // with any number of steps.
  private void __fetchRelationshiptaskReportStepsAscomSeldevexDapMobileStorageDataDatabaseEntityTaskReportStepEntity(
      @NonNull final SQLiteConnection _connection,
      @NonNull final LongSparseArray<ArrayList<ReportStepEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      // true marks the values as lists, which the fetcher fills in place in each chunk.
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshiptaskReportStepsAscomSeldevexDapMobileStorageDataDatabaseEntityTaskReportStepEntity(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `stepId`,`workId`,`stepTitle`,`stepCountPhoto`,`stepNumOrder`,`stepTypeWork`,`stepProjectShiftConfig` FROM `task_report_steps` WHERE `workId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    try {
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "workId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfWorkId = 1;
      final int _cursorIndexOfTitle = 2;
      final int _cursorIndexOfCountPhoto = 3;
      final int _cursorIndexOfNumOrder = 4;
      final int _cursorIndexOfTypeWork = 5;
      final int _cursorIndexOfProjectShiftConfig = 6;
      while (_stmt.step()) {
        final long _tmpKey = _stmt.getLong(_itemKeyIndex);
        // A null here means the workId was never requested; such rows are ignored.
        final ArrayList<ReportStepEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ReportStepEntity _item_1;
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
          final int _tmpWorkId;
          _tmpWorkId = (int) (_stmt.getLong(_cursorIndexOfWorkId));
          final String _tmpTitle;
          if (_stmt.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
          }
          final int _tmpCountPhoto;
          _tmpCountPhoto = (int) (_stmt.getLong(_cursorIndexOfCountPhoto));
          final int _tmpNumOrder;
          _tmpNumOrder = (int) (_stmt.getLong(_cursorIndexOfNumOrder));
          final WorkType _tmpTypeWork;
          // A NULL column becomes a null WorkType; non-null text must match one of the known
          // names.
          if (_stmt.isNull(_cursorIndexOfTypeWork)) {
            _tmpTypeWork = null;
          } else {
            _tmpTypeWork = __WorkType_stringToEnum(_stmt.getText(_cursorIndexOfTypeWork));
          }
          final ShiftConfigPhotoType _tmpProjectShiftConfig;
          if (_stmt.isNull(_cursorIndexOfProjectShiftConfig)) {
            _tmpProjectShiftConfig = null;
          } else {
            _tmpProjectShiftConfig = __ShiftConfigPhotoType_stringToEnum(_stmt.getText(_cursorIndexOfProjectShiftConfig));
          }
          _item_1 = new ReportStepEntity(_tmpId,_tmpWorkId,_tmpTitle,_tmpCountPhoto,_tmpNumOrder,_tmpTypeWork,_tmpProjectShiftConfig);
          // Rows are appended in the order the query returns them; no sort by numOrder is done
          // here.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }

  // Converts approval-status text back; anything outside the six names throws.
  private ApproveVacancyStatus __ApproveVacancyStatus_stringToEnum(
      @NonNull final String _value) {
    switch (_value) {
      case "DECLINE": return ApproveVacancyStatus.DECLINE;
      case "REJECT": return ApproveVacancyStatus.REJECT;
      case "SELECT": return ApproveVacancyStatus.SELECT;
      case "APPROVE": return ApproveVacancyStatus.APPROVE;
      case "UNDEFINED": return ApproveVacancyStatus.UNDEFINED;
      case "ACCEPT": return ApproveVacancyStatus.ACCEPT;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Converts request-status text back; anything outside the twelve names throws.
  private VacancyRequestStatus __VacancyRequestStatus_stringToEnum(
      @NonNull final String _value) {
    switch (_value) {
      case "CREATED": return VacancyRequestStatus.CREATED;
      case "PRICED": return VacancyRequestStatus.PRICED;
      case "APPROVED": return VacancyRequestStatus.APPROVED;
      case "EXPIRED": return VacancyRequestStatus.EXPIRED;
      case "PARTIALLY_FILLED": return VacancyRequestStatus.PARTIALLY_FILLED;
      case "FILLED": return VacancyRequestStatus.FILLED;
      case "ACTIVE": return VacancyRequestStatus.ACTIVE;
      case "COMPLETED": return VacancyRequestStatus.COMPLETED;
      case "ACCEPTED": return VacancyRequestStatus.ACCEPTED;
      case "PAID": return VacancyRequestStatus.PAID;
      case "REJECTED": return VacancyRequestStatus.REJECTED;
      case "ARCHIVED": return VacancyRequestStatus.ARCHIVED;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Used for both tasks.workSalaryType and task_vacancy.salaryType; unknown text throws.
  private SalaryType __SalaryType_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "NORMAL": return SalaryType.NORMAL;
      case "INCREASED": return SalaryType.INCREASED;
      case "REDUCED": return SalaryType.REDUCED;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Loads at most one vacancy per task, rebuilding the flattened company and brand columns into
  // nested objects.
  private void __fetchRelationshiptaskVacancyAscomSeldevexDapMobileStorageDataDatabaseEntityTaskVacancyItemEntity(
      @NonNull final SQLiteConnection _connection,
      @NonNull final LongSparseArray<VacancyItemEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      // Single-entity map, so false, the same as for config and contacts.
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshiptaskVacancyAscomSeldevexDapMobileStorageDataDatabaseEntityTaskVacancyItemEntity(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `vacancyId`,`workId`,`latitude`,`longitude`,`startTime`,`endTime`,`title`,`distance`,`access`,`approveStatus`,`vacancyStatus`,`place`,`salaryOfExecutor`,`projectDescription`,`salaryType`,`categoryName`,`companyId`,`companyName`,`companyOrgId`,`companyPreScreening`,`brandId`,`brandName`,`brandTitle`,`brandArchived`,`brandByDefault`,`brandLogoByDefault`,`brandSelected`,`brandImageSize`,`brandImageUrl`,`brandImageName` FROM `task_vacancy` WHERE `workId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    try {
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "workId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfWorkId = 1;
      final int _cursorIndexOfLatitude = 2;
      final int _cursorIndexOfLongitude = 3;
      final int _cursorIndexOfStartTime = 4;
      final int _cursorIndexOfEndTime = 5;
      final int _cursorIndexOfTitle = 6;
      final int _cursorIndexOfDistance = 7;
      final int _cursorIndexOfAccess = 8;
      final int _cursorIndexOfApproveStatus = 9;
      final int _cursorIndexOfStatus = 10;
      final int _cursorIndexOfPlace = 11;
      final int _cursorIndexOfSalary = 12;
      final int _cursorIndexOfProjectDescription = 13;
      final int _cursorIndexOfSalaryType = 14;
      final int _cursorIndexOfCategoryName = 15;
      // Index 16 is companyId; it doubles as the column tested for a missing company and as the id
      // passed to ClientCompanyEntity.
      final int _cursorIndexOfClientCompany = 16;
      final int _cursorIndexOfName = 17;
      final int _cursorIndexOfOrgId = 18;
      final int _cursorIndexOfPreScreening = 19;
      final int _cursorIndexOfBrand = 20;
      final int _cursorIndexOfName_1 = 21;
      final int _cursorIndexOfTitle_1 = 22;
      final int _cursorIndexOfArchived = 23;
      final int _cursorIndexOfBrandByDefault = 24;
      final int _cursorIndexOfLogoByDefault = 25;
      final int _cursorIndexOfSelected = 26;
      final int _cursorIndexOfImageSize = 27;
      final int _cursorIndexOfImageUrl = 28;
      final int _cursorIndexOfImageName = 29;
      while (_stmt.step()) {
        final long _tmpKey = _stmt.getLong(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final VacancyItemEntity _item_1;
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
          final int _tmpWorkId;
          _tmpWorkId = (int) (_stmt.getLong(_cursorIndexOfWorkId));
          final Double _tmpLatitude;
          if (_stmt.isNull(_cursorIndexOfLatitude)) {
            _tmpLatitude = null;
          } else {
            _tmpLatitude = _stmt.getDouble(_cursorIndexOfLatitude);
          }
          final Double _tmpLongitude;
          if (_stmt.isNull(_cursorIndexOfLongitude)) {
            _tmpLongitude = null;
          } else {
            _tmpLongitude = _stmt.getDouble(_cursorIndexOfLongitude);
          }
          final Long _tmpStartTime;
          if (_stmt.isNull(_cursorIndexOfStartTime)) {
            _tmpStartTime = null;
          } else {
            _tmpStartTime = _stmt.getLong(_cursorIndexOfStartTime);
          }
          final ZonedDateTime _tmp;
          _tmp = __converters.restoreDate(_tmpStartTime);
          final Long _tmpEndTime;
          if (_stmt.isNull(_cursorIndexOfEndTime)) {
            _tmpEndTime = null;
          } else {
            _tmpEndTime = _stmt.getLong(_cursorIndexOfEndTime);
          }
          final ZonedDateTime _tmp_1;
          _tmp_1 = __converters.restoreDate(_tmpEndTime);
          final String _tmpTitle;
          if (_stmt.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
          }
          final Double _tmpDistance;
          if (_stmt.isNull(_cursorIndexOfDistance)) {
            _tmpDistance = null;
          } else {
            _tmpDistance = _stmt.getDouble(_cursorIndexOfDistance);
          }
          final boolean _tmpAccess;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_cursorIndexOfAccess));
          _tmpAccess = _tmp_2 != 0;
          final ApproveVacancyStatus _tmpApproveStatus;
          if (_stmt.isNull(_cursorIndexOfApproveStatus)) {
            _tmpApproveStatus = null;
          } else {
            _tmpApproveStatus = __ApproveVacancyStatus_stringToEnum(_stmt.getText(_cursorIndexOfApproveStatus));
          }
          final VacancyRequestStatus _tmpStatus;
          // Read without an isNull check, matching the adapters, which always write this column.
          _tmpStatus = __VacancyRequestStatus_stringToEnum(_stmt.getText(_cursorIndexOfStatus));
          final String _tmpPlace;
          if (_stmt.isNull(_cursorIndexOfPlace)) {
            _tmpPlace = null;
          } else {
            _tmpPlace = _stmt.getText(_cursorIndexOfPlace);
          }
          final int _tmpSalary;
          _tmpSalary = (int) (_stmt.getLong(_cursorIndexOfSalary));
          final String _tmpProjectDescription;
          if (_stmt.isNull(_cursorIndexOfProjectDescription)) {
            _tmpProjectDescription = null;
          } else {
            _tmpProjectDescription = _stmt.getText(_cursorIndexOfProjectDescription);
          }
          final SalaryType _tmpSalaryType;
          if (_stmt.isNull(_cursorIndexOfSalaryType)) {
            _tmpSalaryType = null;
          } else {
            _tmpSalaryType = __SalaryType_stringToEnum(_stmt.getText(_cursorIndexOfSalaryType));
          }
          final String _tmpCategoryName;
          if (_stmt.isNull(_cursorIndexOfCategoryName)) {
            _tmpCategoryName = null;
          } else {
            _tmpCategoryName = _stmt.getText(_cursorIndexOfCategoryName);
          }
          final ClientCompanyEntity _tmpClientCompany;
          // The company is treated as absent only when all four of its columns are NULL; if any
          // one holds a value, a company object is built and NULL text fields inside it stay null.
          if (_stmt.isNull(_cursorIndexOfClientCompany) && _stmt.isNull(_cursorIndexOfName) && _stmt.isNull(_cursorIndexOfOrgId) && _stmt.isNull(_cursorIndexOfPreScreening)) {
            _tmpClientCompany = null;
          } else {
            final String _tmpName;
            if (_stmt.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _stmt.getText(_cursorIndexOfName);
            }
            final String _tmpOrgId;
            if (_stmt.isNull(_cursorIndexOfOrgId)) {
              _tmpOrgId = null;
            } else {
              _tmpOrgId = _stmt.getText(_cursorIndexOfOrgId);
            }
            final boolean _tmpPreScreening;
            final int _tmp_3;
            // If the column is NULL while another company column is not, getLong yields 0 and
            // pre-screening reads as false.
            _tmp_3 = (int) (_stmt.getLong(_cursorIndexOfPreScreening));
            _tmpPreScreening = _tmp_3 != 0;
            // The id is read here as a long and narrowed to int, like the other ids.
            _tmpClientCompany = new ClientCompanyEntity((int) (_stmt.getLong(_cursorIndexOfClientCompany)),_tmpName,_tmpOrgId,_tmpPreScreening);
          }
          final ProjectBrandEntity _tmpBrand;
          // Brand is null only when all ten brand columns are NULL, the state the adapters write
          // for a vacancy without a brand.
          if (_stmt.isNull(_cursorIndexOfBrand) && _stmt.isNull(_cursorIndexOfName_1) && _stmt.isNull(_cursorIndexOfTitle_1) && _stmt.isNull(_cursorIndexOfArchived) && _stmt.isNull(_cursorIndexOfBrandByDefault) && _stmt.isNull(_cursorIndexOfLogoByDefault) && _stmt.isNull(_cursorIndexOfSelected) && _stmt.isNull(_cursorIndexOfImageSize) && _stmt.isNull(_cursorIndexOfImageUrl) && _stmt.isNull(_cursorIndexOfImageName)) {
            _tmpBrand = null;
          } else {
            final String _tmpName_1;
            if (_stmt.isNull(_cursorIndexOfName_1)) {
              _tmpName_1 = null;
            } else {
              _tmpName_1 = _stmt.getText(_cursorIndexOfName_1);
            }
            final String _tmpTitle_1;
            if (_stmt.isNull(_cursorIndexOfTitle_1)) {
              _tmpTitle_1 = null;
            } else {
              _tmpTitle_1 = _stmt.getText(_cursorIndexOfTitle_1);
            }
            final boolean _tmpArchived;
            final int _tmp_4;
            _tmp_4 = (int) (_stmt.getLong(_cursorIndexOfArchived));
            _tmpArchived = _tmp_4 != 0;
            final boolean _tmpBrandByDefault;
            final int _tmp_5;
            _tmp_5 = (int) (_stmt.getLong(_cursorIndexOfBrandByDefault));
            _tmpBrandByDefault = _tmp_5 != 0;
            final boolean _tmpLogoByDefault;
            final int _tmp_6;
            _tmp_6 = (int) (_stmt.getLong(_cursorIndexOfLogoByDefault));
            _tmpLogoByDefault = _tmp_6 != 0;
            final boolean _tmpSelected;
            final int _tmp_7;
            _tmp_7 = (int) (_stmt.getLong(_cursorIndexOfSelected));
            _tmpSelected = _tmp_7 != 0;
            final int _tmpImageSize;
            // A present brand always has an image size, since the adapters bind it as a primitive.
            _tmpImageSize = (int) (_stmt.getLong(_cursorIndexOfImageSize));
            final String _tmpImageUrl;
            if (_stmt.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _stmt.getText(_cursorIndexOfImageUrl);
            }
            final String _tmpImageName;
            if (_stmt.isNull(_cursorIndexOfImageName)) {
              _tmpImageName = null;
            } else {
              _tmpImageName = _stmt.getText(_cursorIndexOfImageName);
            }
            _tmpBrand = new ProjectBrandEntity((int) (_stmt.getLong(_cursorIndexOfBrand)),_tmpName_1,_tmpTitle_1,_tmpArchived,_tmpBrandByDefault,_tmpLogoByDefault,_tmpSelected,_tmpImageSize,_tmpImageUrl,_tmpImageName);
          }
          // The constructor takes company and brand third and fourth, ahead of the plain columns.
          _item_1 = new VacancyItemEntity(_tmpId,_tmpWorkId,_tmpClientCompany,_tmpBrand,_tmpLatitude,_tmpLongitude,_tmp,_tmp_1,_tmpTitle,_tmpDistance,_tmpAccess,_tmpApproveStatus,_tmpStatus,_tmpPlace,_tmpSalary,_tmpProjectDescription,_tmpSalaryType,_tmpCategoryName);
          // If several vacancy rows share a workId, the one read last replaces the earlier ones.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }

  // Fills each task's tag list with the rows of task_tags whose workId matches; tasks without tags
  // keep the empty list they were seeded with.
  private void __fetchRelationshiptaskTagsAscomSeldevexDapMobileStorageDataDatabaseEntityTaskTagDataEntity(
      @NonNull final SQLiteConnection _connection,
      @NonNull final LongSparseArray<ArrayList<TagDataEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      // List-valued map, so true, as for report steps.
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshiptaskTagsAscomSeldevexDapMobileStorageDataDatabaseEntityTaskTagDataEntity(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `tagId`,`workId`,`name` FROM `task_tags` WHERE `workId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    try {
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "workId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfWorkId = 1;
      final int _cursorIndexOfName = 2;
      while (_stmt.step()) {
        final long _tmpKey = _stmt.getLong(_itemKeyIndex);
        // Rows for workIds that were not requested find no list and are skipped.
        final ArrayList<TagDataEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final TagDataEntity _item_1;
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
          final int _tmpWorkId;
          _tmpWorkId = (int) (_stmt.getLong(_cursorIndexOfWorkId));
          final String _tmpName;
          if (_stmt.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_cursorIndexOfName);
          }
          _item_1 = new TagDataEntity(_tmpId,_tmpWorkId,_tmpName);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }

  // Loads at most one contacts row per task; keys with no row keep their seeded null.
  private void __fetchRelationshiptaskVacancyContactsAscomSeldevexDapMobileStorageDataDatabaseEntityTaskProjectContactsEntity(
      @NonNull final SQLiteConnection _connection,
      @NonNull final LongSparseArray<ProjectContactsEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshiptaskVacancyContactsAscomSeldevexDapMobileStorageDataDatabaseEntityTaskProjectContactsEntity(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `contactsId`,`workId`,`contactsName`,`contactsPhone` FROM `task_vacancy_contacts` WHERE `workId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    try {
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "workId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfWorkId = 1;
      final int _cursorIndexOfName = 2;
      final int _cursorIndexOfPhone = 3;
      while (_stmt.step()) {
        final long _tmpKey = _stmt.getLong(_itemKeyIndex);
        // containsKey is used instead of a null check because the seeded values are null.
        if (_map.containsKey(_tmpKey)) {
          final ProjectContactsEntity _item_1;
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
          final int _tmpWorkId;
          _tmpWorkId = (int) (_stmt.getLong(_cursorIndexOfWorkId));
          final String _tmpName;
          if (_stmt.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_cursorIndexOfName);
          }
          final String _tmpPhone;
          if (_stmt.isNull(_cursorIndexOfPhone)) {
            _tmpPhone = null;
          } else {
            _tmpPhone = _stmt.getText(_cursorIndexOfPhone);
          }
          _item_1 = new ProjectContactsEntity(_tmpId,_tmpWorkId,_tmpName,_tmpPhone);
          // A later row with the same workId overwrites an earlier one.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }

  // Collects description steps per task into the lists seeded in getAll.
  private void __fetchRelationshiptaskVacancyDescriptionStepsAscomSeldevexDapMobileStorageDataDatabaseEntityTaskDescriptionWizardStepEntity(
      @NonNull final SQLiteConnection _connection,
      @NonNull final LongSparseArray<ArrayList<DescriptionWizardStepEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      // List-valued map, so true.
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshiptaskVacancyDescriptionStepsAscomSeldevexDapMobileStorageDataDatabaseEntityTaskDescriptionWizardStepEntity(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `stepId`,`workId`,`stepPosition`,`stepType`,`stepText` FROM `task_vacancy_description_steps` WHERE `workId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    try {
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "workId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfWorkId = 1;
      final int _cursorIndexOfPosition = 2;
      final int _cursorIndexOfType = 3;
      final int _cursorIndexOfText = 4;
      while (_stmt.step()) {
        final long _tmpKey = _stmt.getLong(_itemKeyIndex);
        final ArrayList<DescriptionWizardStepEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final DescriptionWizardStepEntity _item_1;
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
          final int _tmpWorkId;
          _tmpWorkId = (int) (_stmt.getLong(_cursorIndexOfWorkId));
          final int _tmpPosition;
          // Position is a primitive int; a NULL column would be read as 0.
          _tmpPosition = (int) (_stmt.getLong(_cursorIndexOfPosition));
          final String _tmpType;
          if (_stmt.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_cursorIndexOfType);
          }
          final String _tmpText;
          if (_stmt.isNull(_cursorIndexOfText)) {
            _tmpText = null;
          } else {
            _tmpText = _stmt.getText(_cursorIndexOfText);
          }
          _item_1 = new DescriptionWizardStepEntity(_tmpId,_tmpWorkId,_tmpPosition,_tmpType,_tmpText);
          // Appended in query order; no ordering by position is applied here.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }

  // Reverse of __WorkStatus_enumToString; getAll checks the column for NULL before calling, and
  // any text other than the twelve known names throws IllegalArgumentException.
  private WorkStatus __WorkStatus_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "WORKER_DISPUTED": return WorkStatus.WORKER_DISPUTED;
      case "TIME_APPROVED": return WorkStatus.TIME_APPROVED;
      case "FUNDS_AVAILABLE": return WorkStatus.FUNDS_AVAILABLE;
      case "WORK_COMPLETE": return WorkStatus.WORK_COMPLETE;
      case "WORK_PENDING": return WorkStatus.WORK_PENDING;
      case "WORK_CANCELED": return WorkStatus.WORK_CANCELED;
      case "WORK_ACTIVE": return WorkStatus.WORK_ACTIVE;
      case "WORKER_NO_SHOW": return WorkStatus.WORKER_NO_SHOW;
      case "CLIENT_ADJUSTED": return WorkStatus.CLIENT_ADJUSTED;
      case "WORKER_PAID_FULLY": return WorkStatus.WORKER_PAID_FULLY;
      case "WORKER_PAID_PARTIALLY": return WorkStatus.WORKER_PAID_PARTIALLY;
      case "UNDEFINED": return WorkStatus.UNDEFINED;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
