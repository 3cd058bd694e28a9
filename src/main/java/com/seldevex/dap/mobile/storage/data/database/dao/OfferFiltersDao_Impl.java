/*
 * Stores and loads offer filter settings in a local SQLite database through Room. Each filter has
 * a main offer_filters row, and eight child tables (city groups, categories, time duration, time
 * start, meta category, meta brand, exclusion and mall filters) link their rows back to it through
 * a filter_id column. Each insert method binds one entity through an INSERT OR REPLACE adapter
 * built once in the constructor, and each clear method deletes one table's rows for a filter id.
 * getAll reads every main row, collects the ids into one map per child table, loads each child
 * table with batched IN queries, and then pairs each main row with its child lists. A single
 * Converters instance and two private enum helpers turn lists, dates, distance types and
 * FiltersType values into column values and back, so writes and reads depend on the same mappings.
 */
package com.seldevex.dap.mobile.storage.data.database.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.seldevex.dap.mobile.core.domain.entity.models.offers.FilterDistanceType;
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersType;
import com.seldevex.dap.mobile.storage.data.database.converter.Converters;
import com.seldevex.dap.mobile.storage.data.database.entity.offersFilters.CategoryEntity;
import com.seldevex.dap.mobile.storage.data.database.entity.offersFilters.ExclusionFilterEntity;
import com.seldevex.dap.mobile.storage.data.database.entity.offersFilters.FilterDistanceItemEntity;
import com.seldevex.dap.mobile.storage.data.database.entity.offersFilters.MallFilterEntity;
import com.seldevex.dap.mobile.storage.data.database.entity.offersFilters.MetaBrandEntity;
import com.seldevex.dap.mobile.storage.data.database.entity.offersFilters.MetaCategoryEntity;
import com.seldevex.dap.mobile.storage.data.database.entity.offersFilters.OfferFiltersEntity;
import com.seldevex.dap.mobile.storage.data.database.entity.offersFilters.OfferWithTimeFiltersEntity;
import com.seldevex.dap.mobile.storage.data.database.entity.offersFilters.TimeDurationFilterEntity;
import com.seldevex.dap.mobile.storage.data.database.entity.offersFilters.TimeStartFilterEntity;
import com.seldevex.dap.mobile.storage.data.database.entity.offersFilters.WorkRegionEntity;

