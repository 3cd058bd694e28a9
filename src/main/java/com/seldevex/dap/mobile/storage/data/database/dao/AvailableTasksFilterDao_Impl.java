/*
 * Stores and reads the single text column `type` of the grouped_vacancies_filter table as
 * AvailableTasksFilterEntity records. insertFilter writes one row through a reusable insert
 * adapter, and saveFilter runs the inherited default logic inside one write transaction. getAll
 * maps every row back into an entity, and cleanFilters deletes all rows. Writes run on a writable
 * connection inside a transaction, while the read uses a read-only connection without one.
 */
package com.seldevex.dap.mobile.storage.data.database.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.seldevex.dap.mobile.storage.data.database.entity.filter.AvailableTasksFilterEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

public final class AvailableTasksFilterDao_Impl extends AvailableTasksFilterDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<AvailableTasksFilterEntity> __insertAdapterOfAvailableTasksFilterEntity;

  public AvailableTasksFilterDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfAvailableTasksFilterEntity = new EntityInsertAdapter<AvailableTasksFilterEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final AvailableTasksFilterEntity entity) {
        // A null type is bound as SQL NULL, which getAll reads back as a null type.
        if (entity.getType() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getType());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE turns a clash with a uniqueness constraint on the table into an overwrite of
        // the existing row rather than an error.
        return "INSERT OR REPLACE INTO `grouped_vacancies_filter` (`type`) VALUES (?)";
      }
    };
  }

  @Override
  public void insertFilter(@NonNull final AvailableTasksFilterEntity filter) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfAvailableTasksFilterEntity.insert(_connection, filter);
      return null;
    });
  }

  @Override
  public void saveFilter(@NonNull final AvailableTasksFilterEntity filter) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The inherited saveFilter body runs inside this write transaction, so its writes commit or
      // roll back together; the connection argument is not used.
      AvailableTasksFilterDao_Impl.super.saveFilter(filter);
      return Unit.INSTANCE;
    });
  }

  @Override
  @NonNull
  public List<AvailableTasksFilterEntity> getAll() {
    final String _sql = "SELECT * FROM grouped_vacancies_filter";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Resolved by name once, before any row is read, and throws if the column is missing. An
        // empty table gives an empty list rather than null.
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final List<AvailableTasksFilterEntity> _result = new ArrayList<AvailableTasksFilterEntity>();
        while (_stmt.step()) {
          final AvailableTasksFilterEntity _item;
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          _item = new AvailableTasksFilterEntity(_tmpType);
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
    final String _sql = "DELETE FROM grouped_vacancies_filter";
    // A DELETE with no WHERE clause removes every row in one step(); the statement is closed in
    // finally even if that step throws.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
