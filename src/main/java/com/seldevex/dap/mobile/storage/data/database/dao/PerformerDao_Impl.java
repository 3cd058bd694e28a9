/*
 * Stores and reads performer rows in the Room database through blocking connections from
 * DBUtil.performBlocking. insertUser, saveData and cleanData take a writable connection inside a
 * transaction, and getAll takes a read-only connection with no transaction. insertUser hands one
 * PeformerEntity to the insert adapter built in the constructor. saveData runs the parent class's
 * saveData inside one write transaction. The only state is the database handle and that adapter,
 * both set once when the object is built.
 */
package com.seldevex.dap.mobile.storage.data.database.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.seldevex.dap.mobile.storage.data.database.entity.user.PeformerEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PerformerDao_Impl extends PerformerDao {
  private final RoomDatabase __db;

  // Built once per DAO instance, so the statement text and the binding order below are shared by
  // every insert.
  private final EntityInsertAdapter<PeformerEntity> __insertAdapterOfPeformerEntity;

  public PerformerDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfPeformerEntity = new EntityInsertAdapter<PeformerEntity>() {
      @Override
      protected @NonNull String createQuery() {
        // nullif turns a bound id of 0 into NULL. For an auto-assigned integer key, this lets
        // SQLite pick the next id. For example, id 0 gets a fresh key, while id 7 is written as 7
        // and, through OR REPLACE, overwrites any row that already has key 7.
        return "INSERT OR REPLACE INTO `performer` (`id`,`codeInn`,`codeOgrnip`,`codeSnils`,`executorType`,`codeNumber`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final PeformerEntity entity) {
        // Placeholders are 1-based and must follow the column order in the query above. The id
        // always binds as a long, and each nullable string binds NULL instead of text when its
        // getter returns null.
        statement.bindLong(1, entity.getId());
        if (entity.getCodeInn() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getCodeInn());
        }
        if (entity.getCodeOgrnip() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getCodeOgrnip());
        }
        if (entity.getCodeSnils() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getCodeSnils());
        }
        // The entity's performer type is written to the executorType column, and getAll reads it
        // back from the same column. A rename has to change both places together.
        if (entity.getPerformerType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getPerformerType());
        }
        if (entity.getCodeNumber() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getCodeNumber());
        }
      }
    };
  }

  @Override
  public void insertUser(@NonNull final PeformerEntity user) {
    // Throws NullPointerException on a null user before any connection is taken.
    user.getClass();
    // The arguments mean a writable connection inside a transaction. If the insert throws, the
    // exception propagates and the write does not commit.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfPeformerEntity.insert(_connection, user);
      return null;
    });
  }

  @Override
  public void saveData(@NonNull final PeformerEntity user) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Runs the parent implementation within this transaction, so all of its database writes
      // commit or fail as one unit.
      PerformerDao_Impl.super.saveData(user);
      return Unit.INSTANCE;
    });
  }

  @Override
  public List<PeformerEntity> getAll() {
    final String _sql = "SELECT * FROM performer";
    // The arguments mean a read-only connection with no transaction, which is enough for a single
    // SELECT.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Each column is looked up by name once, before the row loop. A missing column throws here
        // instead of yielding a wrong index.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfCodeInn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codeInn");
        final int _columnIndexOfCodeOgrnip = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codeOgrnip");
        final int _columnIndexOfCodeSnils = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codeSnils");
        final int _columnIndexOfPerformerType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "executorType");
        final int _columnIndexOfCodeNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codeNumber");
        final List<PeformerEntity> _result = new ArrayList<PeformerEntity>();
        // step() returns false after the last row, so an empty table gives an empty list, not
        // null.
        while (_stmt.step()) {
          final PeformerEntity _item;
          final int _tmpId;
          // The stored long is narrowed to int, so a value outside the int range would wrap.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final String _tmpCodeInn;
          if (_stmt.isNull(_columnIndexOfCodeInn)) {
            _tmpCodeInn = null;
          } else {
            _tmpCodeInn = _stmt.getText(_columnIndexOfCodeInn);
          }
          final String _tmpCodeOgrnip;
          if (_stmt.isNull(_columnIndexOfCodeOgrnip)) {
            _tmpCodeOgrnip = null;
          } else {
            _tmpCodeOgrnip = _stmt.getText(_columnIndexOfCodeOgrnip);
          }
          final String _tmpCodeSnils;
          if (_stmt.isNull(_columnIndexOfCodeSnils)) {
            _tmpCodeSnils = null;
          } else {
            _tmpCodeSnils = _stmt.getText(_columnIndexOfCodeSnils);
          }
          final String _tmpPerformerType;
          if (_stmt.isNull(_columnIndexOfPerformerType)) {
            _tmpPerformerType = null;
          } else {
            _tmpPerformerType = _stmt.getText(_columnIndexOfPerformerType);
          }
          final String _tmpCodeNumber;
          if (_stmt.isNull(_columnIndexOfCodeNumber)) {
            _tmpCodeNumber = null;
          } else {
            _tmpCodeNumber = _stmt.getText(_columnIndexOfCodeNumber);
          }
          _item = new PeformerEntity(_tmpId,_tmpCodeInn,_tmpCodeOgrnip,_tmpCodeSnils,_tmpPerformerType,_tmpCodeNumber);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Runs even when a column lookup or row read throws, so the prepared statement is always
        // released.
        _stmt.close();
      }
    });
  }

  @Override
  public void cleanData() {
    final String _sql = "DELETE FROM performer";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step executes the DELETE, which removes every performer row. There is no result
        // to read.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns no type converters, because every field maps directly to a long or text column.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
