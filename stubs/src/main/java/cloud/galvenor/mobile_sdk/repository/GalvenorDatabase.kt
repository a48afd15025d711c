// Stand-in for the Galvenor push and in-app messaging SDK's GalvenorDatabase: the SDK part is not in this program.
package cloud.galvenor.mobile_sdk.repository

import androidx.room.RoomDatabase
import androidx.room.migration.Migration

/** The SDK's local store `galvenor_db`: its settings and its queue of events not yet sent. */
abstract class GalvenorDatabase : RoomDatabase() {
    abstract fun configurationDao(): ConfigurationDao

    abstract fun eventsDao(): EventsDao

    companion object {
        /** The schema is at its first version, so there is nothing to migrate yet. */
        @JvmField
        val MIGRATIONS: Array<Migration> = emptyArray()
    }
}
