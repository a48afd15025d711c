// Stand-in for the Galvenor push and in-app messaging SDK's ConfigurationDao_Impl: the SDK part is not in this program.
package cloud.galvenor.mobile_sdk.repository

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import cloud.galvenor.mobile_sdk.models.Configuration
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/**
 * Reads the configuration row through Room: get runs the query once, observe wraps it in a Flow;
 * both map only the first row and give null when the table is empty.
 */
@Suppress("unused", "DEPRECATION", "REDUNDANT_VISIBILITY_MODIFIER")
public class ConfigurationDao_Impl(private val __db: RoomDatabase) : ConfigurationDao {
    public override fun get(): Configuration? {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM `configuration` LIMIT 1", 0)
        __db.assertNotSuspendingTransaction()
        val _cursor = query(__db, _statement, false, null)
        try {
            return readFirst(_cursor)
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    public override fun observe(): Flow<Configuration?> {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM `configuration` LIMIT 1", 0)
        // Emits again each time the configuration table changes.
        return CoroutinesRoom.createFlow(__db, false, arrayOf("configuration"), object : Callable<Configuration?> {
            override fun call(): Configuration? {
                val _cursor = query(__db, _statement, false, null)
                try {
                    return readFirst(_cursor)
                } finally {
                    _cursor.close()
                }
            }

            protected fun finalize() {
                _statement.release()
            }
        })
    }

    private fun readFirst(_cursor: Cursor): Configuration? =
        if (_cursor.moveToFirst()) {
            Configuration(
                configurationId = _cursor.getLong(_cursor.getColumnIndexOrThrow("configurationId")),
                domain = _cursor.getString(_cursor.getColumnIndexOrThrow("domain")),
                endpointId = _cursor.getString(_cursor.getColumnIndexOrThrow("endpointId")),
            )
        } else {
            null
        }
}