import java.time.ZonedDateTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OfferFiltersDao_Impl extends OfferFiltersDao {
  // Supplied at construction. Each DBUtil.performBlocking call below uses it to get a connection
  // and to run the given block.
  private final RoomDatabase __db;

  // Writes the main filter row. Unlike the child adapters it binds filter_id exactly as given,
  // with no nullif, so the caller's id decides which row a REPLACE overwrites.
  private final EntityInsertAdapter<OfferFiltersEntity> __insertAdapterOfOfferFiltersEntity;

  // The child adapters below follow one pattern: the first bound value goes through nullif(?, 0),
  // and filter_id ties the row to an offer_filters row.
  private final EntityInsertAdapter<WorkRegionEntity> __insertAdapterOfWorkRegionEntity;

  private final EntityInsertAdapter<CategoryEntity> __insertAdapterOfCategoryEntity;

  private final EntityInsertAdapter<TimeDurationFilterEntity> __insertAdapterOfTimeDurationFilterEntity;

  private final EntityInsertAdapter<TimeStartFilterEntity> __insertAdapterOfTimeStartFilterEntity;

  private final EntityInsertAdapter<MetaBrandEntity> __insertAdapterOfMetaBrandEntity;

  private final EntityInsertAdapter<MetaCategoryEntity> __insertAdapterOfMetaCategoryEntity;

  private final EntityInsertAdapter<ExclusionFilterEntity> __insertAdapterOfExclusionFilterEntity;

  private final EntityInsertAdapter<MallFilterEntity> __insertAdapterOfMallFilterEntity;

  // One instance is shared by the offer_filters adapter, the time start adapter, getAll and the
  // time start loader. Values only round-trip if each saveX and restoreX pair here stays
  // consistent.
  private final Converters __converters = new Converters();

  // Only builds the adapter objects. No SQL runs here, so construction needs no connection.
  public OfferFiltersDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfOfferFiltersEntity = new EntityInsertAdapter<OfferFiltersEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE means that inserting a row whose key already exists deletes the old
        // row and writes the new one, instead of failing. The twelve placeholders are filled in
        // this column order by bind below.
        return "INSERT OR REPLACE INTO `offer_filters` (`filter_id`,`onlyAvailable`,`quickFilters`,`timeStart`,`timeEnd`,`changedFilters`,`type`,`maxDistance`,`latitude`,`longitude`,`distance_type`,`distance_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Maps each field to its 1-based placeholder. Nullable fields bind SQL NULL rather than a
      // default value, which lets getAll's isNull checks restore them as null.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final OfferFiltersEntity entity) {
        statement.bindLong(1, entity.getId());
        // Booleans are stored as 1 or 0. getAll reads any non-zero value back as true.
        final int _tmp = entity.getOnlyAvailable() ? 1 : 0;
        statement.bindLong(2, _tmp);
        // The quick-filter list is stored as a single text column produced by the converter. A
        // null result is stored as NULL, and restoreStringList then receives null on read.
        final String _tmp_1 = __converters.saveStringList(entity.getQuickFilters());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp_1);
        }
        // Both timestamps are stored as Long values from saveDate and read back with restoreDate.
        // A null date, or a null converter result, stays NULL.
        final Long _tmp_2 = __converters.saveDate(entity.getTimeStart());
        if (_tmp_2 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp_2);
        }
        final Long _tmp_3 = __converters.saveDate(entity.getTimeEnd());
        if (_tmp_3 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_3);
        }
        final int _tmp_4 = entity.getChanged() ? 1 : 0;
        statement.bindLong(6, _tmp_4);
        // The enum is stored by constant name; for example, FiltersType.Saved becomes the text
        // "Saved". A null type binds NULL, so the helper never receives null.
        if (entity.getType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, __FiltersType_enumToString(entity.getType()));
        }
        // maxDistance is a nullable Integer. A non-null value is unboxed and widened to long for
        // binding.
        if (entity.getMaxDistance() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getMaxDistance());
        }
        // The embedded distance object occupies four columns, from latitude to distance_name, and
        // each is bound separately. Latitude and longitude bind as doubles when they are present.
        final FilterDistanceItemEntity _tmpDistanceFrom = entity.getDistanceFrom();
        if (_tmpDistanceFrom != null) {
          if (_tmpDistanceFrom.getLatitude() == null) {
            statement.bindNull(9);
          } else {
            statement.bindDouble(9, _tmpDistanceFrom.getLatitude());
          }
          if (_tmpDistanceFrom.getLongitude() == null) {
            statement.bindNull(10);
          } else {
            statement.bindDouble(10, _tmpDistanceFrom.getLongitude());
          }
          // The distance type goes through the shared converter. Whatever text
          // fromFilterDistanceType produces must be accepted by toFilterDistanceType when getAll
          // reads it.
          final String _tmp_5 = __converters.fromFilterDistanceType(_tmpDistanceFrom.getType());
          if (_tmp_5 == null) {
            statement.bindNull(11);
          } else {
            statement.bindText(11, _tmp_5);
          }
          if (_tmpDistanceFrom.getName() == null) {
            statement.bindNull(12);
          } else {
            statement.bindText(12, _tmpDistanceFrom.getName());
          }
        } else {
          // Four NULLs here are what make getAll read distanceFrom back as null. A non-null object
          // whose four fields are all null is stored the same way, so it also reads back as null.
          statement.bindNull(9);
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
        }
      }
    };
    this.__insertAdapterOfWorkRegionEntity = new EntityInsertAdapter<WorkRegionEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) stores NULL when auto_id is bound as 0. In SQLite, NULL inserted into an
        // INTEGER PRIMARY KEY column gets a fresh rowid. So, where auto_id is that key, an entity
        // carrying 0 adds a new row, while any other value replaces the row with that key.
        return "INSERT OR REPLACE INTO `city_groups` (`auto_id`,`id`,`filter_id`,`name`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final WorkRegionEntity entity) {
        // autoId goes to the nullif placeholder, so 0 means the database picks the key. id and
        // filterId are bound unchanged.
        statement.bindLong(1, entity.getAutoId());
        statement.bindLong(2, entity.getId());
        statement.bindLong(3, entity.getFilterId());
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getName());
        }
      }
    };
    this.__insertAdapterOfCategoryEntity = new EntityInsertAdapter<CategoryEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Same nullif rule for auto_id. The row also stores the category's own id, name and
        // approval flag.
        return "INSERT OR REPLACE INTO `categories` (`auto_id`,`id`,`filter_id`,`category_id`,`category_name`,`category_approved`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CategoryEntity entity) {
        statement.bindLong(1, entity.getAutoId());
        statement.bindLong(2, entity.getId());
        statement.bindLong(3, entity.getFilterId());
        statement.bindLong(4, entity.getCategoryId());
        if (entity.getCategoryName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getCategoryName());
        }
        // category_approved is stored as 1 or 0. The categories loader turns any non-zero value
        // back into true.
        final int _tmp = entity.getCategoryApproved() ? 1 : 0;
        statement.bindLong(6, _tmp);
      }
    };
    this.__insertAdapterOfTimeDurationFilterEntity = new EntityInsertAdapter<TimeDurationFilterEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Here nullif applies to the id column itself, so an entity with id 0 is written as NULL
        // in that column.
        return "INSERT OR REPLACE INTO `time_duration_filters` (`id`,`filter_id`,`from`,`to`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final TimeDurationFilterEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getFilterId());
        // from and to are nullable Integers. Null binds NULL, and the loader restores it as null
        // rather than 0.
        if (entity.getFrom() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getFrom());
        }
        if (entity.getTo() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getTo());
        }
      }
    };
    this.__insertAdapterOfTimeStartFilterEntity = new EntityInsertAdapter<TimeStartFilterEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Same column layout as time_duration_filters, but from and to hold dates converted to
        // Long by saveDate rather than plain integers.
        return "INSERT OR REPLACE INTO `time_start_filters` (`id`,`filter_id`,`from`,`to`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final TimeStartFilterEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getFilterId());
        // A null date, or a null result from saveDate, becomes NULL. The loader sends NULL back to
        // restoreDate as null.
        final Long _tmp = __converters.saveDate(entity.getFrom());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        final Long _tmp_1 = __converters.saveDate(entity.getTo());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp_1);
        }
      }
    };
    this.__insertAdapterOfMetaBrandEntity = new EntityInsertAdapter<MetaBrandEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // auto_id uses the nullif rule. The separate id column is bound with bindLong, and the
        // meta brand loader reads it back as a full long without an int cast.
        return "INSERT OR REPLACE INTO `meta_brand_filters` (`auto_id`,`filter_id`,`id`,`priority`,`name`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final MetaBrandEntity entity) {
        statement.bindLong(1, entity.getAutoId());
        statement.bindLong(2, entity.getFilterId());
        statement.bindLong(3, entity.getId());
        // priority is bound as a number; the loader narrows it back with an int cast.
        statement.bindLong(4, entity.getPriority());
        if (entity.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getName());
        }
      }
    };
    this.__insertAdapterOfMetaCategoryEntity = new EntityInsertAdapter<MetaCategoryEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Same column order and nullif rule as meta_brand_filters, written to its own table.
        return "INSERT OR REPLACE INTO `meta_category_filters` (`auto_id`,`filter_id`,`id`,`priority`,`name`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final MetaCategoryEntity entity) {
        statement.bindLong(1, entity.getAutoId());
        statement.bindLong(2, entity.getFilterId());
        statement.bindLong(3, entity.getId());
        statement.bindLong(4, entity.getPriority());
        if (entity.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getName());
        }
      }
    };
    this.__insertAdapterOfExclusionFilterEntity = new EntityInsertAdapter<ExclusionFilterEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // auto_id uses the nullif rule, id keeps its long value, and a null name is stored as
        // NULL.
        return "INSERT OR REPLACE INTO `exclusion_filters` (`auto_id`,`filter_id`,`id`,`name`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ExclusionFilterEntity entity) {
        statement.bindLong(1, entity.getAutoId());
        statement.bindLong(2, entity.getFilterId());
        statement.bindLong(3, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getName());
        }
      }
    };
    this.__insertAdapterOfMallFilterEntity = new EntityInsertAdapter<MallFilterEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Same layout as exclusion_filters, but written to mall_filters.
        return "INSERT OR REPLACE INTO `mall_filters` (`auto_id`,`filter_id`,`id`,`name`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final MallFilterEntity entity) {
        statement.bindLong(1, entity.getAutoId());
        statement.bindLong(2, entity.getFilterId());
        statement.bindLong(3, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getName());
        }
      }
    };
  }

  // Writes or replaces one main filter row and returns the rowid of the row written.
  @Override
  public long insertFilter(@NonNull final OfferFiltersEntity filter) {
    // Throws NullPointerException before any connection or transaction is opened, even though the
    // parameter is annotated @NonNull.
    if (filter == null) throw new NullPointerException();
    // The arguments false, true request a writable connection, and the block runs in a
    // transaction. insertAndReturnId returns the rowid SQLite reports for the inserted or
    // replacing row.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfOfferFiltersEntity.insertAndReturnId(_connection, filter);
    });
  }

  @Override
  public void insertCityGroup(@NonNull final WorkRegionEntity filter) {
    if (filter == null) throw new NullPointerException();
    // Runs a single insert as its own unit of work. The lambda returns null because the block must
    // produce a value even though this method returns nothing.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfWorkRegionEntity.insert(_connection, filter);
      return null;
    });
  }

  @Override
  public void insertCategory(@NonNull final CategoryEntity filter) {
    if (filter == null) throw new NullPointerException();
    // Same single-row write as insertCityGroup, into categories. A row keeps the filter_id the
    // caller set; nothing here checks that a matching offer_filters row exists.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfCategoryEntity.insert(_connection, filter);
      return null;
    });
  }

  @Override
  public void insertTimeDurationFilter(@NonNull final TimeDurationFilterEntity filter) {
    if (filter == null) throw new NullPointerException();
    // Called outside another transaction, each insert commits on its own. A later failing insert
    // therefore does not undo rows written by earlier separate calls.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfTimeDurationFilterEntity.insert(_connection, filter);
      return null;
    });
  }

  @Override
  public void insertTimeStartFilter(@NonNull final TimeStartFilterEntity filter) {
    if (filter == null) throw new NullPointerException();
    // The dates in the entity are converted by saveDate during bind, inside this same block.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfTimeStartFilterEntity.insert(_connection, filter);
      return null;
    });
  }

  @Override
  public void insertMetaBrandFilter(@NonNull final MetaBrandEntity filter) {
    if (filter == null) throw new NullPointerException();
    // Writes one meta brand row; a nonzero autoId replaces the row with that key.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfMetaBrandEntity.insert(_connection, filter);
      return null;
    });
  }

  @Override
  public void insertMetaCategoryFilter(@NonNull final MetaCategoryEntity filter) {
    if (filter == null) throw new NullPointerException();
    // Writes one meta category row with the same rules as insertMetaBrandFilter.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfMetaCategoryEntity.insert(_connection, filter);
      return null;
    });
  }

  @Override
  public void insertExclusionFilter(@NonNull final ExclusionFilterEntity filter) {
    if (filter == null) throw new NullPointerException();
    // Writes one exclusion row; a null name is stored as NULL.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfExclusionFilterEntity.insert(_connection, filter);
      return null;
    });
  }

  @Override
  public void insertMallFilter(@NonNull final MallFilterEntity filter) {
    if (filter == null) throw new NullPointerException();
    // Writes one mall row; an autoId of 0 is stored as NULL through nullif.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfMallFilterEntity.insert(_connection, filter);
      return null;
    });
  }

  @Override
  public void saveFilter(@NonNull final OfferWithTimeFiltersEntity filter) {
    // Runs the inherited saveFilter inside one writable transaction. If that code throws, every
    // write it made in this block is rolled back together.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      OfferFiltersDao_Impl.super.saveFilter(filter);
      // Unit.INSTANCE is returned because the inherited method is void but the block needs a
      // result.
      return Unit.INSTANCE;
    });
  }

  @Override
  @Nullable
  public OfferWithTimeFiltersEntity getFilter(@Nullable final FiltersType type) {
    // Runs the inherited getFilter inside a transaction on a writable connection (false, true). A
    // null type is passed through unchanged, and the result may be null.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return OfferFiltersDao_Impl.super.getFilter(type);
    });
  }

  // Returns every stored filter together with all eight of its child lists, built in two passes
  // over one statement.
  @Override
  @NonNull
  public List<OfferWithTimeFiltersEntity> getAll() {
    // true, true requests a read-only connection inside a transaction, so the main query and every
    // child query below run within one transaction.
    return DBUtil.performBlocking(__db, true, true, (_connection) -> {
      final String _sql = "SELECT * FROM offer_filters";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are looked up by name once. getColumnIndexOrThrow throws if SELECT *
        // does not return a column with that name.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filter_id");
        final int _columnIndexOfOnlyAvailable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "onlyAvailable");
        final int _columnIndexOfQuickFilters = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "quickFilters");
        final int _columnIndexOfTimeStart = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timeStart");
        final int _columnIndexOfTimeEnd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timeEnd");
        final int _columnIndexOfChanged = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "changedFilters");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfMaxDistance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxDistance");
        final int _columnIndexOfDistanceLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latitude");
        final int _columnIndexOfDistanceLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "longitude");
        final int _columnIndexOfDistanceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "distance_type");
        final int _columnIndexOfDistanceName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "distance_name");
        // One map per child table, each keyed by filter_id. Each value is the list that becomes
        // that filter's children, and the loaders fill these lists in place.
        final LongSparseArray<ArrayList<WorkRegionEntity>> _collectionCityGroups = new LongSparseArray<ArrayList<WorkRegionEntity>>();
        final LongSparseArray<ArrayList<CategoryEntity>> _collectionCategories = new LongSparseArray<ArrayList<CategoryEntity>>();
        final LongSparseArray<ArrayList<TimeDurationFilterEntity>> _collectionTimeDurationFilters = new LongSparseArray<ArrayList<TimeDurationFilterEntity>>();
        final LongSparseArray<ArrayList<TimeStartFilterEntity>> _collectionTimeStartFilters = new LongSparseArray<ArrayList<TimeStartFilterEntity>>();
        final LongSparseArray<ArrayList<MetaCategoryEntity>> _collectionMetaCategoryFilters = new LongSparseArray<ArrayList<MetaCategoryEntity>>();
        final LongSparseArray<ArrayList<MetaBrandEntity>> _collectionMetaBrandFilters = new LongSparseArray<ArrayList<MetaBrandEntity>>();
        final LongSparseArray<ArrayList<ExclusionFilterEntity>> _collectionExclusionFilters = new LongSparseArray<ArrayList<ExclusionFilterEntity>>();
        final LongSparseArray<ArrayList<MallFilterEntity>> _collectionMallFilters = new LongSparseArray<ArrayList<MallFilterEntity>>();
        // The first pass only collects ids. Every offer_filters row gets an empty list in all
        // eight maps, so a filter with no child rows ends up with an empty list rather than null.
        while (_stmt.step()) {
          final long _tmpKey = _stmt.getLong(_columnIndexOfId);
          // containsKey keeps a single list per id. If the same id appeared on two rows, both
          // would share one list object.
          if (!_collectionCityGroups.containsKey(_tmpKey)) {
            _collectionCityGroups.put(_tmpKey, new ArrayList<WorkRegionEntity>());
          }
          final long _tmpKey_1 = _stmt.getLong(_columnIndexOfId);
          if (!_collectionCategories.containsKey(_tmpKey_1)) {
            _collectionCategories.put(_tmpKey_1, new ArrayList<CategoryEntity>());
          }
          final long _tmpKey_2 = _stmt.getLong(_columnIndexOfId);
          if (!_collectionTimeDurationFilters.containsKey(_tmpKey_2)) {
            _collectionTimeDurationFilters.put(_tmpKey_2, new ArrayList<TimeDurationFilterEntity>());
          }
          final long _tmpKey_3 = _stmt.getLong(_columnIndexOfId);
          if (!_collectionTimeStartFilters.containsKey(_tmpKey_3)) {
            _collectionTimeStartFilters.put(_tmpKey_3, new ArrayList<TimeStartFilterEntity>());
          }
          final long _tmpKey_4 = _stmt.getLong(_columnIndexOfId);
          if (!_collectionMetaCategoryFilters.containsKey(_tmpKey_4)) {
            _collectionMetaCategoryFilters.put(_tmpKey_4, new ArrayList<MetaCategoryEntity>());
          }
          final long _tmpKey_5 = _stmt.getLong(_columnIndexOfId);
          if (!_collectionMetaBrandFilters.containsKey(_tmpKey_5)) {
            _collectionMetaBrandFilters.put(_tmpKey_5, new ArrayList<MetaBrandEntity>());
          }
          final long _tmpKey_6 = _stmt.getLong(_columnIndexOfId);
          if (!_collectionExclusionFilters.containsKey(_tmpKey_6)) {
            _collectionExclusionFilters.put(_tmpKey_6, new ArrayList<ExclusionFilterEntity>());
          }
          final long _tmpKey_7 = _stmt.getLong(_columnIndexOfId);
          if (!_collectionMallFilters.containsKey(_tmpKey_7)) {
            _collectionMallFilters.put(_tmpKey_7, new ArrayList<MallFilterEntity>());
          }
        }
        // reset moves the statement back before the first row. Without it, the second while loop
        // would get false from step at once and the result would be empty.
        _stmt.reset();
        // Each loader queries its table for the collected ids and appends the matching rows to the
        // lists in its own map. The eight calls fill separate maps, so their order does not change
        // the result.
        __fetchRelationshipcityGroupsAscomSeldevexDapMobileStorageDataDatabaseEntityOffersFiltersWorkRegionEntity(_connection, _collectionCityGroups);
        __fetchRelationshipcategoriesAscomSeldevexDapMobileStorageDataDatabaseEntityOffersFiltersCategoryEntity(_connection, _collectionCategories);
        __fetchRelationshiptimeDurationFiltersAscomSeldevexDapMobileStorageDataDatabaseEntityOffersFiltersTimeDurationFilterEntity(_connection, _collectionTimeDurationFilters);
        __fetchRelationshiptimeStartFiltersAscomSeldevexDapMobileStorageDataDatabaseEntityOffersFiltersTimeStartFilterEntity(_connection, _collectionTimeStartFilters);
        __fetchRelationshipmetaCategoryFiltersAscomSeldevexDapMobileStorageDataDatabaseEntityOffersFiltersMetaCategoryEntity(_connection, _collectionMetaCategoryFilters);
        __fetchRelationshipmetaBrandFiltersAscomSeldevexDapMobileStorageDataDatabaseEntityOffersFiltersMetaBrandEntity(_connection, _collectionMetaBrandFilters);
        __fetchRelationshipexclusionFiltersAscomSeldevexDapMobileStorageDataDatabaseEntityOffersFiltersExclusionFilterEntity(_connection, _collectionExclusionFilters);
        __fetchRelationshipmallFiltersAscomSeldevexDapMobileStorageDataDatabaseEntityOffersFiltersMallFilterEntity(_connection, _collectionMallFilters);
        // Result rows are added in the order the second pass returns them; the query has no ORDER
        // BY.
        final List<OfferWithTimeFiltersEntity> _result = new ArrayList<OfferWithTimeFiltersEntity>();
        while (_stmt.step()) {
          final OfferFiltersEntity _tmpFilter;
          final int _tmpId;
          // filter_id is read as a long and cast to int. A stored value beyond the int range would
          // wrap around.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final boolean _tmpOnlyAvailable;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfOnlyAvailable));
          // Any non-zero stored value counts as true, which matches the 1 or 0 written by the
          // adapter.
          _tmpOnlyAvailable = _tmp != 0;
          final List<String> _tmpQuickFilters;
          final String _tmp_1;
          // NULL reaches restoreStringList as null, so the converter decides what an absent list
          // becomes.
          if (_stmt.isNull(_columnIndexOfQuickFilters)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfQuickFilters);
          }
          _tmpQuickFilters = __converters.restoreStringList(_tmp_1);
          final ZonedDateTime _tmpTimeStart;
          final Long _tmp_2;
          if (_stmt.isNull(_columnIndexOfTimeStart)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfTimeStart);
          }
          // restoreDate gets null for a NULL column and the stored long otherwise; timeEnd below
          // follows the same path.
          _tmpTimeStart = __converters.restoreDate(_tmp_2);
          final ZonedDateTime _tmpTimeEnd;
          final Long _tmp_3;
          if (_stmt.isNull(_columnIndexOfTimeEnd)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfTimeEnd);
          }
          _tmpTimeEnd = __converters.restoreDate(_tmp_3);
          final boolean _tmpChanged;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfChanged));
          // changedFilters is read the same way as onlyAvailable: zero is false, anything else is
          // true.
          _tmpChanged = _tmp_4 != 0;
          final FiltersType _tmpType;
          // A non-NULL type must be one of the five names known to __FiltersType_stringToEnum. Any
          // other text throws IllegalArgumentException, which ends the whole getAll call.
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            final String _tmp_5;
            _tmp_5 = _stmt.getText(_columnIndexOfType);
            _tmpType = __FiltersType_stringToEnum(_tmp_5);
          }
          final Integer _tmpMaxDistance;
          if (_stmt.isNull(_columnIndexOfMaxDistance)) {
            _tmpMaxDistance = null;
          } else {
            // The stored long is narrowed to int to fit the Integer field the adapter wrote from.
            _tmpMaxDistance = (int) (_stmt.getLong(_columnIndexOfMaxDistance));
          }
          final FilterDistanceItemEntity _tmpDistanceFrom;
          // distanceFrom is built when at least one of its four columns is non-NULL. For example,
          // latitude 55.7 with the other three NULL still gives an object with a latitude and
          // three null fields; four NULLs give null.
          if ( ! (_stmt.isNull(_columnIndexOfDistanceLatitude) && _stmt.isNull(_columnIndexOfDistanceLongitude) && _stmt.isNull(_columnIndexOfDistanceType) &&_stmt.isNull(_columnIndexOfDistanceName))) {
            final Double _tmpLatitude;
            if (_stmt.isNull(_columnIndexOfDistanceLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _stmt.getDouble(_columnIndexOfDistanceLatitude);
            }
            final Double _tmpLongitude;
            if (_stmt.isNull(_columnIndexOfDistanceLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _stmt.getDouble(_columnIndexOfDistanceLongitude);
            }
            final FilterDistanceType _tmpType_1;
            final String _tmp_6;
            if (_stmt.isNull(_columnIndexOfDistanceType)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _stmt.getText(_columnIndexOfDistanceType);
            }
            // The converter is called even when distance_type is NULL, with null as its argument.
            _tmpType_1 = __converters.toFilterDistanceType(_tmp_6);
            final String _tmpName;
            if (_stmt.isNull(_columnIndexOfDistanceName)) {
              _tmpName = null;
            } else {
              _tmpName = _stmt.getText(_columnIndexOfDistanceName);
            }
            _tmpDistanceFrom = new FilterDistanceItemEntity(_tmpLatitude,_tmpLongitude,_tmpType_1,_tmpName);
          } else {
            _tmpDistanceFrom = null;
          }
          // The constructor takes its arguments in a different order from the columns:
          // distanceFrom comes fourth, before the two times.
          _tmpFilter = new OfferFiltersEntity(_tmpId,_tmpOnlyAvailable,_tmpQuickFilters,_tmpDistanceFrom,_tmpTimeStart,_tmpTimeEnd,_tmpChanged,_tmpType,_tmpMaxDistance);
          final ArrayList<WorkRegionEntity> _tmpCityGroupsCollection;
          final long _tmpKey_8;
          // The id is read again for each map lookup. Because the first pass added a list under
          // every id, these lookups find a list for every row.
          _tmpKey_8 = _stmt.getLong(_columnIndexOfId);
          _tmpCityGroupsCollection = _collectionCityGroups.get(_tmpKey_8);
          final ArrayList<CategoryEntity> _tmpCategoriesCollection;
          final long _tmpKey_9;
          _tmpKey_9 = _stmt.getLong(_columnIndexOfId);
          _tmpCategoriesCollection = _collectionCategories.get(_tmpKey_9);
          final ArrayList<TimeDurationFilterEntity> _tmpTimeDurationFiltersCollection;
          final long _tmpKey_10;
          _tmpKey_10 = _stmt.getLong(_columnIndexOfId);
          _tmpTimeDurationFiltersCollection = _collectionTimeDurationFilters.get(_tmpKey_10);
          final ArrayList<TimeStartFilterEntity> _tmpTimeStartFiltersCollection;
          final long _tmpKey_11;
          _tmpKey_11 = _stmt.getLong(_columnIndexOfId);
          _tmpTimeStartFiltersCollection = _collectionTimeStartFilters.get(_tmpKey_11);
          final ArrayList<MetaCategoryEntity> _tmpMetaCategoryFiltersCollection;
          final long _tmpKey_12;
          _tmpKey_12 = _stmt.getLong(_columnIndexOfId);
          _tmpMetaCategoryFiltersCollection = _collectionMetaCategoryFilters.get(_tmpKey_12);
          final ArrayList<MetaBrandEntity> _tmpMetaBrandFiltersCollection;
          final long _tmpKey_13;
          _tmpKey_13 = _stmt.getLong(_columnIndexOfId);
          _tmpMetaBrandFiltersCollection = _collectionMetaBrandFilters.get(_tmpKey_13);
          final ArrayList<ExclusionFilterEntity> _tmpExclusionFiltersCollection;
          final long _tmpKey_14;
          _tmpKey_14 = _stmt.getLong(_columnIndexOfId);
          _tmpExclusionFiltersCollection = _collectionExclusionFilters.get(_tmpKey_14);
          final ArrayList<MallFilterEntity> _tmpMallFiltersCollection;
          final long _tmpKey_15;
          _tmpKey_15 = _stmt.getLong(_columnIndexOfId);
          _tmpMallFiltersCollection = _collectionMallFilters.get(_tmpKey_15);
          // The lists passed here are the same objects the loaders filled, not copies.
          _result.add(new OfferWithTimeFiltersEntity(_tmpFilter,_tmpCityGroupsCollection,_tmpCategoriesCollection,_tmpTimeDurationFiltersCollection,_tmpTimeStartFiltersCollection,_tmpMetaCategoryFiltersCollection,_tmpMetaBrandFiltersCollection,_tmpExclusionFiltersCollection,_tmpMallFiltersCollection));
        }
        // An empty offer_filters table gives an empty list, since every loader returns at once
        // when its map is empty.
        return _result;
      } finally {
        // Closing in finally releases the statement even when a converter or the enum lookup
        // throws partway through a loop.
        _stmt.close();
      }
    });
  }

  // Deletes the main row of one filter.
  @Override
  public void clearFilters(final int id) {
    // This statement names only offer_filters. Child rows are removed through the separate clear
    // methods below, and an id that matches nothing is a no-op.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM offer_filters WHERE filter_id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The int id is widened to long for binding. step runs the DELETE once, and its return
        // value is not checked.
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public void clearCityGroups(final int id) {
    // Same single DELETE pattern for city_groups. Clearing all nine tables for one filter takes
    // nine calls, each running its own block.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM city_groups WHERE filter_id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public void clearCategories(final int id) {
    // Removes every categories row whose filter_id equals id, whatever its auto_id or category_id.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM categories WHERE filter_id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public void clearTimeStartFilters(final int id) {
    // Removes time_start_filters rows for the filter; their stored dates are not read.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM time_start_filters WHERE filter_id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public void clearTimeDurationFilters(final int id) {
    // Removes time_duration_filters rows matched on filter_id, not on their own id column.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM time_duration_filters WHERE filter_id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public void clearMetaCategories(final int id) {
    // Removes meta_category_filters rows for the filter id.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM meta_category_filters WHERE filter_id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public void clearMetaBrands(final int id) {
    // Removes meta_brand_filters rows for the filter id.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM meta_brand_filters WHERE filter_id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public void clearExclusionFilters(final int id) {
    // Removes exclusion_filters rows for the filter id.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM exclusion_filters WHERE filter_id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public void clearMallFilters(final int id) {
    // Removes mall_filters rows for the filter id; the statement is closed in finally even if step
    // throws.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM mall_filters WHERE filter_id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Returns an empty list, which matches __converters being constructed directly in this class
  // rather than supplied from outside.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Writes each constant as its exact name. The text must match __FiltersType_stringToEnum letter
  // for letter, for example "DefaultCleared", or reading it back will throw.
  private String __FiltersType_enumToString(@NonNull final FiltersType _value) {
    switch (_value) {
      case Saved: return "Saved";
      case Default: return "Default";
      case Filtered: return "Filtered";
      case Cleared: return "Cleared";
      case DefaultCleared: return "DefaultCleared";
      // Reached only by a FiltersType constant that has no case above.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Loads city_groups rows for every id in the map and appends each row to the list under its
  // filter_id.
  private void __fetchRelationshipcityGroupsAscomSeldevexDapMobileStorageDataDatabaseEntityOffersFiltersWorkRegionEntity(
      @NonNull final SQLiteConnection _connection,
      @NonNull final LongSparseArray<ArrayList<WorkRegionEntity>> _map) {
    // Nothing to load if getAll found no rows. Returning here also avoids building an empty IN ()
    // list.
    if (_map.isEmpty()) {
      return;
    }
    // More than 999 ids are split by RelationUtil into smaller maps, each passed back into this
    // method, so each IN list stays within 999 bound parameters. For example, 2500 ids take at
    // least three queries.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipcityGroupsAscomSeldevexDapMobileStorageDataDatabaseEntityOffersFiltersWorkRegionEntity(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // The columns are listed explicitly, so the fixed positions 0 to 3 below follow this SELECT
    // order rather than the table's own column order.
    _stringBuilder.append("SELECT `auto_id`,`id`,`filter_id`,`name` FROM `city_groups` WHERE `filter_id` IN (");
    final int _inputSize = _map.size();
    // Appends one ? per key, separated by commas; for example, three keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    // Keys are bound in the map's index order, starting at placeholder 1. For example, keys 4 and
    // 9 bind 4 to the first ? and 9 to the second.
    for (int _i = 0; _i < _map.size(); _i++) {
      final long _item = _map.keyAt(_i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    try {
      // filter_id is located by name so each row can be routed to its list. A value of -1 means
      // the column is absent: the method returns with the lists left empty, and finally still
      // closes the statement.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "filter_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfAutoId = 0;
      final int _cursorIndexOfId = 1;
      final int _cursorIndexOfFilterId = 2;
      final int _cursorIndexOfName = 3;
      while (_stmt.step()) {
        // A row whose filter_id has no list in the map is skipped.
        final ArrayList<WorkRegionEntity> _tmpRelation = _map.get(_stmt.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final WorkRegionEntity _item_1;
          final int _tmpAutoId;
          // Integer columns come back as long and are cast to int to fit the entity's fields.
          _tmpAutoId = (int) (_stmt.getLong(_cursorIndexOfAutoId));
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
          final int _tmpFilterId;
          _tmpFilterId = (int) (_stmt.getLong(_cursorIndexOfFilterId));
          final String _tmpName;
          if (_stmt.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_cursorIndexOfName);
          }
          // Each row becomes a new entity appended to its filter's list. The list order is
          // whatever order SQLite returns, since no ORDER BY is given.
          _item_1 = new WorkRegionEntity(_tmpAutoId,_tmpId,_tmpFilterId,_tmpName);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }

  // Loads categories rows for the ids in the map, using the same empty check, 999 split and
  // placeholder scheme as the city groups loader.
  private void __fetchRelationshipcategoriesAscomSeldevexDapMobileStorageDataDatabaseEntityOffersFiltersCategoryEntity(
      @NonNull final SQLiteConnection _connection,
      @NonNull final LongSparseArray<ArrayList<CategoryEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipcategoriesAscomSeldevexDapMobileStorageDataDatabaseEntityOffersFiltersCategoryEntity(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // Six columns in this order fix the positions 0 to 5 used below.
    _stringBuilder.append("SELECT `auto_id`,`id`,`filter_id`,`category_id`,`category_name`,`category_approved` FROM `categories` WHERE `filter_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    for (int _i = 0; _i < _map.size(); _i++) {
      final long _item = _map.keyAt(_i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    try {
      // Same routing rule as in the other loaders: a missing filter_id column leaves every list
      // empty.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "filter_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfAutoId = 0;
      final int _cursorIndexOfId = 1;
      final int _cursorIndexOfFilterId = 2;
      final int _cursorIndexOfCategoryId = 3;
      final int _cursorIndexOfCategoryName = 4;
      final int _cursorIndexOfCategoryApproved = 5;
      while (_stmt.step()) {
        final ArrayList<CategoryEntity> _tmpRelation = _map.get(_stmt.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final CategoryEntity _item_1;
          final int _tmpAutoId;
          _tmpAutoId = (int) (_stmt.getLong(_cursorIndexOfAutoId));
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
          final int _tmpFilterId;
          _tmpFilterId = (int) (_stmt.getLong(_cursorIndexOfFilterId));
          final int _tmpCategoryId;
          _tmpCategoryId = (int) (_stmt.getLong(_cursorIndexOfCategoryId));
          final String _tmpCategoryName;
          if (_stmt.isNull(_cursorIndexOfCategoryName)) {
            _tmpCategoryName = null;
          } else {
            _tmpCategoryName = _stmt.getText(_cursorIndexOfCategoryName);
          }
          final boolean _tmpCategoryApproved;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_cursorIndexOfCategoryApproved));
          // Any non-zero category_approved reads as true, matching the 1 or 0 written by the
          // categories adapter.
          _tmpCategoryApproved = _tmp != 0;
          _item_1 = new CategoryEntity(_tmpAutoId,_tmpId,_tmpFilterId,_tmpCategoryId,_tmpCategoryName,_tmpCategoryApproved);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }

  // Loads time_duration_filters rows for the ids in the map; from and to stay nullable Integers.
  private void __fetchRelationshiptimeDurationFiltersAscomSeldevexDapMobileStorageDataDatabaseEntityOffersFiltersTimeDurationFilterEntity(
      @NonNull final SQLiteConnection _connection,
      @NonNull final LongSparseArray<ArrayList<TimeDurationFilterEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshiptimeDurationFiltersAscomSeldevexDapMobileStorageDataDatabaseEntityOffersFiltersTimeDurationFilterEntity(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // Four columns in this order give the fixed positions 0 to 3 below.
    _stringBuilder.append("SELECT `id`,`filter_id`,`from`,`to` FROM `time_duration_filters` WHERE `filter_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    for (int _i = 0; _i < _map.size(); _i++) {
      final long _item = _map.keyAt(_i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    try {
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "filter_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfFilterId = 1;
      final int _cursorIndexOfFrom = 2;
      final int _cursorIndexOfTo = 3;
      while (_stmt.step()) {
        final ArrayList<TimeDurationFilterEntity> _tmpRelation = _map.get(_stmt.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final TimeDurationFilterEntity _item_1;
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
          final int _tmpFilterId;
          _tmpFilterId = (int) (_stmt.getLong(_cursorIndexOfFilterId));
          final Integer _tmpFrom;
          // NULL stays null rather than becoming 0, which matches what the adapter writes for a
          // null value.
          if (_stmt.isNull(_cursorIndexOfFrom)) {
            _tmpFrom = null;
          } else {
            _tmpFrom = (int) (_stmt.getLong(_cursorIndexOfFrom));
          }
          final Integer _tmpTo;
          if (_stmt.isNull(_cursorIndexOfTo)) {
            _tmpTo = null;
          } else {
            _tmpTo = (int) (_stmt.getLong(_cursorIndexOfTo));
          }
          _item_1 = new TimeDurationFilterEntity(_tmpId,_tmpFilterId,_tmpFrom,_tmpTo);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }

  // Loads time_start_filters rows for the ids in the map and turns their stored longs back into
  // dates.
  private void __fetchRelationshiptimeStartFiltersAscomSeldevexDapMobileStorageDataDatabaseEntityOffersFiltersTimeStartFilterEntity(
      @NonNull final SQLiteConnection _connection,
      @NonNull final LongSparseArray<ArrayList<TimeStartFilterEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshiptimeStartFiltersAscomSeldevexDapMobileStorageDataDatabaseEntityOffersFiltersTimeStartFilterEntity(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // The SELECT text matches the time duration query, but the rows are built into
    // TimeStartFilterEntity.
    _stringBuilder.append("SELECT `id`,`filter_id`,`from`,`to` FROM `time_start_filters` WHERE `filter_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    for (int _i = 0; _i < _map.size(); _i++) {
      final long _item = _map.keyAt(_i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    try {
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "filter_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfFilterId = 1;
      final int _cursorIndexOfFrom = 2;
      final int _cursorIndexOfTo = 3;
      while (_stmt.step()) {
        final ArrayList<TimeStartFilterEntity> _tmpRelation = _map.get(_stmt.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final TimeStartFilterEntity _item_1;
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
          final int _tmpFilterId;
          _tmpFilterId = (int) (_stmt.getLong(_cursorIndexOfFilterId));
          final ZonedDateTime _tmpFrom;
          final Long _tmp;
          if (_stmt.isNull(_cursorIndexOfFrom)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getLong(_cursorIndexOfFrom);
          }
          // restoreDate gets null for a NULL column and the stored long otherwise, mirroring
          // saveDate in the adapter; the to column below follows the same path.
          _tmpFrom = __converters.restoreDate(_tmp);
          final ZonedDateTime _tmpTo;
          final Long _tmp_1;
          if (_stmt.isNull(_cursorIndexOfTo)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getLong(_cursorIndexOfTo);
          }
          _tmpTo = __converters.restoreDate(_tmp_1);
          _item_1 = new TimeStartFilterEntity(_tmpId,_tmpFilterId,_tmpFrom,_tmpTo);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }

  // Loads meta_category_filters rows for the ids in the map. Here filter_id is the second column
  // and id the third.
  private void __fetchRelationshipmetaCategoryFiltersAscomSeldevexDapMobileStorageDataDatabaseEntityOffersFiltersMetaCategoryEntity(
      @NonNull final SQLiteConnection _connection,
      @NonNull final LongSparseArray<ArrayList<MetaCategoryEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipmetaCategoryFiltersAscomSeldevexDapMobileStorageDataDatabaseEntityOffersFiltersMetaCategoryEntity(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // Positions 0 to 4 below follow this column order: auto_id, filter_id, id, priority, name.
    _stringBuilder.append("SELECT `auto_id`,`filter_id`,`id`,`priority`,`name` FROM `meta_category_filters` WHERE `filter_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    for (int _i = 0; _i < _map.size(); _i++) {
      final long _item = _map.keyAt(_i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    try {
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "filter_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfAutoId = 0;
      final int _cursorIndexOfFilterId = 1;
      final int _cursorIndexOfId = 2;
      final int _cursorIndexOfPriority = 3;
      final int _cursorIndexOfName = 4;
      while (_stmt.step()) {
        final ArrayList<MetaCategoryEntity> _tmpRelation = _map.get(_stmt.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final MetaCategoryEntity _item_1;
          final int _tmpAutoId;
          _tmpAutoId = (int) (_stmt.getLong(_cursorIndexOfAutoId));
          final int _tmpFilterId;
          _tmpFilterId = (int) (_stmt.getLong(_cursorIndexOfFilterId));
          final long _tmpId;
          // id is kept as a full long with no cast, unlike autoId and filterId.
          _tmpId = _stmt.getLong(_cursorIndexOfId);
          final int _tmpPriority;
          // priority is narrowed to int.
          _tmpPriority = (int) (_stmt.getLong(_cursorIndexOfPriority));
          final String _tmpName;
          if (_stmt.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_cursorIndexOfName);
          }
          _item_1 = new MetaCategoryEntity(_tmpAutoId,_tmpFilterId,_tmpId,_tmpPriority,_tmpName);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }

  // Loads meta_brand_filters rows with the same column order and conversions as the meta category
  // loader.
  private void __fetchRelationshipmetaBrandFiltersAscomSeldevexDapMobileStorageDataDatabaseEntityOffersFiltersMetaBrandEntity(
      @NonNull final SQLiteConnection _connection,
      @NonNull final LongSparseArray<ArrayList<MetaBrandEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipmetaBrandFiltersAscomSeldevexDapMobileStorageDataDatabaseEntityOffersFiltersMetaBrandEntity(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // Same five columns as the meta category query, read from meta_brand_filters.
    _stringBuilder.append("SELECT `auto_id`,`filter_id`,`id`,`priority`,`name` FROM `meta_brand_filters` WHERE `filter_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    for (int _i = 0; _i < _map.size(); _i++) {
      final long _item = _map.keyAt(_i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    try {
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "filter_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfAutoId = 0;
      final int _cursorIndexOfFilterId = 1;
      final int _cursorIndexOfId = 2;
      final int _cursorIndexOfPriority = 3;
      final int _cursorIndexOfName = 4;
      while (_stmt.step()) {
        final ArrayList<MetaBrandEntity> _tmpRelation = _map.get(_stmt.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final MetaBrandEntity _item_1;
          final int _tmpAutoId;
          _tmpAutoId = (int) (_stmt.getLong(_cursorIndexOfAutoId));
          final int _tmpFilterId;
          _tmpFilterId = (int) (_stmt.getLong(_cursorIndexOfFilterId));
          final long _tmpId;
          // id stays a long, matching the bindLong write in the meta brand adapter.
          _tmpId = _stmt.getLong(_cursorIndexOfId);
          final int _tmpPriority;
          _tmpPriority = (int) (_stmt.getLong(_cursorIndexOfPriority));
          final String _tmpName;
          if (_stmt.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_cursorIndexOfName);
          }
          _item_1 = new MetaBrandEntity(_tmpAutoId,_tmpFilterId,_tmpId,_tmpPriority,_tmpName);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }

  // Loads exclusion_filters rows for the ids in the map; each row carries auto_id, filter_id, a
  // long id and a nullable name.
  private void __fetchRelationshipexclusionFiltersAscomSeldevexDapMobileStorageDataDatabaseEntityOffersFiltersExclusionFilterEntity(
      @NonNull final SQLiteConnection _connection,
      @NonNull final LongSparseArray<ArrayList<ExclusionFilterEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipexclusionFiltersAscomSeldevexDapMobileStorageDataDatabaseEntityOffersFiltersExclusionFilterEntity(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // Positions 0 to 3 below follow this order, with filter_id second.
    _stringBuilder.append("SELECT `auto_id`,`filter_id`,`id`,`name` FROM `exclusion_filters` WHERE `filter_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    for (int _i = 0; _i < _map.size(); _i++) {
      final long _item = _map.keyAt(_i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    try {
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "filter_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfAutoId = 0;
      final int _cursorIndexOfFilterId = 1;
      final int _cursorIndexOfId = 2;
      final int _cursorIndexOfName = 3;
      while (_stmt.step()) {
        final ArrayList<ExclusionFilterEntity> _tmpRelation = _map.get(_stmt.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final ExclusionFilterEntity _item_1;
          final int _tmpAutoId;
          _tmpAutoId = (int) (_stmt.getLong(_cursorIndexOfAutoId));
          final int _tmpFilterId;
          _tmpFilterId = (int) (_stmt.getLong(_cursorIndexOfFilterId));
          final long _tmpId;
          // id stays a long, while auto_id and filter_id above are narrowed to int.
          _tmpId = _stmt.getLong(_cursorIndexOfId);
          final String _tmpName;
          if (_stmt.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_cursorIndexOfName);
          }
          _item_1 = new ExclusionFilterEntity(_tmpAutoId,_tmpFilterId,_tmpId,_tmpName);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }

  // Loads mall_filters rows for the ids in the map; it has the same shape as the exclusion loader
  // but a different table.
  private void __fetchRelationshipmallFiltersAscomSeldevexDapMobileStorageDataDatabaseEntityOffersFiltersMallFilterEntity(
      @NonNull final SQLiteConnection _connection,
      @NonNull final LongSparseArray<ArrayList<MallFilterEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipmallFiltersAscomSeldevexDapMobileStorageDataDatabaseEntityOffersFiltersMallFilterEntity(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // Same four columns and order as the exclusion query.
    _stringBuilder.append("SELECT `auto_id`,`filter_id`,`id`,`name` FROM `mall_filters` WHERE `filter_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    for (int _i = 0; _i < _map.size(); _i++) {
      final long _item = _map.keyAt(_i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    try {
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "filter_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfAutoId = 0;
      final int _cursorIndexOfFilterId = 1;
      final int _cursorIndexOfId = 2;
      final int _cursorIndexOfName = 3;
      while (_stmt.step()) {
        final ArrayList<MallFilterEntity> _tmpRelation = _map.get(_stmt.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final MallFilterEntity _item_1;
          final int _tmpAutoId;
          _tmpAutoId = (int) (_stmt.getLong(_cursorIndexOfAutoId));
          final int _tmpFilterId;
          _tmpFilterId = (int) (_stmt.getLong(_cursorIndexOfFilterId));
          final long _tmpId;
          // id is read without narrowing, while the other two integer columns are cast to int.
          _tmpId = _stmt.getLong(_cursorIndexOfId);
          final String _tmpName;
          if (_stmt.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_cursorIndexOfName);
          }
          _item_1 = new MallFilterEntity(_tmpAutoId,_tmpFilterId,_tmpId,_tmpName);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }

  // The reverse of __FiltersType_enumToString. getAll calls it only after checking the column for
  // NULL, so _value is not null there.
  private FiltersType __FiltersType_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "Saved": return FiltersType.Saved;
      case "Default": return FiltersType.Default;
      case "Filtered": return FiltersType.Filtered;
      case "Cleared": return FiltersType.Cleared;
      case "DefaultCleared": return FiltersType.DefaultCleared;
      // Any stored text that is not exactly one of the five names, including one that differs only
      // in letter case, throws here.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
