/*
 * Stores chat messages in the chat_messages table and their attachments in the files table, linked
 * by each file's message_id. Two insert adapters are built once in the constructor; they hold the
 * INSERT OR REPLACE text and bind each entity field to its slot. The insert methods run these
 * adapters through DBUtil.performBlocking. The query methods prepare a SELECT, bind any filter,
 * resolve column indexes by name, step through the rows and build one entity per row in a new
 * list. Messages and files are joined only by value: no method here joins the tables or deletes
 * from one when the other changes.
 */
package com.seldevex.dap.mobile.storage.data.database.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.seldevex.dap.mobile.storage.data.database.entity.chat.ChatMessageEntity;
import com.seldevex.dap.mobile.storage.data.database.entity.chat.FileDataEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Persistence for chat messages and their files. Every call blocks the calling thread until the
 * database work finishes. save, clean and the getAllMessageWithFiles methods are inherited from
 * ChatMessagesWithFilesDao and run these queries one by one, each in its own call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatMessagesWithFilesDao_Impl extends ChatMessagesWithFilesDao {
  // The database that each call takes its connection from through DBUtil.performBlocking. No
  // connection is held between calls.
  private final RoomDatabase __db;

  // Created once and reused by every insertMessage call; it keeps only the query text and the
  // binding logic, not a connection.
  private final EntityInsertAdapter<ChatMessageEntity> __insertAdapterOfChatMessageEntity;

  // Created once and reused by every insertFile call, in the same way as the message adapter.
  private final EntityInsertAdapter<FileDataEntity> __insertAdapterOfFileDataEntity;

  // Both adapters must exist before any insert runs, which is why they are built here rather than
  // on first use.
  public ChatMessagesWithFilesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Binds eleven parameters, one for each column in the list inside the query.
    this.__insertAdapterOfChatMessageEntity = new EntityInsertAdapter<ChatMessageEntity>() {
      @Override
      protected @NonNull String createQuery() {
        // The id is written as given and OR REPLACE overwrites the row holding that key.
        return "INSERT OR REPLACE INTO `chat_messages` (`id`,`date`,`role`,`avatarUrl`,`text`,`userName`,`lastName`,`firstName`,`userId`,`type`,`roomId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Slots are 1-based and follow the column list of the query, not the field names. For
      // example, getJabberName goes to slot 6, the userName column, and getUuid goes to slot 9,
      // the userId column. Reordering either side without the other writes values into the wrong
      // columns.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ChatMessageEntity entity) {
        // The id is a primitive long, so it has no null branch and is always bound as a number.
        statement.bindLong(1, entity.getId());
        // Each nullable text field binds SQL NULL when it is null, so the query methods later read
        // it back as null, not as an empty string.
        if (entity.getDate() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getDate());
        }
        if (entity.getRole() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getRole());
        }
        if (entity.getAvatarUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getAvatarUrl());
        }
        if (entity.getText() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getText());
        }
        if (entity.getJabberName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getJabberName());
        }
        if (entity.getLastName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getLastName());
        }
        if (entity.getFirstName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getFirstName());
        }
        // The value stored in userId is the one getAllMessages(uuid) filters on.
        if (entity.getUuid() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getUuid());
        }
        if (entity.getType() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getType());
        }
        // The value stored in roomId is the one getRoomMessages filters on.
        if (entity.getRoomId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getRoomId());
        }
      }
    };
    // Binds six parameters; the first is wrapped by nullif in the query.
    this.__insertAdapterOfFileDataEntity = new EntityInsertAdapter<FileDataEntity>() {
      @Override
      protected @NonNull String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns the next key; any other id is
        // written as given and OR REPLACE overwrites the row holding that key.
        return "INSERT OR REPLACE INTO `files` (`id`,`message_id`,`url`,`contentType`,`name`,`imageUri`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final FileDataEntity entity) {
        // The int id widens to long without loss. An id of 0 reaches nullif unchanged and is
        // handled there.
        statement.bindLong(1, entity.getId());
        // message_id is bound as a plain number; getAllFiles(messageId) later matches files to a
        // message by this value alone.
        statement.bindLong(2, entity.getMessageId());
        if (entity.getUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getUrl());
        }
        if (entity.getContentType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getContentType());
        }
        if (entity.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getName());
        }
        if (entity.getImageUri() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getImageUri());
        }
      }
    };
  }

  @Override
  public long insertMessage(@NonNull final ChatMessageEntity message) {
    // A null message throws NullPointerException here, before any connection is taken.
    message.getClass();
    // A read-write connection, with the insert wrapped in a transaction. Returns the row id of the
    // inserted row.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfChatMessageEntity.insertAndReturnId(_connection, message);
    });
  }

  @Override
  public long insertFile(@NonNull final FileDataEntity file) {
    // A null file throws NullPointerException here, before any connection is taken.
    file.getClass();
    // A read-write connection, with the insert wrapped in a transaction. Returns the row id of the
    // inserted row.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // For a file passed with id 0, the returned row id is the only way for the caller to learn
      // which row was written.
      return __insertAdapterOfFileDataEntity.insertAndReturnId(_connection, file);
    });
  }

  // The query has no ORDER BY, so SQL gives no guarantee about row order. An empty table gives an
  // empty list, never null.
  @Override
  public List<ChatMessageEntity> getAllMessages() {
    final String _sql = "SELECT * FROM chat_messages";
    // Read-only connection with no transaction. Each column lookup throws if the table lacks that
    // column name.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      // The statement is prepared on each call and closed in the finally block, so it is released
      // even when a lookup or mapping step throws.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Indexes are resolved by name once, before the loop. The column order of SELECT *
        // therefore does not matter to the mapping.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
        final int _columnIndexOfRole = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "role");
        final int _columnIndexOfAvatarUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatarUrl");
        final int _columnIndexOfText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "text");
        // The userName column fills the JabberName field, matching slot 6 of the insert.
        final int _columnIndexOfJabberName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userName");
        final int _columnIndexOfLastName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastName");
        final int _columnIndexOfFirstName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "firstName");
        // The userId column fills the Uuid field, matching slot 9 of the insert.
        final int _columnIndexOfUuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfRoomId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "roomId");
        final List<ChatMessageEntity> _result = new ArrayList<ChatMessageEntity>();
        // Each step moves to the next row and returns false after the last one, so an empty result
        // skips the loop entirely.
        while (_stmt.step()) {
          final ChatMessageEntity _item;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final String _tmpDate;
          // NULL is checked before getText, which keeps a stored NULL as Java null.
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmpDate = null;
          } else {
            _tmpDate = _stmt.getText(_columnIndexOfDate);
          }
          final String _tmpRole;
          if (_stmt.isNull(_columnIndexOfRole)) {
            _tmpRole = null;
          } else {
            _tmpRole = _stmt.getText(_columnIndexOfRole);
          }
          final String _tmpAvatarUrl;
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null;
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl);
          }
          final String _tmpText;
          if (_stmt.isNull(_columnIndexOfText)) {
            _tmpText = null;
          } else {
            _tmpText = _stmt.getText(_columnIndexOfText);
          }
          final String _tmpJabberName;
          if (_stmt.isNull(_columnIndexOfJabberName)) {
            _tmpJabberName = null;
          } else {
            _tmpJabberName = _stmt.getText(_columnIndexOfJabberName);
          }
          final String _tmpLastName;
          if (_stmt.isNull(_columnIndexOfLastName)) {
            _tmpLastName = null;
          } else {
            _tmpLastName = _stmt.getText(_columnIndexOfLastName);
          }
          final String _tmpFirstName;
          if (_stmt.isNull(_columnIndexOfFirstName)) {
            _tmpFirstName = null;
          } else {
            _tmpFirstName = _stmt.getText(_columnIndexOfFirstName);
          }
          final String _tmpUuid;
          if (_stmt.isNull(_columnIndexOfUuid)) {
            _tmpUuid = null;
          } else {
            _tmpUuid = _stmt.getText(_columnIndexOfUuid);
          }
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          final String _tmpRoomId;
          if (_stmt.isNull(_columnIndexOfRoomId)) {
            _tmpRoomId = null;
          } else {
            _tmpRoomId = _stmt.getText(_columnIndexOfRoomId);
          }
          // The arguments are positional and must follow the parameter order of the
          // ChatMessageEntity constructor; the types alone would not catch a swap between two text
          // fields.
          _item = new ChatMessageEntity(_tmpId,_tmpDate,_tmpRole,_tmpAvatarUrl,_tmpText,_tmpJabberName,_tmpLastName,_tmpFirstName,_tmpUuid,_tmpType,_tmpRoomId);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns only the rows whose userId equals the given text, compared by SQL equality. A value
  // with no matching rows gives an empty list.
  @Override
  public List<ChatMessageEntity> getAllMessages(@NonNull final String uuid) {
    final String _sql = "SELECT * FROM chat_messages WHERE userId = ?";
    // Runs on a read-only connection without a transaction, like the other queries.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Parameter indexes are 1-based; this fills the single placeholder in the query.
        int _argIndex = 1;
        _stmt.bindText(_argIndex, uuid);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
        final int _columnIndexOfRole = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "role");
        final int _columnIndexOfAvatarUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatarUrl");
        final int _columnIndexOfText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "text");
        final int _columnIndexOfJabberName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userName");
        final int _columnIndexOfLastName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastName");
        final int _columnIndexOfFirstName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "firstName");
        // The userId column maps back into the Uuid field, the same field the filter matched on.
        final int _columnIndexOfUuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfRoomId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "roomId");
        final List<ChatMessageEntity> _result = new ArrayList<ChatMessageEntity>();
        while (_stmt.step()) {
          final ChatMessageEntity _item;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final String _tmpDate;
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmpDate = null;
          } else {
            _tmpDate = _stmt.getText(_columnIndexOfDate);
          }
          final String _tmpRole;
          if (_stmt.isNull(_columnIndexOfRole)) {
            _tmpRole = null;
          } else {
            _tmpRole = _stmt.getText(_columnIndexOfRole);
          }
          final String _tmpAvatarUrl;
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null;
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl);
          }
          final String _tmpText;
          if (_stmt.isNull(_columnIndexOfText)) {
            _tmpText = null;
          } else {
            _tmpText = _stmt.getText(_columnIndexOfText);
          }
          final String _tmpJabberName;
          if (_stmt.isNull(_columnIndexOfJabberName)) {
            _tmpJabberName = null;
          } else {
            _tmpJabberName = _stmt.getText(_columnIndexOfJabberName);
          }
          final String _tmpLastName;
          if (_stmt.isNull(_columnIndexOfLastName)) {
            _tmpLastName = null;
          } else {
            _tmpLastName = _stmt.getText(_columnIndexOfLastName);
          }
          final String _tmpFirstName;
          if (_stmt.isNull(_columnIndexOfFirstName)) {
            _tmpFirstName = null;
          } else {
            _tmpFirstName = _stmt.getText(_columnIndexOfFirstName);
          }
          final String _tmpUuid;
          if (_stmt.isNull(_columnIndexOfUuid)) {
            _tmpUuid = null;
          } else {
            _tmpUuid = _stmt.getText(_columnIndexOfUuid);
          }
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          final String _tmpRoomId;
          if (_stmt.isNull(_columnIndexOfRoomId)) {
            _tmpRoomId = null;
          } else {
            _tmpRoomId = _stmt.getText(_columnIndexOfRoomId);
          }
          _item = new ChatMessageEntity(_tmpId,_tmpDate,_tmpRole,_tmpAvatarUrl,_tmpText,_tmpJabberName,_tmpLastName,_tmpFirstName,_tmpUuid,_tmpType,_tmpRoomId);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Uses the same row mapping as getAllMessages, limited to rows whose roomId equals the given
  // text.
  @Override
  public List<ChatMessageEntity> getRoomMessages(@Nullable final String roomId) {
    final String _sql = "SELECT * FROM chat_messages WHERE roomId = ?";
    // A null roomId binds NULL, which matches no row.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The null branch is needed because bindText takes only non-null text.
        if (roomId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, roomId);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
        final int _columnIndexOfRole = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "role");
        final int _columnIndexOfAvatarUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatarUrl");
        final int _columnIndexOfText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "text");
        final int _columnIndexOfJabberName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userName");
        final int _columnIndexOfLastName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastName");
        final int _columnIndexOfFirstName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "firstName");
        final int _columnIndexOfUuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfRoomId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "roomId");
        final List<ChatMessageEntity> _result = new ArrayList<ChatMessageEntity>();
        while (_stmt.step()) {
          final ChatMessageEntity _item;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final String _tmpDate;
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmpDate = null;
          } else {
            _tmpDate = _stmt.getText(_columnIndexOfDate);
          }
          final String _tmpRole;
          if (_stmt.isNull(_columnIndexOfRole)) {
            _tmpRole = null;
          } else {
            _tmpRole = _stmt.getText(_columnIndexOfRole);
          }
          final String _tmpAvatarUrl;
          if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null;
          } else {
            _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl);
          }
          final String _tmpText;
          if (_stmt.isNull(_columnIndexOfText)) {
            _tmpText = null;
          } else {
            _tmpText = _stmt.getText(_columnIndexOfText);
          }
          final String _tmpJabberName;
          if (_stmt.isNull(_columnIndexOfJabberName)) {
            _tmpJabberName = null;
          } else {
            _tmpJabberName = _stmt.getText(_columnIndexOfJabberName);
          }
          final String _tmpLastName;
          if (_stmt.isNull(_columnIndexOfLastName)) {
            _tmpLastName = null;
          } else {
            _tmpLastName = _stmt.getText(_columnIndexOfLastName);
          }
          final String _tmpFirstName;
          if (_stmt.isNull(_columnIndexOfFirstName)) {
            _tmpFirstName = null;
          } else {
            _tmpFirstName = _stmt.getText(_columnIndexOfFirstName);
          }
          final String _tmpUuid;
          if (_stmt.isNull(_columnIndexOfUuid)) {
            _tmpUuid = null;
          } else {
            _tmpUuid = _stmt.getText(_columnIndexOfUuid);
          }
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          final String _tmpRoomId;
          if (_stmt.isNull(_columnIndexOfRoomId)) {
            _tmpRoomId = null;
          } else {
            _tmpRoomId = _stmt.getText(_columnIndexOfRoomId);
          }
          _item = new ChatMessageEntity(_tmpId,_tmpDate,_tmpRole,_tmpAvatarUrl,_tmpText,_tmpJabberName,_tmpLastName,_tmpFirstName,_tmpUuid,_tmpType,_tmpRoomId);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns every file row for all messages, with no guaranteed order. An empty table gives an
  // empty list.
  @Override
  public List<FileDataEntity> getAllFiles() {
    final String _sql = "SELECT * FROM files";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfMessageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message_id");
        final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        final int _columnIndexOfContentType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentType");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfImageUri = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imageUri");
        final List<FileDataEntity> _result = new ArrayList<FileDataEntity>();
        while (_stmt.step()) {
          final FileDataEntity _item;
          final int _tmpId;
          // The stored long is narrowed to int. A value above Integer.MAX_VALUE wraps, so
          // 2147483648 would become -2147483648.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final long _tmpMessageId;
          // message_id is read as a number with no null branch, mirroring how the insert binds it.
          _tmpMessageId = _stmt.getLong(_columnIndexOfMessageId);
          final String _tmpUrl;
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl);
          }
          final String _tmpContentType;
          if (_stmt.isNull(_columnIndexOfContentType)) {
            _tmpContentType = null;
          } else {
            _tmpContentType = _stmt.getText(_columnIndexOfContentType);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpImageUri;
          if (_stmt.isNull(_columnIndexOfImageUri)) {
            _tmpImageUri = null;
          } else {
            _tmpImageUri = _stmt.getText(_columnIndexOfImageUri);
          }
          // The arguments are positional and must follow the parameter order of the FileDataEntity
          // constructor.
          _item = new FileDataEntity(_tmpId,_tmpMessageId,_tmpUrl,_tmpContentType,_tmpName,_tmpImageUri);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns the files whose message_id equals the given value, usually the id of a message stored
  // through insertMessage. An id with no files gives an empty list.
  @Override
  public List<FileDataEntity> getAllFiles(final long messageId) {
    final String _sql = "SELECT * FROM files WHERE message_id = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A primitive long cannot be null, so no NULL branch is needed here.
        _stmt.bindLong(_argIndex, messageId);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfMessageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message_id");
        final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        final int _columnIndexOfContentType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentType");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfImageUri = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imageUri");
        final List<FileDataEntity> _result = new ArrayList<FileDataEntity>();
        while (_stmt.step()) {
          final FileDataEntity _item;
          final int _tmpId;
          // The same int narrowing as in getAllFiles applies to each id read here.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final long _tmpMessageId;
          _tmpMessageId = _stmt.getLong(_columnIndexOfMessageId);
          final String _tmpUrl;
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl);
          }
          final String _tmpContentType;
          if (_stmt.isNull(_columnIndexOfContentType)) {
            _tmpContentType = null;
          } else {
            _tmpContentType = _stmt.getText(_columnIndexOfContentType);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpImageUri;
          if (_stmt.isNull(_columnIndexOfImageUri)) {
            _tmpImageUri = null;
          } else {
            _tmpImageUri = _stmt.getText(_columnIndexOfImageUri);
          }
          // Each row becomes a new entity; nothing is cached between calls.
          _item = new FileDataEntity(_tmpId,_tmpMessageId,_tmpUrl,_tmpContentType,_tmpName,_tmpImageUri);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Deletes every message row in one write transaction. The files table is not touched, so its
  // rows keep their message_id values until cleanFiles runs.
  @Override
  public void cleanMessages() {
    final String _sql = "DELETE FROM chat_messages";
    // The lambda must return a value, so the void method returns null and ignores the result of
    // performBlocking.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // One step runs the DELETE; it produces no rows to read.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Deletes every file row in one write transaction and leaves chat_messages as it is.
  @Override
  public void cleanFiles() {
    final String _sql = "DELETE FROM files";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // One step is enough because DELETE produces no result rows.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // No type converters are needed because every field maps directly to INTEGER or TEXT.
  public static List<Class<?>> getRequiredConverters() {
    // The list is empty, so no converter has to be supplied for this class.
    return Collections.emptyList();
  }
}
