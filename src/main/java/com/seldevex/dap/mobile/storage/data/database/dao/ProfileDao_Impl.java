/*
 * Persists and loads the signed-in user's profile as rows of the user table, using blocking Room
 * connections. insertUser, saveUser and cleanProfile take a writable connection inside a
 * transaction. getAll takes a read-only connection and rebuilds each row into a UserEntity through
 * its full 22-argument constructor. The insert adapter and getAll map the same 22 columns, and
 * they must stay in step: a column added to one side but not the other is either never written or
 * makes getColumnIndexOrThrow fail. saveUser wraps the parent class's saveUser in one write
 * transaction.
 */
package com.seldevex.dap.mobile.storage.data.database.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.seldevex.dap.mobile.storage.data.database.entity.user.UserEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfileDao_Impl extends ProfileDao {
  private final RoomDatabase __db;

  // Holds the prepared INSERT OR REPLACE text and the binding logic that maps a UserEntity to its
  // 22 placeholders.
  private final EntityInsertAdapter<UserEntity> __insertAdapterOfUserEntity;

  public ProfileDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfUserEntity = new EntityInsertAdapter<UserEntity>() {
      @Override
      protected @NonNull String createQuery() {
        // The id is bound exactly as given, with no nullif. An id of 0 is therefore stored as 0,
        // and a second insert with the same key replaces the earlier row rather than adding one.
        return "INSERT OR REPLACE INTO `user` (`id`,`firstName`,`lastName`,`middleName`,`client`,`clientId`,`phone`,`email`,`address`,`userRoles`,`userStatus`,`executorStatus`,`emailActivated`,`preScreening`,`isRetailOutletEnabled`,`uuid`,`codeInn`,`totalAmount`,`availableAmount`,`agreementAmount`,`depositPendingAmount`,`qrCodeFlowAvailable`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final UserEntity entity) {
        // Placeholder numbers match the column list above, from 1 to 22. Strings bind NULL when
        // their getter returns null, so absent fields survive the round trip as null.
        statement.bindLong(1, entity.getId());
        if (entity.getFirstName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getFirstName());
        }
        if (entity.getLastName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getLastName());
        }
        if (entity.getMiddleName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getMiddleName());
        }
        if (entity.getClient() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getClient());
        }
        // clientId is a nullable integer. A null value binds NULL, and any other value is widened
        // to long, so getAll can tell a missing client id apart from 0.
        if (entity.getClientId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getClientId());
        }
        if (entity.getPhone() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getPhone());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getEmail());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getAddress());
        }
        // The entity's role and status are written to the userRoles and userStatus columns. getAll
        // reads from those same column names.
        if (entity.getRole() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getRole());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getStatus());
        }
        if (entity.getExecutorStatus() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getExecutorStatus());
        }
        // The booleans are stored as 1 for true and 0 for false, since SQLite has no boolean type.
        // getAll turns any non-zero value back into true.
        final int _tmp = entity.getEmailActivated() ? 1 : 0;
        statement.bindLong(13, _tmp);
        final int _tmp_1 = entity.getPreScreening() ? 1 : 0;
        statement.bindLong(14, _tmp_1);
        final int _tmp_2 = entity.isRetailOutletEnabled() ? 1 : 0;
        statement.bindLong(15, _tmp_2);
        if (entity.getUuid() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getUuid());
        }
        if (entity.getCodeInn() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getCodeInn());
        }
        // The amounts are nullable doubles. A null value binds NULL instead of 0.0, so an amount
        // that is unknown stays distinct from a zero balance.
        if (entity.getTotalAmount() == null) {
          statement.bindNull(18);
        } else {
          statement.bindDouble(18, entity.getTotalAmount());
        }
        if (entity.getAvailableAmount() == null) {
          statement.bindNull(19);
        } else {
          statement.bindDouble(19, entity.getAvailableAmount());
        }
        if (entity.getAgreementAmount() == null) {
          statement.bindNull(20);
        } else {
          statement.bindDouble(20, entity.getAgreementAmount());
        }
        if (entity.getDepositPendingAmount() == null) {
          statement.bindNull(21);
        } else {
          statement.bindDouble(21, entity.getDepositPendingAmount());
        }
        // Unlike the nullable columns, this flag is always bound as 0 or 1, because the getter
        // returns a plain boolean.
        final int _tmp_3 = entity.getQrCodeFlowAvailable() ? 1 : 0;
        statement.bindLong(22, _tmp_3);
      }
    };
  }

  @Override
  public void insertUser(@NonNull final UserEntity user) {
    // Throws NullPointerException on a null user before a connection is opened.
    user.getClass();
    // Uses a writable connection inside a transaction. An exception from the insert leaves nothing
    // committed.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfUserEntity.insert(_connection, user);
      return null;
    });
  }

  @Override
  public void saveUser(@NonNull final UserEntity user) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Runs the parent's saveUser inside this single transaction, so its writes land together or
      // not at all.
      ProfileDao_Impl.super.saveUser(user);
      return Unit.INSTANCE;
    });
  }

  @Override
  public List<UserEntity> getAll() {
    final String _sql = "SELECT * FROM user";
    // Uses a read-only connection with no transaction, since only one SELECT runs.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Every column index is resolved by name once, before iterating. The lookup does not
        // depend on column order, but it throws if a name is absent from the result.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfFirstName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "firstName");
        final int _columnIndexOfLastName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastName");
        final int _columnIndexOfMiddleName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "middleName");
        final int _columnIndexOfClient = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "client");
        final int _columnIndexOfClientId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "clientId");
        final int _columnIndexOfPhone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phone");
        final int _columnIndexOfEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "email");
        final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _columnIndexOfRole = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userRoles");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userStatus");
        final int _columnIndexOfExecutorStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "executorStatus");
        final int _columnIndexOfEmailActivated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "emailActivated");
        final int _columnIndexOfPrescreening = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "preScreening");
        final int _columnIndexOfRetailOutletEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isRetailOutletEnabled");
        final int _columnIndexOfUuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uuid");
        final int _columnIndexOfCodeInn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codeInn");
        final int _columnIndexOfTotalAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalAmount");
        final int _columnIndexOfAvailableAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "availableAmount");
        final int _columnIndexOfAgreementAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "agreementAmount");
        final int _columnIndexOfDepositPendingAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "depositPendingAmount");
        final int _columnIndexOfQrCodeFlowAvailable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "qrCodeFlowAvailable");
        final List<UserEntity> _result = new ArrayList<UserEntity>();
        // Each step advances one row. An empty table leaves the list empty, and it is returned
        // rather than null.
        while (_stmt.step()) {
          final UserEntity _item;
          final int _tmpId;
          // The id is read as a long and narrowed to int. It is never null here, because no isNull
          // check guards it.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final String _tmpFirstName;
          if (_stmt.isNull(_columnIndexOfFirstName)) {
            _tmpFirstName = null;
          } else {
            _tmpFirstName = _stmt.getText(_columnIndexOfFirstName);
          }
          final String _tmpLastName;
          if (_stmt.isNull(_columnIndexOfLastName)) {
            _tmpLastName = null;
          } else {
            _tmpLastName = _stmt.getText(_columnIndexOfLastName);
          }
          final String _tmpMiddleName;
          if (_stmt.isNull(_columnIndexOfMiddleName)) {
            _tmpMiddleName = null;
          } else {
            _tmpMiddleName = _stmt.getText(_columnIndexOfMiddleName);
          }
          final String _tmpClient;
          if (_stmt.isNull(_columnIndexOfClient)) {
            _tmpClient = null;
          } else {
            _tmpClient = _stmt.getText(_columnIndexOfClient);
          }
          final Integer _tmpClientId;
          if (_stmt.isNull(_columnIndexOfClientId)) {
            _tmpClientId = null;
          } else {
            // An isNull check runs first so that a NULL clientId becomes a null Integer instead of
            // 0. Present values are narrowed from long to int.
            _tmpClientId = (int) (_stmt.getLong(_columnIndexOfClientId));
          }
          final String _tmpPhone;
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null;
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone);
          }
          final String _tmpEmail;
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail);
          }
          final String _tmpAddress;
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress);
          }
          final String _tmpRole;
          if (_stmt.isNull(_columnIndexOfRole)) {
            _tmpRole = null;
          } else {
            _tmpRole = _stmt.getText(_columnIndexOfRole);
          }
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          final String _tmpExecutorStatus;
          if (_stmt.isNull(_columnIndexOfExecutorStatus)) {
            _tmpExecutorStatus = null;
          } else {
            _tmpExecutorStatus = _stmt.getText(_columnIndexOfExecutorStatus);
          }
          final boolean _tmpEmailActivated;
          final int _tmp;
          // The flag is read as an integer, and any non-zero value counts as true. For example, a
          // stored 1 or 2 gives true, and 0 or NULL gives false, since getLong reads NULL as 0 in
          // SQLite.
          _tmp = (int) (_stmt.getLong(_columnIndexOfEmailActivated));
          _tmpEmailActivated = _tmp != 0;
          final boolean _tmpPreScreening;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfPrescreening));
          _tmpPreScreening = _tmp_1 != 0;
          final boolean _tmpIsRetailOutletEnabled;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfRetailOutletEnabled));
          _tmpIsRetailOutletEnabled = _tmp_2 != 0;
          final String _tmpUuid;
          if (_stmt.isNull(_columnIndexOfUuid)) {
            _tmpUuid = null;
          } else {
            _tmpUuid = _stmt.getText(_columnIndexOfUuid);
          }
          final String _tmpCodeInn;
          if (_stmt.isNull(_columnIndexOfCodeInn)) {
            _tmpCodeInn = null;
          } else {
            _tmpCodeInn = _stmt.getText(_columnIndexOfCodeInn);
          }
          final Double _tmpTotalAmount;
          if (_stmt.isNull(_columnIndexOfTotalAmount)) {
            _tmpTotalAmount = null;
          } else {
            // Each amount keeps NULL as a null Double. Otherwise the stored real value is boxed
            // unchanged.
            _tmpTotalAmount = _stmt.getDouble(_columnIndexOfTotalAmount);
          }
          final Double _tmpAvailableAmount;
          if (_stmt.isNull(_columnIndexOfAvailableAmount)) {
            _tmpAvailableAmount = null;
          } else {
            _tmpAvailableAmount = _stmt.getDouble(_columnIndexOfAvailableAmount);
          }
          final Double _tmpAgreementAmount;
          if (_stmt.isNull(_columnIndexOfAgreementAmount)) {
            _tmpAgreementAmount = null;
          } else {
            _tmpAgreementAmount = _stmt.getDouble(_columnIndexOfAgreementAmount);
          }
          final Double _tmpDepositPendingAmount;
          if (_stmt.isNull(_columnIndexOfDepositPendingAmount)) {
            _tmpDepositPendingAmount = null;
          } else {
            _tmpDepositPendingAmount = _stmt.getDouble(_columnIndexOfDepositPendingAmount);
          }
          final boolean _tmpQrCodeFlowAvailable;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfQrCodeFlowAvailable));
          _tmpQrCodeFlowAvailable = _tmp_3 != 0;
          // Constructor arguments are passed positionally, in the same order as the insert column
          // list. Reordering either side would shift values into the wrong fields.
          _item = new UserEntity(_tmpId,_tmpFirstName,_tmpLastName,_tmpMiddleName,_tmpClient,_tmpClientId,_tmpPhone,_tmpEmail,_tmpAddress,_tmpRole,_tmpStatus,_tmpExecutorStatus,_tmpEmailActivated,_tmpPreScreening,_tmpIsRetailOutletEnabled,_tmpUuid,_tmpCodeInn,_tmpTotalAmount,_tmpAvailableAmount,_tmpAgreementAmount,_tmpDepositPendingAmount,_tmpQrCodeFlowAvailable);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Releases the statement even if a lookup or read in the loop throws.
        _stmt.close();
      }
    });
  }

  @Override
  public void cleanProfile() {
    final String _sql = "DELETE FROM user";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // One step runs the DELETE and empties the whole user table.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // No type converters are required, because every field maps to a long, double or text column.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
