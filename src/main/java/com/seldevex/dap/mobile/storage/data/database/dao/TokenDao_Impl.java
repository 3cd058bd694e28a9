/*
 * Stores push tokens in the single-column `push` table through Room, mapping each row to a
 * PushTokenEntity and back. Inserts and single deletes go through two statement adapters built
 * once in the constructor. Reads and the bulk delete prepare their SQL on each call. Every method
 * runs synchronously on the calling thread via DBUtil.performBlocking, and writes run inside a
 * transaction. setToken runs the inherited TokenDao body inside one such write transaction.
 */
package com.seldevex.dap.mobile.storage.data.database.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.seldevex.dap.mobile.storage.data.database.entity.user.PushTokenEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

public final class TokenDao_Impl extends TokenDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<PushTokenEntity> __insertAdapterOfPushTokenEntity;

  private final EntityDeleteOrUpdateAdapter<PushTokenEntity> __deleteAdapterOfPushTokenEntity;

  public TokenDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // On a constraint conflict this insert replaces the old row instead of failing.
    this.__insertAdapterOfPushTokenEntity = new EntityInsertAdapter<PushTokenEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `push` (`pushToken`) VALUES (?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final PushTokenEntity entity) {
        // A null token is bound as SQL NULL rather than passed to bindText.
        if (entity.getToken() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getToken());
        }
      }
    };
    // Rows are matched by token value; with a null token the condition `pushToken = NULL` is never
    // true in SQL, so nothing is removed.
    this.__deleteAdapterOfPushTokenEntity = new EntityDeleteOrUpdateAdapter<PushTokenEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `push` WHERE `pushToken` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final PushTokenEntity entity) {
        if (entity.getToken() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getToken());
        }
      }
    };
  }

  @Override
  public void insert(@NonNull final PushTokenEntity push) {
    // Throws NullPointerException on a null argument before the database is touched.
    push.getClass();
    // The flags mean not read-only and in a transaction, so the insert runs in a write transaction
    // and the call blocks until it commits.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfPushTokenEntity.insert(_connection, push);
      return null;
    });
  }

  @Override
  public void delete(@NonNull final PushTokenEntity pushToken) {
    pushToken.getClass();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfPushTokenEntity.handle(_connection, pushToken);
      return null;
    });
  }

  @Override
  public void setToken(@NonNull final PushTokenEntity pushToken) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Runs the inherited TokenDao body inside this write transaction; the lambda's return value
      // is discarded.
      TokenDao_Impl.super.setToken(pushToken);
      return Unit.INSTANCE;
    });
  }

  @Override
  @NonNull
  public List<PushTokenEntity> getAll() {
    final String _sql = "SELECT * FROM push";
    // Runs read-only and outside a transaction; with no rows the result is an empty list, and the
    // query has no ORDER BY, so row order is whatever SQLite returns.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Throws if the result has no pushToken column instead of reading a wrong index.
        final int _columnIndexOfToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pushToken");
        final List<PushTokenEntity> _result = new ArrayList<PushTokenEntity>();
        while (_stmt.step()) {
          final PushTokenEntity _item;
          final String _tmpToken;
          if (_stmt.isNull(_columnIndexOfToken)) {
            _tmpToken = null;
          } else {
            _tmpToken = _stmt.getText(_columnIndexOfToken);
          }
          _item = new PushTokenEntity(_tmpToken);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when a read throws.
        _stmt.close();
      }
    });
  }

  @Override
  public void cleanToken() {
    final String _sql = "DELETE FROM push";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A DELETE needs a single step; it empties the table and yields no rows.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are declared because the only column is plain text.
    return Collections.emptyList();
  }
}
