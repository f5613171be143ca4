/*
 * Implements the RemoteListenersQueues data access interface on top of Room, mapping the five
 * columns id, gatewayClientId, name, binding1Name and binding2Name to and from
 * RemoteListenersQueues objects. The constructor builds reusable insert, delete and update
 * adapters plus two shared delete statements, all tied to one RoomDatabase. Each write method runs
 * its adapter or statement inside a begin, mark-successful, end transaction. Blocking reads bind
 * an id or gatewayClientId into a pooled RoomSQLiteQuery, walk the cursor, and then release both.
 * The LiveData reads give the same row mapping to the invalidation tracker, which reruns it
 * whenever the RemoteListenersQueues table changes.
 */
package com.beltaria.deku.RemoteListeners.Models.RemoteListener;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.beltaria.deku.RemoteListeners.Models.RemoteListenersQueues;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RemoteListenersQueuesDao_Impl implements RemoteListenersQueuesDao {
  // Database that every adapter, shared statement and query here is created against; each
  // transaction is opened and closed on it.
  private final RoomDatabase __db;

  // Writes whole entities with REPLACE conflict handling, so a row that clashes on a key
  // overwrites the stored row instead of failing.
  private final EntityInsertionAdapter<RemoteListenersQueues> __insertionAdapterOfRemoteListenersQueues;

  private final EntityDeletionOrUpdateAdapter<RemoteListenersQueues> __deletionAdapterOfRemoteListenersQueues;

  private final EntityDeletionOrUpdateAdapter<RemoteListenersQueues> __updateAdapterOfRemoteListenersQueues;

  // Compiled statement reused across calls; each use must acquire it and then release it so the
  // next caller can take it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRemoteListenerQueue;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public RemoteListenersQueuesDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRemoteListenersQueues = new EntityInsertionAdapter<RemoteListenersQueues>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL so the database chooses the key, while a nonzero
        // id such as 7 is kept and replaces any row already holding 7.
        return "INSERT OR REPLACE INTO `RemoteListenersQueues` (`id`,`gatewayClientId`,`name`,`binding1Name`,`binding2Name`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final RemoteListenersQueues entity) {
        // Parameter numbers follow the column order in the query above; nullable strings go
        // through bindNull, so bindString only ever receives non-null values.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getGatewayClientId());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getBinding1Name() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getBinding1Name());
        }
        if (entity.getBinding2Name() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getBinding2Name());
        }
      }
    };
    this.__deletionAdapterOfRemoteListenersQueues = new EntityDeletionOrUpdateAdapter<RemoteListenersQueues>(__db) {
      @Override
      protected String createQuery() {
        // Matches on id alone, so the other fields of the passed entity do not affect which row is
        // removed.
        return "DELETE FROM `RemoteListenersQueues` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final RemoteListenersQueues entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfRemoteListenersQueues = new EntityDeletionOrUpdateAdapter<RemoteListenersQueues>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation fail the statement instead of replacing rows;
        // parameter 6 selects the row by its current id.
        return "UPDATE OR ABORT `RemoteListenersQueues` SET `id` = ?,`gatewayClientId` = ?,`name` = ?,`binding1Name` = ?,`binding2Name` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final RemoteListenersQueues entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getGatewayClientId());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getBinding1Name() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getBinding1Name());
        }
        if (entity.getBinding2Name() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getBinding2Name());
        }
        // Binds the id a second time for the WHERE clause; if parameter 6 were left unbound it
        // would be NULL, and id = NULL matches no row.
        statement.bindLong(6, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteRemoteListenerQueue = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every queue of one gateway client in a single statement, whatever the number of
        // matching rows.
        return "DELETE FROM RemoteListenersQueues WHERE gatewayClientId = ?";
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM RemoteListenersQueues WHERE id = ?";
      }
    };
  }

  @Override
  public void insert(final List<RemoteListenersQueues> remoteListenersQueuesList) {
    // Room throws here if the caller is inside a suspending transaction, because this blocking
    // call opens its own transaction.
    __db.assertNotSuspendingTransaction();
    // The whole list goes in one transaction, so if one entity fails, the rows already written for
    // earlier entities are rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRemoteListenersQueues.insert(remoteListenersQueuesList);
      // Only this mark makes endTransaction commit; an exception skips it, and the finally block
      // then rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final RemoteListenersQueues remoteListenersQueues) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned value is the rowid of the written row, or -1 if the insert did not happen.
      final long _result = __insertionAdapterOfRemoteListenersQueues.insertAndReturnId(remoteListenersQueues);
      __db.setTransactionSuccessful();
      // Returning from inside the try still runs the finally block, which is where the commit
      // actually happens.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final RemoteListenersQueues remoteListenerQueue) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is dropped, so deleting an entity that has no stored
      // row changes nothing and reports nothing.
      __deletionAdapterOfRemoteListenersQueues.handle(remoteListenerQueue);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final RemoteListenersQueues remoteListenersQueues) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, an entity whose id matches no row updates nothing, and the caller is not
      // told.
      __updateAdapterOfRemoteListenersQueues.handle(remoteListenersQueues);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteRemoteListenerQueue(final long gatewayClientId) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement; the outer finally returns it even if the transaction
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRemoteListenerQueue.acquire();
    int _argIndex = 1;
    // Binding happens before the transaction opens; a later acquire reuses this statement and
    // binds its own value at index 1 again.
    _stmt.bindLong(_argIndex, gatewayClientId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteRemoteListenerQueue.release(_stmt);
    }
  }

  @Override
  public void delete(final long id) {
    __db.assertNotSuspendingTransaction();
    // Same acquire, bind, transact and release sequence as the gateway-client delete, keyed on the
    // row id instead.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public RemoteListenersQueues fetch(final long id) {
    final String _sql = "SELECT * FROM RemoteListenersQueues WHERE id = ?";
    // Takes a pooled query with one argument slot; the finally block gives it back together with
    // the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name, so the mapping does not depend on the column order of
      // SELECT *; a missing column throws instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRemoteListenerId = CursorUtil.getColumnIndexOrThrow(_cursor, "gatewayClientId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfBinding1Name = CursorUtil.getColumnIndexOrThrow(_cursor, "binding1Name");
      final int _cursorIndexOfBinding2Name = CursorUtil.getColumnIndexOrThrow(_cursor, "binding2Name");
      final RemoteListenersQueues _result;
      // Only the first row is mapped; when no row matches, the method returns null rather than an
      // empty object.
      if(_cursor.moveToFirst()) {
        _result = new RemoteListenersQueues();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setGatewayClientId(_cursor.getLong(_cursorIndexOfRemoteListenerId));
        // A NULL cell is copied as a null field, which keeps the null or non-null shape the insert
        // and update binders expect.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.setName(null);
        } else {
          _result.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfBinding1Name)) {
          _result.setBinding1Name(null);
        } else {
          _result.setBinding1Name(_cursor.getString(_cursorIndexOfBinding1Name));
        }
        if (_cursor.isNull(_cursorIndexOfBinding2Name)) {
          _result.setBinding2Name(null);
        } else {
          _result.setBinding2Name(_cursor.getString(_cursorIndexOfBinding2Name));
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, on success and on exception alike.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<RemoteListenersQueues> fetchLiveData(final long id) {
    // The query is bound once here and reused every time the LiveData recomputes, so the id cannot
    // change afterwards.
    final String _sql = "SELECT * FROM RemoteListenersQueues WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Watches only the RemoteListenersQueues table; false means the callable runs without a
    // wrapping transaction, and a write to that table triggers a fresh query while the LiveData is
    // observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"RemoteListenersQueues"}, false, new Callable<RemoteListenersQueues>() {
      @Override
      public RemoteListenersQueues call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRemoteListenerId = CursorUtil.getColumnIndexOrThrow(_cursor, "gatewayClientId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfBinding1Name = CursorUtil.getColumnIndexOrThrow(_cursor, "binding1Name");
          final int _cursorIndexOfBinding2Name = CursorUtil.getColumnIndexOrThrow(_cursor, "binding2Name");
          final RemoteListenersQueues _result;
          if(_cursor.moveToFirst()) {
            _result = new RemoteListenersQueues();
            _result.setId(_cursor.getLong(_cursorIndexOfId));
            _result.setGatewayClientId(_cursor.getLong(_cursorIndexOfRemoteListenerId));
            if (_cursor.isNull(_cursorIndexOfName)) {
              _result.setName(null);
            } else {
              _result.setName(_cursor.getString(_cursorIndexOfName));
            }
            if (_cursor.isNull(_cursorIndexOfBinding1Name)) {
              _result.setBinding1Name(null);
            } else {
              _result.setBinding1Name(_cursor.getString(_cursorIndexOfBinding1Name));
            }
            if (_cursor.isNull(_cursorIndexOfBinding2Name)) {
              _result.setBinding2Name(null);
            } else {
              _result.setBinding2Name(_cursor.getString(_cursorIndexOfBinding2Name));
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the query must stay alive for later
          // recomputations.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned only when this callable is garbage collected, because the
        // LiveData may rerun it at any point before then.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<RemoteListenersQueues>> fetchRemoteListenerQueue(
      final long gatewayClientId) {
    // Selects every queue of one gateway client; the result is bound once and tracked just like
    // fetchLiveData.
    final String _sql = "SELECT * FROM RemoteListenersQueues WHERE gatewayClientId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gatewayClientId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"RemoteListenersQueues"}, false, new Callable<List<RemoteListenersQueues>>() {
      @Override
      public List<RemoteListenersQueues> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRemoteListenerId = CursorUtil.getColumnIndexOrThrow(_cursor, "gatewayClientId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfBinding1Name = CursorUtil.getColumnIndexOrThrow(_cursor, "binding1Name");
          final int _cursorIndexOfBinding2Name = CursorUtil.getColumnIndexOrThrow(_cursor, "binding2Name");
          // The list's capacity is set to the row count, so no matching rows give an empty list
          // and never null.
          final List<RemoteListenersQueues> _result = new ArrayList<RemoteListenersQueues>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once, in
          // the order the query returns them.
          while(_cursor.moveToNext()) {
            final RemoteListenersQueues _item;
            _item = new RemoteListenersQueues();
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _item.setGatewayClientId(_cursor.getLong(_cursorIndexOfRemoteListenerId));
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.setName(null);
            } else {
              _item.setName(_cursor.getString(_cursorIndexOfName));
            }
            if (_cursor.isNull(_cursorIndexOfBinding1Name)) {
              _item.setBinding1Name(null);
            } else {
              _item.setBinding1Name(_cursor.getString(_cursorIndexOfBinding1Name));
            }
            if (_cursor.isNull(_cursorIndexOfBinding2Name)) {
              _item.setBinding2Name(null);
            } else {
              _item.setBinding2Name(_cursor.getString(_cursorIndexOfBinding2Name));
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<RemoteListenersQueues> fetchRemoteListenersQueues(final long gatewayClientId) {
    // Blocking counterpart of fetchRemoteListenerQueue: same query and row mapping, but the query
    // is released as soon as the list is built.
    final String _sql = "SELECT * FROM RemoteListenersQueues WHERE gatewayClientId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gatewayClientId);
    // Checked after binding but before touching the database, matching the other synchronous
    // methods.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRemoteListenerId = CursorUtil.getColumnIndexOrThrow(_cursor, "gatewayClientId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfBinding1Name = CursorUtil.getColumnIndexOrThrow(_cursor, "binding1Name");
      final int _cursorIndexOfBinding2Name = CursorUtil.getColumnIndexOrThrow(_cursor, "binding2Name");
      final List<RemoteListenersQueues> _result = new ArrayList<RemoteListenersQueues>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RemoteListenersQueues _item;
        _item = new RemoteListenersQueues();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setGatewayClientId(_cursor.getLong(_cursorIndexOfRemoteListenerId));
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.setName(null);
        } else {
          _item.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfBinding1Name)) {
          _item.setBinding1Name(null);
        } else {
          _item.setBinding1Name(_cursor.getString(_cursorIndexOfBinding1Name));
        }
        if (_cursor.isNull(_cursorIndexOfBinding2Name)) {
          _item.setBinding2Name(null);
        } else {
          _item.setBinding2Name(_cursor.getString(_cursorIndexOfBinding2Name));
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Room's hook for listing the type converters this DAO needs; every column here is a plain long
  // or string, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
