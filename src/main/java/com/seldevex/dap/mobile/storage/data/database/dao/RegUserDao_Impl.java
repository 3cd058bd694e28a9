/*
 * Writes registration data for one user (phone, role, status and uuid) to the reg_user table. It
 * has no read method. The insert, setRegData and cleanRegData each run on a writable connection
 * inside a transaction. setRegData runs the parent's setRegData within one such transaction.
 */
package com.seldevex.dap.mobile.storage.data.database.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import com.seldevex.dap.mobile.storage.data.database.entity.user.RegUserEntity;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RegUserDao_Impl extends RegUserDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<RegUserEntity> __insertAdapterOfRegUserEntity;

  public RegUserDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfRegUserEntity = new EntityInsertAdapter<RegUserEntity>() {
      @Override
      protected @NonNull String createQuery() {
        // Four placeholders, bound in column order. Which existing row OR REPLACE overwrites
        // depends on the table's key.
        return "INSERT OR REPLACE INTO `reg_user` (`phone`,`userRoles`,`userStatus`,`uuid`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final RegUserEntity entity) {
        // Each field binds NULL when its getter returns null. Role and status go to the userRoles
        // and userStatus columns.
        if (entity.getPhone() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getPhone());
        }
        if (entity.getRole() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getRole());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getStatus());
        }
        if (entity.getUuid() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getUuid());
        }
      }
    };
  }

  @Override
  public void insert(@NonNull final RegUserEntity user) {
    // Throws NullPointerException on a null entity before any connection is used.
    user.getClass();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfRegUserEntity.insert(_connection, user);
      return null;
    });
  }

  @Override
  public void setRegData(@NonNull final RegUserEntity user) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Executes the parent's setRegData inside this transaction, so its writes apply as a unit.
      RegUserDao_Impl.super.setRegData(user);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void cleanRegData() {
    final String _sql = "DELETE FROM reg_user";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // One step removes every reg_user row.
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
