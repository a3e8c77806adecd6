/*
 * Stores DeviceAlert records in a Room-managed SQLite table and reads them back, either once or as
 * a stream that updates on change. Writes go through one insertion adapter that binds each alert
 * to a 17-column INSERT OR REPLACE, flattening the optional CallToAction into two columns and the
 * enums into their constant names. Reads map each row back by column name and undo those
 * conversions, with paired helpers turning Severity and State into text and back. Each of the
 * three mutating methods runs inside its own transaction on the shared RoomDatabase, and pooled
 * statements are handed back in finally blocks, except the streaming query's, which is released in
 * finalize.
 */
package com.brasaren.smartwater.base.data.local;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brasaren.smartwater.base.data.model.CallToAction;
import com.brasaren.smartwater.base.data.model.DeviceAlert;
import com.brasaren.smartwater.base.data.model.Severity;
import com.brasaren.smartwater.base.data.model.State;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceAlertDao_Impl implements DeviceAlertDao {
  // Database through which every method here opens transactions and runs queries; the adapter and
  // the shared statement are built against it too.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insertAll call, so the INSERT text and its
  // binding logic live in one place.
  private final EntityInsertionAdapter<DeviceAlert> __insertionAdapterOfDeviceAlert;

  // Reusable DELETE statement; each acquire() must be matched by release(), as deleteAll does in
  // its outer finally.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DeviceAlertDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Binding is by position, so the column order in createQuery and the indexes 1 to 17 in bind
    // must stay aligned whenever a field is added, removed or moved.
    this.__insertionAdapterOfDeviceAlert = new EntityInsertionAdapter<DeviceAlert>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE makes an alert whose key already exists overwrite the stored row instead of
        // failing the batch; call_to_action_text and uri hold the two fields of the embedded
        // CallToAction.
        return "INSERT OR REPLACE INTO `DeviceAlert` (`id`,`duid`,`time`,`severity`,`nickname`,`state`,`text`,`title`,`location`,`troubleshootingUri`,`dismiss`,`silence`,`alertDeviceType`,`hasActiveAlert`,`eventId`,`call_to_action_text`,`uri`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Runs once for each alert in the list given to insertAll, filling all 17 placeholders of
      // the shared statement for that alert.
      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final DeviceAlert entity) {
        // Each nullable field is checked first and written as SQL NULL when absent; the same
        // pattern repeats for every nullable column below.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getDuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDuid());
        }
        if (entity.getTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTime());
        }
        // Severity is bound without a null check, so every alert must carry one; a null Severity
        // makes the switch in __Severity_enumToString throw NullPointerException and aborts the
        // insert.
        statement.bindString(4, __Severity_enumToString(entity.getSeverity()));
        if (entity.getNickname() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getNickname());
        }
        // Unlike Severity, State may be null; when present it is stored as its exact constant
        // name, e.g. State.ACTIVE_LACK_RACK_SUPPRESSED becomes the text
        // ACTIVE_LACK_RACK_SUPPRESSED.
        if (entity.getState() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, __State_enumToString(entity.getState()));
        }
        if (entity.getText() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getText());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getTitle());
        }
        if (entity.getLocation() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getLocation());
        }
        if (entity.getTroubleshootingUri() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getTroubleshootingUri());
        }
        // Booleans are stored as 1 or 0; the readers turn any nonzero value back into true, so
        // dismiss=true is written as 1 and read back as true.
        statement.bindLong(11, entity.getDismiss() ? 1L : 0L);
        statement.bindLong(12, entity.getSilence() ? 1L : 0L);
        if (entity.getAlertDeviceType() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getAlertDeviceType());
        }
        statement.bindLong(14, entity.getHasActiveAlert() ? 1L : 0L);
        // eventId is a nullable Integer, widened to long for binding and read back later with
        // getInt.
        if (entity.getEventId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getEventId());
        }
        // The CallToAction has no table of its own: its text and uri go into columns 16 and 17,
        // and an alert without one writes NULL to both.
        final CallToAction _tmpCallToAction = entity.getCallToAction();
        if (_tmpCallToAction != null) {
          if (_tmpCallToAction.getText() == null) {
            statement.bindNull(16);
          } else {
            statement.bindString(16, _tmpCallToAction.getText());
          }
          if (_tmpCallToAction.getUri() == null) {
            statement.bindNull(17);
          } else {
            statement.bindString(17, _tmpCallToAction.getUri());
          }
        } else {
          // Both columns NULL is how the readers recognise a missing CallToAction, so a
          // CallToAction whose text and uri are both null comes back as null rather than as an
          // object with two null fields.
          statement.bindNull(16);
          statement.bindNull(17);
        }
      }
    };
    // Holds the SQL for deleteAll; the statement can be reused across calls as long as each user
    // releases it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DeviceAlert";
        return _query;
      }
    };
  }

  // Writes the whole list in one transaction, so either every alert is stored or, if binding or
  // the insert throws, none are; an empty list commits a transaction that changes nothing.
  @Override
  public void insertAll(final List<DeviceAlert> deviceAlerts) {
    // Throws if the calling thread is inside a suspending Room transaction, where a blocking call
    // like this one is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceAlert.insert(deviceAlerts);
      // Marking success before endTransaction is what commits; if the insert throws, this line is
      // skipped and endTransaction rolls the batch back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the interface's default reset logic inside one transaction, so everything it does to the
  // table commits or rolls back together; any transactions it opens through this DAO's own methods
  // nest inside this one.
  @Override
  public void reset(final List<DeviceAlert> alerts) {
    __db.beginTransaction();
    try {
      // Passing this lets the delegated logic call back into this implementation's methods.
      DeviceAlertDao.DefaultImpls.reset(this, alerts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the DeviceAlert table in its own transaction using the shared DELETE statement.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction starts so that the outer finally can hand it back even when
    // beginTransaction or the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // The count of deleted rows that this call returns is not used.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Loads every row synchronously and maps each one to a DeviceAlert; an empty table yields an
  // empty list, never null.
  @Override
  public List<DeviceAlert> getAll() {
    final String _sql = "SELECT * FROM DeviceAlert";
    // Pooled query with zero bind arguments; it goes back to the pool in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once per query rather than once per row, and a missing
      // column throws here before any row is read; the index for call_to_action_text is named
      // _Text_1 to keep it apart from the alert's own text column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDuid = CursorUtil.getColumnIndexOrThrow(_cursor, "duid");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfSeverity = CursorUtil.getColumnIndexOrThrow(_cursor, "severity");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfTroubleshootingUri = CursorUtil.getColumnIndexOrThrow(_cursor, "troubleshootingUri");
      final int _cursorIndexOfDismiss = CursorUtil.getColumnIndexOrThrow(_cursor, "dismiss");
      final int _cursorIndexOfSilence = CursorUtil.getColumnIndexOrThrow(_cursor, "silence");
      final int _cursorIndexOfAlertDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "alertDeviceType");
      final int _cursorIndexOfHasActiveAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "hasActiveAlert");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      final int _cursorIndexOfText_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "call_to_action_text");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      // Sized to the row count up front, e.g. a table of 12 rows allocates room for 12 alerts.
      final List<DeviceAlert> _result = new ArrayList<DeviceAlert>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DeviceAlert _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpDuid;
        if (_cursor.isNull(_cursorIndexOfDuid)) {
          _tmpDuid = null;
        } else {
          _tmpDuid = _cursor.getString(_cursorIndexOfDuid);
        }
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        final Severity _tmpSeverity;
        // Read without an isNull check, so the column must hold one of the four names handled by
        // __Severity_stringToEnum; any other value throws and abandons the whole read.
        _tmpSeverity = __Severity_stringToEnum(_cursor.getString(_cursorIndexOfSeverity));
        final String _tmpNickname;
        if (_cursor.isNull(_cursorIndexOfNickname)) {
          _tmpNickname = null;
        } else {
          _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        }
        final State _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          // The conversion runs only for non-null text; a NULL state column becomes a null State
          // without reaching the helper.
          _tmpState = __State_stringToEnum(_cursor.getString(_cursorIndexOfState));
        }
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        final String _tmpTroubleshootingUri;
        if (_cursor.isNull(_cursorIndexOfTroubleshootingUri)) {
          _tmpTroubleshootingUri = null;
        } else {
          _tmpTroubleshootingUri = _cursor.getString(_cursorIndexOfTroubleshootingUri);
        }
        // 0 maps to false and any other integer to true; the same rule holds for silence and
        // hasActiveAlert below.
        final boolean _tmpDismiss;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDismiss);
        _tmpDismiss = _tmp != 0;
        final boolean _tmpSilence;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSilence);
        _tmpSilence = _tmp_1 != 0;
        final String _tmpAlertDeviceType;
        if (_cursor.isNull(_cursorIndexOfAlertDeviceType)) {
          _tmpAlertDeviceType = null;
        } else {
          _tmpAlertDeviceType = _cursor.getString(_cursorIndexOfAlertDeviceType);
        }
        final boolean _tmpHasActiveAlert;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasActiveAlert);
        _tmpHasActiveAlert = _tmp_2 != 0;
        final Integer _tmpEventId;
        if (_cursor.isNull(_cursorIndexOfEventId)) {
          _tmpEventId = null;
        } else {
          _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
        }
        final CallToAction _tmpCallToAction;
        // A CallToAction is rebuilt when at least one of its two columns is non-null: text Retry
        // with a NULL uri gives CallToAction("Retry", null), while two NULLs give no CallToAction
        // at all.
        if (_cursor.isNull(_cursorIndexOfText_1) && _cursor.isNull(_cursorIndexOfUri)) {
          _tmpCallToAction = null;
        } else {
          final String _tmpText_1;
          if (_cursor.isNull(_cursorIndexOfText_1)) {
            _tmpText_1 = null;
          } else {
            _tmpText_1 = _cursor.getString(_cursorIndexOfText_1);
          }
          final String _tmpUri;
          if (_cursor.isNull(_cursorIndexOfUri)) {
            _tmpUri = null;
          } else {
            _tmpUri = _cursor.getString(_cursorIndexOfUri);
          }
          _tmpCallToAction = new CallToAction(_tmpText_1,_tmpUri);
        }
        // The constructor order differs from the column order: callToAction comes right after
        // location and before troubleshootingUri, so arguments must keep this order when fields
        // change.
        _item = new DeviceAlert(_tmpId,_tmpDuid,_tmpTime,_tmpSeverity,_tmpNickname,_tmpState,_tmpText,_tmpTitle,_tmpLocation,_tmpCallToAction,_tmpTroubleshootingUri,_tmpDismiss,_tmpSilence,_tmpAlertDeviceType,_tmpHasActiveAlert,_tmpEventId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when a conversion throws partway
      // through the rows.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a Flow that runs the same SELECT and emits a fresh list each time Room reports the
  // DeviceAlert table as changed, so writes made through insertAll, reset or deleteAll reach
  // collectors without polling.
  @Override
  public Flow<List<DeviceAlert>> observeDeviceAlerts() {
    final String _sql = "SELECT * FROM DeviceAlert";
    // Acquired once when the Flow is built and reused for every emission, which is why it is
    // released in finalize below rather than after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument runs the query outside a transaction; the table-name array is what Room
    // watches for changes, so a query reading other tables would have to list them here too.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"DeviceAlert"}, new Callable<List<DeviceAlert>>() {
      @Override
      public List<DeviceAlert> call() throws Exception {
        // Runs again for every change notification; the mapping below repeats getAll step for
        // step, so any change to one must be made to the other.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDuid = CursorUtil.getColumnIndexOrThrow(_cursor, "duid");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfSeverity = CursorUtil.getColumnIndexOrThrow(_cursor, "severity");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfTroubleshootingUri = CursorUtil.getColumnIndexOrThrow(_cursor, "troubleshootingUri");
          final int _cursorIndexOfDismiss = CursorUtil.getColumnIndexOrThrow(_cursor, "dismiss");
          final int _cursorIndexOfSilence = CursorUtil.getColumnIndexOrThrow(_cursor, "silence");
          final int _cursorIndexOfAlertDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "alertDeviceType");
          final int _cursorIndexOfHasActiveAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "hasActiveAlert");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfText_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "call_to_action_text");
          final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
          // Each run builds a new list, so lists already emitted to collectors are not changed by
          // later runs.
          final List<DeviceAlert> _result = new ArrayList<DeviceAlert>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DeviceAlert _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpDuid;
            if (_cursor.isNull(_cursorIndexOfDuid)) {
              _tmpDuid = null;
            } else {
              _tmpDuid = _cursor.getString(_cursorIndexOfDuid);
            }
            final String _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getString(_cursorIndexOfTime);
            }
            final Severity _tmpSeverity;
            _tmpSeverity = __Severity_stringToEnum(_cursor.getString(_cursorIndexOfSeverity));
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final State _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = __State_stringToEnum(_cursor.getString(_cursorIndexOfState));
            }
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            final String _tmpTroubleshootingUri;
            if (_cursor.isNull(_cursorIndexOfTroubleshootingUri)) {
              _tmpTroubleshootingUri = null;
            } else {
              _tmpTroubleshootingUri = _cursor.getString(_cursorIndexOfTroubleshootingUri);
            }
            final boolean _tmpDismiss;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDismiss);
            _tmpDismiss = _tmp != 0;
            final boolean _tmpSilence;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSilence);
            _tmpSilence = _tmp_1 != 0;
            final String _tmpAlertDeviceType;
            if (_cursor.isNull(_cursorIndexOfAlertDeviceType)) {
              _tmpAlertDeviceType = null;
            } else {
              _tmpAlertDeviceType = _cursor.getString(_cursorIndexOfAlertDeviceType);
            }
            final boolean _tmpHasActiveAlert;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasActiveAlert);
            _tmpHasActiveAlert = _tmp_2 != 0;
            final Integer _tmpEventId;
            if (_cursor.isNull(_cursorIndexOfEventId)) {
              _tmpEventId = null;
            } else {
              _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
            }
            final CallToAction _tmpCallToAction;
            // Same rule as in getAll: two NULL columns mean no CallToAction, otherwise one is
            // built even if only one field is set.
            if (_cursor.isNull(_cursorIndexOfText_1) && _cursor.isNull(_cursorIndexOfUri)) {
              _tmpCallToAction = null;
            } else {
              final String _tmpText_1;
              if (_cursor.isNull(_cursorIndexOfText_1)) {
                _tmpText_1 = null;
              } else {
                _tmpText_1 = _cursor.getString(_cursorIndexOfText_1);
              }
              final String _tmpUri;
              if (_cursor.isNull(_cursorIndexOfUri)) {
                _tmpUri = null;
              } else {
                _tmpUri = _cursor.getString(_cursorIndexOfUri);
              }
              _tmpCallToAction = new CallToAction(_tmpText_1,_tmpUri);
            }
            // Same argument order as in getAll, with callToAction placed before
            // troubleshootingUri.
            _item = new DeviceAlert(_tmpId,_tmpDuid,_tmpTime,_tmpSeverity,_tmpNickname,_tmpState,_tmpText,_tmpTitle,_tmpLocation,_tmpCallToAction,_tmpTroubleshootingUri,_tmpDismiss,_tmpSilence,_tmpAlertDeviceType,_tmpHasActiveAlert,_tmpEventId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the query stays acquired for later
          // emissions.
          _cursor.close();
        }
      }

      // Hands the shared query back to the pool only when the callable is garbage-collected, i.e.
      // once nothing references the Flow built here.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Empty because the enums are converted by the private switch helpers below rather than by
  // registered type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Stores each Severity as its exact constant name, e.g. Severity.WARNING becomes WARNING;
  // __Severity_stringToEnum is its inverse, so a new constant needs a case in both helpers or
  // writing or reading it throws.
  private String __Severity_enumToString(final Severity _value) {
    switch (_value) {
      case CRITICAL: return "CRITICAL";
      case WARNING: return "WARNING";
      case INFO: return "INFO";
      case ERROR: return "ERROR";
      // Reached only by a Severity constant with no case above; the insert then fails with
      // IllegalArgumentException.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Maps each of the 16 State constants to its own name, one case for each combination of ACTIVE
  // or INACTIVE, LACK or UNLACK, RACK or UNRACK and SUPPRESSED or UNSUPPRESSED; it must stay in
  // step with __State_stringToEnum.
  private String __State_enumToString(final State _value) {
    switch (_value) {
      case INACTIVE_UNLACK_UNRACK_UNSUPPRESSED: return "INACTIVE_UNLACK_UNRACK_UNSUPPRESSED";
      case ACTIVE_UNLACK_UNRACK_UNSUPPRESSED: return "ACTIVE_UNLACK_UNRACK_UNSUPPRESSED";
      case INACTIVE_LACK_UNRACK_UNSUPPRESSED: return "INACTIVE_LACK_UNRACK_UNSUPPRESSED";
      case ACTIVE_LACK_UNRACK_UNSUPPRESSED: return "ACTIVE_LACK_UNRACK_UNSUPPRESSED";
      case INACTIVE_UNLACK_RACK_UNSUPPRESSED: return "INACTIVE_UNLACK_RACK_UNSUPPRESSED";
      case ACTIVE_UNLACK_RACK_UNSUPPRESSED: return "ACTIVE_UNLACK_RACK_UNSUPPRESSED";
      case INACTIVE_LACK_RACK_UNSUPPRESSED: return "INACTIVE_LACK_RACK_UNSUPPRESSED";
      case ACTIVE_LACK_RACK_UNSUPPRESSED: return "ACTIVE_LACK_RACK_UNSUPPRESSED";
      case INACTIVE_UNLACK_UNRACK_SUPPRESSED: return "INACTIVE_UNLACK_UNRACK_SUPPRESSED";
      case ACTIVE_UNLACK_UNRACK_SUPPRESSED: return "ACTIVE_UNLACK_UNRACK_SUPPRESSED";
      case INACTIVE_LACK_UNRACK_SUPPRESSED: return "INACTIVE_LACK_UNRACK_SUPPRESSED";
      case ACTIVE_LACK_UNRACK_SUPPRESSED: return "ACTIVE_LACK_UNRACK_SUPPRESSED";
      case INACTIVE_UNLACK_RACK_SUPPRESSED: return "INACTIVE_UNLACK_RACK_SUPPRESSED";
      case ACTIVE_UNLACK_RACK_SUPPRESSED: return "ACTIVE_UNLACK_RACK_SUPPRESSED";
      case INACTIVE_LACK_RACK_SUPPRESSED: return "INACTIVE_LACK_RACK_SUPPRESSED";
      case ACTIVE_LACK_RACK_SUPPRESSED: return "ACTIVE_LACK_RACK_SUPPRESSED";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Inverse of __Severity_enumToString; matching is case-sensitive, so stored text warning throws
  // IllegalArgumentException instead of mapping to Severity.WARNING.
  private Severity __Severity_stringToEnum(final String _value) {
    switch (_value) {
      case "CRITICAL": return Severity.CRITICAL;
      case "WARNING": return Severity.WARNING;
      case "INFO": return Severity.INFO;
      case "ERROR": return Severity.ERROR;
      // An unknown value here fails the whole getAll call or the current emission of
      // observeDeviceAlerts, not just the one row.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Inverse of __State_enumToString; the readers call it only for non-null text, since a NULL
  // state column has already been mapped to null.
  private State __State_stringToEnum(final String _value) {
    switch (_value) {
      case "INACTIVE_UNLACK_UNRACK_UNSUPPRESSED": return State.INACTIVE_UNLACK_UNRACK_UNSUPPRESSED;
      case "ACTIVE_UNLACK_UNRACK_UNSUPPRESSED": return State.ACTIVE_UNLACK_UNRACK_UNSUPPRESSED;
      case "INACTIVE_LACK_UNRACK_UNSUPPRESSED": return State.INACTIVE_LACK_UNRACK_UNSUPPRESSED;
      case "ACTIVE_LACK_UNRACK_UNSUPPRESSED": return State.ACTIVE_LACK_UNRACK_UNSUPPRESSED;
      case "INACTIVE_UNLACK_RACK_UNSUPPRESSED": return State.INACTIVE_UNLACK_RACK_UNSUPPRESSED;
      case "ACTIVE_UNLACK_RACK_UNSUPPRESSED": return State.ACTIVE_UNLACK_RACK_UNSUPPRESSED;
      case "INACTIVE_LACK_RACK_UNSUPPRESSED": return State.INACTIVE_LACK_RACK_UNSUPPRESSED;
      case "ACTIVE_LACK_RACK_UNSUPPRESSED": return State.ACTIVE_LACK_RACK_UNSUPPRESSED;
      case "INACTIVE_UNLACK_UNRACK_SUPPRESSED": return State.INACTIVE_UNLACK_UNRACK_SUPPRESSED;
      case "ACTIVE_UNLACK_UNRACK_SUPPRESSED": return State.ACTIVE_UNLACK_UNRACK_SUPPRESSED;
      case "INACTIVE_LACK_UNRACK_SUPPRESSED": return State.INACTIVE_LACK_UNRACK_SUPPRESSED;
      case "ACTIVE_LACK_UNRACK_SUPPRESSED": return State.ACTIVE_LACK_UNRACK_SUPPRESSED;
      case "INACTIVE_UNLACK_RACK_SUPPRESSED": return State.INACTIVE_UNLACK_RACK_SUPPRESSED;
      case "ACTIVE_UNLACK_RACK_SUPPRESSED": return State.ACTIVE_UNLACK_RACK_SUPPRESSED;
      case "INACTIVE_LACK_RACK_SUPPRESSED": return State.INACTIVE_LACK_RACK_SUPPRESSED;
      case "ACTIVE_LACK_RACK_SUPPRESSED": return State.ACTIVE_LACK_RACK_SUPPRESSED;
      // As with Severity, any stored text without an exact match among the 16 names throws and
      // ends the read.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
