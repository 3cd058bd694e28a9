/*
 * Stores and reads string-only records in the token, oauth and galvenor tables through the
 * database passed to the constructor. The constructor builds one insert adapter per table, and the
 * insert methods reuse it. The save methods wrap the inherited default logic in one write
 * transaction, and the clear methods empty a whole table. The reads map each result row to a new
 * entity, turn SQL NULL into a null field, and close their statement before returning.
 */
package com.seldevex.dap.mobile.storage.data.database.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.seldevex.dap.mobile.storage.data.database.entity.user.GalvenorStorageEntity;
import com.seldevex.dap.mobile.storage.data.database.entity.user.OAuthStorageEntity;
import com.seldevex.dap.mobile.storage.data.database.entity.user.TokenEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

/**
 * Data access for the token, oauth and galvenor tables. Every write runs blocking inside a write
 * transaction, and every read runs blocking on a read-only connection without a transaction.
 */
public final class AuthDao_Impl extends AuthDao {
  /**
   * Source of the connection handed to every lambda below; no connection or statement is kept
   * between calls.
   */
  private final RoomDatabase __db;

  /**
   * Built once per DAO and reused by every insertToken call; it pairs the SQL text with the
   * binding of one entity.
   */
  private final EntityInsertAdapter<TokenEntity> __insertAdapterOfTokenEntity;

  private final EntityInsertAdapter<OAuthStorageEntity> __insertAdapterOfOAuthStorageEntity;

  private final EntityInsertAdapter<GalvenorStorageEntity> __insertAdapterOfGalvenorStorageEntity;

  public AuthDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The column order in createQuery fixes the 1-based bind indexes, so uuid is parameter 1.
    this.__insertAdapterOfTokenEntity = new EntityInsertAdapter<TokenEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final TokenEntity entity) {
        // A null uuid is bound as SQL NULL rather than as text, and getAllTokens later reads it
        // back as a null uuid.
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getUuid());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means a row that clashes with a uniqueness constraint on the table deletes
        // the old row before inserting. Repeating an insert with the same key therefore overwrites
        // the row instead of throwing.
        return "INSERT OR REPLACE INTO `token` (`uuid`) VALUES (?)";
      }
    };
    this.__insertAdapterOfOAuthStorageEntity = new EntityInsertAdapter<OAuthStorageEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final OAuthStorageEntity entity) {
        // Each field is bound on its own. An entity with access token "a" and refresh token null
        // binds text "a" to parameter 1 and NULL to parameter 2.
        if (entity.getAccessToken() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getAccessToken());
        }
        if (entity.getRefreshToken() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getRefreshToken());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `oauth` (`accessToken`,`refreshToken`) VALUES (?,?)";
      }
    };
    this.__insertAdapterOfGalvenorStorageEntity = new EntityInsertAdapter<GalvenorStorageEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final GalvenorStorageEntity entity) {
        if (entity.getGalvenorId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getGalvenorId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Same overwrite rule as the token adapter, applied to the single galvenorId column.
        return "INSERT OR REPLACE INTO `galvenor` (`galvenorId`) VALUES (?)";
      }
    };
  }

  @Override
  public void insertToken(@NonNull final TokenEntity token) {
    // The lambda's null result is discarded. The adapter call runs inside the write transaction,
    // so an exception rolls the insert back.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfTokenEntity.insert(_connection, token);
      return null;
    });
  }

  @Override
  public void insertOauthTokens(@NonNull final OAuthStorageEntity tokens) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfOAuthStorageEntity.insert(_connection, tokens);
      return null;
    });
  }

  @Override
  public void insertGalvenorId(@NonNull final GalvenorStorageEntity id) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfGalvenorStorageEntity.insert(_connection, id);
      return null;
    });
  }

  @Override
  public void saveToken(@NonNull final TokenEntity token) {
    // Runs the inherited saveToken body inside one write transaction, so whatever it writes
    // commits together or not at all; the lambda ignores its connection and only delegates.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      AuthDao_Impl.super.saveToken(token);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void saveOAuth(@NonNull final OAuthStorageEntity tokens) {
    // Same pattern as saveToken, applied to the oauth entity.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      AuthDao_Impl.super.saveOAuth(tokens);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void saveGalvenorId(@NonNull final GalvenorStorageEntity id) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      AuthDao_Impl.super.saveGalvenorId(id);
      return Unit.INSTANCE;
    });
  }

  @Override
  @NonNull
  public List<TokenEntity> getAllTokens() {
    final String _sql = "SELECT * FROM token";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // The index is looked up by name once, before the loop. getColumnIndexOrThrow throws if
        // the result has no uuid column, so a schema mismatch surfaces before any row is read.
        final int _columnIndexOfUuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uuid");
        // An empty table yields an empty list, never null.
        final List<TokenEntity> _result = new ArrayList<TokenEntity>();
        while (_stmt.step()) {
          final TokenEntity _item;
          final String _tmpUuid;
          if (_stmt.isNull(_columnIndexOfUuid)) {
            _tmpUuid = null;
          } else {
            _tmpUuid = _stmt.getText(_columnIndexOfUuid);
          }
          _item = new TokenEntity(_tmpUuid);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when reading a row throws.
        _stmt.close();
      }
    });
  }

  @Override
  @NonNull
  public List<OAuthStorageEntity> getOauthTokens() {
    final String _sql = "SELECT * FROM oauth";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfAccessToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accessToken");
        // Both indexes are resolved before the loop rather than once per row.
        final int _columnIndexOfRefreshToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "refreshToken");
        final List<OAuthStorageEntity> _result = new ArrayList<OAuthStorageEntity>();
        while (_stmt.step()) {
          final OAuthStorageEntity _item;
          final String _tmpAccessToken;
          if (_stmt.isNull(_columnIndexOfAccessToken)) {
            _tmpAccessToken = null;
          } else {
            _tmpAccessToken = _stmt.getText(_columnIndexOfAccessToken);
          }
          final String _tmpRefreshToken;
          if (_stmt.isNull(_columnIndexOfRefreshToken)) {
            _tmpRefreshToken = null;
          } else {
            _tmpRefreshToken = _stmt.getText(_columnIndexOfRefreshToken);
          }
          // Arguments go in the order access token, then refresh token, matching the two reads
          // above.
          _item = new OAuthStorageEntity(_tmpAccessToken,_tmpRefreshToken);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  @Nullable
  public GalvenorStorageEntity getGalvenorId() {
    final String _sql = "SELECT * FROM galvenor";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfGalvenorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "galvenorId");
        final GalvenorStorageEntity _result;
        // Only the first row is read, and an empty table returns null. With several rows, the one
        // returned follows SQLite's scan order, because the query has no ORDER BY.
        if (_stmt.step()) {
          final String _tmpGalvenorId;
          if (_stmt.isNull(_columnIndexOfGalvenorId)) {
            _tmpGalvenorId = null;
          } else {
            _tmpGalvenorId = _stmt.getText(_columnIndexOfGalvenorId);
          }
          _result = new GalvenorStorageEntity(_tmpGalvenorId);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void clearTokens() {
    final String _sql = "DELETE FROM token";
    // With no WHERE clause the statement removes every row. A single step() executes it, since
    // DELETE produces no result rows.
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

  @Override
  public void clearOAuth() {
    final String _sql = "DELETE FROM oauth";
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

  @Override
  public void clearGalvenor() {
    final String _sql = "DELETE FROM galvenor";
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

  /**
   * Empty because every binding above uses only bindText and bindNull, so no type converter is
   * involved.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
