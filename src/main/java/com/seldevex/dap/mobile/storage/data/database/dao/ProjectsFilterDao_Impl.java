/*
 * Keeps the projects list filter (sort field, sort direction and whether projects without shifts
 * are shown) in the projects_filter table. insertFilter, saveFilter and cleanFilters each run on a
 * writable connection inside a transaction. getAll reads every stored row on a read-only
 * connection. saveFilter runs the parent class's saveFilter within a single write transaction.
 */
package com.seldevex.dap.mobile.storage.data.database.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.seldevex.dap.mobile.storage.data.database.entity.filter.ProjectsFilterEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProjectsFilterDao_Impl extends ProjectsFilterDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<ProjectsFilterEntity> __insertAdapterOfProjectsFilterEntity;

  public ProjectsFilterDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfProjectsFilterEntity = new EntityInsertAdapter<ProjectsFilterEntity>() {
      @Override
      protected @NonNull String createQuery() {
        // No id column is written. OR REPLACE only removes an existing row when one of the three
        // bound values collides with a key or unique constraint on the table.
        return "INSERT OR REPLACE INTO `projects_filter` (`orderBy`,`direction`,`showWithNoShifts`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ProjectsFilterEntity entity) {
        // orderBy and direction bind NULL when unset, and getAll returns them as null.
        if (entity.getOrderBy() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getOrderBy());
        }
        if (entity.getDirection() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getDirection());
        }
        // The flag is stored as 1 or 0. getAll maps any non-zero value back to true.
        final int _tmp = entity.getShowWithNoShifts() ? 1 : 0;
        statement.bindLong(3, _tmp);
      }
    };
  }

  @Override
  public void insertFilter(@NonNull final ProjectsFilterEntity filter) {
    // Throws NullPointerException on a null filter before touching the database.
    filter.getClass();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfProjectsFilterEntity.insert(_connection, filter);
      return null;
    });
  }

  @Override
  public void saveFilter(@NonNull final ProjectsFilterEntity filter) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Runs the parent implementation inside one transaction, so its writes commit together.
      ProjectsFilterDao_Impl.super.saveFilter(filter);
      return Unit.INSTANCE;
    });
  }

  @Override
  public List<ProjectsFilterEntity> getAll() {
    final String _sql = "SELECT * FROM projects_filter";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Columns are looked up by name, so the SELECT * column order does not matter. A missing
        // column throws.
        final int _columnIndexOfOrderBy = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderBy");
        final int _columnIndexOfDirection = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "direction");
        final int _columnIndexOfShowWithNoShifts = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "showWithNoShifts");
        final List<ProjectsFilterEntity> _result = new ArrayList<ProjectsFilterEntity>();
        // Yields one entity per stored row, or an empty list when the table is empty.
        while (_stmt.step()) {
          final ProjectsFilterEntity _item;
          final String _tmpOrderBy;
          if (_stmt.isNull(_columnIndexOfOrderBy)) {
            _tmpOrderBy = null;
          } else {
            _tmpOrderBy = _stmt.getText(_columnIndexOfOrderBy);
          }
          final String _tmpDirection;
          if (_stmt.isNull(_columnIndexOfDirection)) {
            _tmpDirection = null;
          } else {
            _tmpDirection = _stmt.getText(_columnIndexOfDirection);
          }
          final boolean _tmpShowWithNoShifts;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfShowWithNoShifts));
          _tmpShowWithNoShifts = _tmp != 0;
          _item = new ProjectsFilterEntity(_tmpOrderBy,_tmpDirection,_tmpShowWithNoShifts);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void cleanFilters() {
    final String _sql = "DELETE FROM projects_filter";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step deletes every stored filter row.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
