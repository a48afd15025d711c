// Stand-in for the Galvenor push and in-app messaging SDK's EventsDao_Impl: the SDK part is not in this program.
package cloud.galvenor.mobile_sdk.repository

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import cloud.galvenor.mobile_sdk.models.Event
import cloud.galvenor.mobile_sdk.models.EventType

/**
 * Keeps the galvenor_events queue through Room: insert writes an event in its own transaction,
 * leaving id to autoincrement and storing eventType as its operation text, which getAll turns back
 * with valueOf; deleteByTransactionId removes rows by transaction id.
 */
@Suppress("unused", "DEPRECATION", "REDUNDANT_VISIBILITY_MODIFIER")
public class EventsDao_Impl(private val __db: RoomDatabase) : EventsDao {
    public override fun insert(event: Event) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            val _stmt = __db.compileStatement("INSERT OR REPLACE INTO `galvenor_events` (`transactionId`,`enqueueTimestamp`,`eventType`,`body`) VALUES (?,?,?,?)")
            _stmt.bindString(1, event.transactionId)
            _stmt.bindLong(2, event.enqueueTimestamp)
            _stmt.bindString(3, event.eventType.operation)
            if (event.body == null) _stmt.bindNull(4) else _stmt.bindString(4, event.body)
            _stmt.executeInsert()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    public override fun getAll(): List<Event> {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM `galvenor_events`", 0)
        __db.assertNotSuspendingTransaction()
        val _cursor = query(__db, _statement, false, null)
        try {
            val _result = ArrayList<Event>(_cursor.count)
            while (_cursor.moveToNext()) {
                _result.add(
                    Event(
                        id = _cursor.getLong(_cursor.getColumnIndexOrThrow("id")),
                        transactionId = _cursor.getString(_cursor.getColumnIndexOrThrow("transactionId")),
                        enqueueTimestamp = _cursor.getLong(_cursor.getColumnIndexOrThrow("enqueueTimestamp")),
                        eventType = EventType.valueOf(_cursor.getString(_cursor.getColumnIndexOrThrow("eventType"))),
                        body = _cursor.getColumnIndexOrThrow("body").let { if (_cursor.isNull(it)) null else _cursor.getString(it) },
                    ),
                )
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    public override fun deleteByTransactionId(transactionId: String) {
        __db.assertNotSuspendingTransaction()
        val _stmt = __db.compileStatement("DELETE FROM `galvenor_events` WHERE `transactionId` = ?")
        _stmt.bindString(1, transactionId)
        __db.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }
}
