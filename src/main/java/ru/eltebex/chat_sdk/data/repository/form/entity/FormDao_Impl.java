/*
 * Stores and reads DbForm rows in Room's DbForm table. save runs one INSERT OR REPLACE through an
 * insert adapter built in the constructor. get runs a SELECT by id and maps the first row back to
 * a DbForm, or returns null when no row matches. Both calls block the calling thread until the
 * database work is done.
 */
package ru.eltebex.chat_sdk.data.repository.form.entity;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FormDao_Impl implements FormDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<DbForm> __insertAdapterOfDbForm;

  public FormDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // One adapter is built per DAO and reused by every save. bind must fill the placeholders in
    // the same 1-based order as the columns listed in createQuery.
    this.__insertAdapterOfDbForm = new EntityInsertAdapter<DbForm>() {
      @Override
      protected String createQuery() {
        // OR REPLACE deletes a row that clashes on a unique or primary key and inserts the new
        // one, instead of failing.
        return "INSERT OR REPLACE INTO `DbForm` (`id`,`userKey`,`fields`,`sent`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement, final DbForm entity) {
        // A null string is bound as SQL NULL, because bindText takes only a value.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        if (entity.getUserKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getUserKey());
        }
        if (entity.getFields() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getFields());
        }
        // The boolean is stored as an integer: true becomes 1 and false becomes 0.
        final int _tmp = entity.getSent() ? 1 : 0;
        statement.bindLong(4, _tmp);
      }
    };
  }

  @Override
  public void save(final DbForm form) {
    // The flags mark this work as a write that runs inside a transaction. The lambda returns null
    // only because performBlocking expects a result.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfDbForm.insert(_connection, form);
      return null;
    });
  }

  @Override
  public DbForm get(final String formId) {
    final String _sql = "SELECT * FROM DbForm WHERE id = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (formId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, formId);
        }
        // Columns are found by name, so the mapping does not depend on the order SELECT * returns
        // them in. A missing column throws.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfUserKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userKey");
        final int _columnIndexOfFields = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fields");
        final int _columnIndexOfSent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sent");
        final DbForm _result;
        // Only the first row is read. If nothing matches, step returns false.
        if (_stmt.step()) {
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpUserKey;
          if (_stmt.isNull(_columnIndexOfUserKey)) {
            _tmpUserKey = null;
          } else {
            _tmpUserKey = _stmt.getText(_columnIndexOfUserKey);
          }
          final String _tmpFields;
          if (_stmt.isNull(_columnIndexOfFields)) {
            _tmpFields = null;
          } else {
            _tmpFields = _stmt.getText(_columnIndexOfFields);
          }
          final boolean _tmpSent;
          // Any nonzero value reads back as true, so a stored 1 gives true and 0 gives false.
          final int _tmp = (int) (_stmt.getLong(_columnIndexOfSent));
          _tmpSent = _tmp != 0;
          _result = new DbForm(_tmpId,_tmpUserKey,_tmpFields,_tmpSent);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally frees the statement even when binding or reading throws.
        _stmt.close();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
