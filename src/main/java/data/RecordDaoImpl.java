/*
 * Executes RecordDao's three statements against one RoomDatabase. The constructor builds an
 * insertion adapter and a deletion adapter that map ChartEntry fields to SQL parameters. insert
 * and delete run those adapters inside a transaction. queryRecords binds its two arguments, turns
 * each cursor row back into a ChartEntry and then releases the cursor and the statement.
 */
package data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.ChartEntry;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of RecordDao. Each call runs its statement when subscribed, on the
 * subscriber's scheduler.
 */
public final class RecordDaoImpl implements RecordDao {
  private final RoomDatabase __db;
  private final EntityInsertionAdapter<ChartEntry> __insertionAdapterOfChartEntry;
  private final EntityDeletionOrUpdateAdapter<ChartEntry> __deletionAdapterOfChartEntry;

  public RecordDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChartEntry = new EntityInsertionAdapter<ChartEntry>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next rowid; any other id
        // is inserted as given and aborts if it already exists. The columns value and time hold
        // value1 and timestamp.
        return "INSERT OR ABORT INTO `record` (`id`,`value`,`value2`,`time`,`type`,`userid`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChartEntry value) {
        // Parameter positions must follow the column list above: id, value, value2, time, type,
        // userid.
        stmt.bindLong(1, value.id);
        stmt.bindDouble(2, value.value1);
        stmt.bindDouble(3, value.value2);
        stmt.bindLong(4, value.timestamp);
        stmt.bindLong(5, value.type);
        // A null userid is bound with bindNull because bindString does not accept null.
        if (value.userid == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.userid);
        }
      }
    };
    this.__deletionAdapterOfChartEntry = new EntityDeletionOrUpdateAdapter<ChartEntry>(__db) {
      @Override
      public String createQuery() {
        // Only id identifies the row and the other fields are ignored, so an entry still at id 0
        // matches no row that this insert created.
        return "DELETE FROM `record` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChartEntry value) {
        stmt.bindLong(1, value.id);
      }
    };
  }

  @Override
  public Completable insert(final ChartEntry record) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() {
        // endTransaction in finally commits only if setTransactionSuccessful ran; an exception
        // from insert rolls back and reaches the subscriber as onError.
        __db.beginTransaction();
        try {
          __insertionAdapterOfChartEntry.insert(record);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> delete(final ChartEntry record) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() {
        __db.beginTransaction();
        try {
          // handle returns the number of rows deleted, which is 0 when no row has that id.
          int _total = __deletionAdapterOfChartEntry.handle(record);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Flowable<List<ChartEntry>> queryRecords(final String userId, final int type) {
    // fromCallable runs the query once per subscription, emits one list and completes; it does not
    // emit again when the table changes.
    return Flowable.fromCallable(new Callable<List<ChartEntry>>() {
      @Override
      public List<ChartEntry> call() {
        // 2 is the number of bind arguments; the pooled statement has to be released, which the
        // finally block below does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM record WHERE userid = ? AND type = ? ORDER BY time DESC", 2);
        // A null userId binds NULL, and userid = NULL is never true in SQL, so the result is an
        // empty list rather than the rows whose userid is null.
        if (userId == null) {
          _statement.bindNull(1);
        } else {
          _statement.bindString(1, userId);
        }
        _statement.bindLong(2, type);
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before the loop; a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfValue1 = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfValue2 = CursorUtil.getColumnIndexOrThrow(_cursor, "value2");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          // getCount sizes the list up front; rows arrive newest first because of ORDER BY time
          // DESC.
          final List<ChartEntry> _result = new ArrayList<ChartEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChartEntry _item = new ChartEntry();
            // minValue is not a column, so it stays 0 on every loaded entry.
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.value1 = _cursor.getFloat(_cursorIndexOfValue1);
            _item.value2 = _cursor.getFloat(_cursorIndexOfValue2);
            _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item.type = _cursor.getInt(_cursorIndexOfType);
            _item.userid = _cursor.isNull(_cursorIndexOfUserid) ? null : _cursor.getString(_cursorIndexOfUserid);
            _result.add(_item);
          }
          return _result;
        } finally {
          // close and release run even if mapping a row throws, which returns the statement to
          // Room's pool.
          _cursor.close();
          _statement.release();
        }
      }
    });
  }

  /**
   * No type converters are needed because every column maps to a primitive or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
