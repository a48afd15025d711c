// Stand-in for the Galvenor push and in-app messaging SDK's GalvenorDatabase_Impl: the SDK part is not in this program.
package cloud.galvenor.mobile_sdk.repository

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.Collections

/**
 * Builds the Room database behind GalvenorDatabase at schema version 1. When the database is first
 * created, the open helper makes the configuration and galvenor_events tables and records the
 * identity hash. onValidateSchema compares both tables' columns with the expected ones and reports
 * the first mismatch, and each DAO is created lazily once and then shared. The invalidation
 * tracker covers both tables, which lets ConfigurationDao_Impl.observe emit again. clearAllTables
 * empties both tables in one transaction, then checkpoints and vacuums.
 */
@Suppress("unused", "DEPRECATION", "REDUNDANT_VISIBILITY_MODIFIER")
public class GalvenorDatabase_Impl : GalvenorDatabase() {
    private val _configurationDao: Lazy<ConfigurationDao> =
        lazy {
            ConfigurationDao_Impl(this)
        }

    private val _eventsDao: Lazy<EventsDao> =
        lazy {
            EventsDao_Impl(this)
        }

    protected override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
        val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "configuration", "galvenor_events")
    }

    protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val _openCallback: RoomOpenHelper =
            RoomOpenHelper(
                config,
                object : RoomOpenHelper.Delegate(1) {
                    public override fun createAllTables(db: SupportSQLiteDatabase) {
                        db.execSQL("CREATE TABLE IF NOT EXISTS `configuration` (`configurationId` INTEGER NOT NULL, `domain` TEXT NOT NULL, `endpointId` TEXT NOT NULL, PRIMARY KEY(`configurationId`))")
                        db.execSQL("CREATE TABLE IF NOT EXISTS `galvenor_events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `transactionId` TEXT NOT NULL, `enqueueTimestamp` INTEGER NOT NULL, `eventType` TEXT NOT NULL, `body` TEXT)")
                        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                        // This hash must equal the identity hash passed to RoomOpenHelper below.
                        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6a1c3f0e9b2d4c5e8f7a6b5c4d3e2f10')")
                    }

                    public override fun dropAllTables(db: SupportSQLiteDatabase) {
                        db.execSQL("DROP TABLE IF EXISTS `configuration`")
                        db.execSQL("DROP TABLE IF EXISTS `galvenor_events`")
                    }

                    public override fun onCreate(db: SupportSQLiteDatabase) {
                        val _callbacks: List<RoomDatabase.Callback>? = this@GalvenorDatabase_Impl.mCallbacks
                        if (_callbacks != null) {
                            for (_i: Int in _callbacks.indices) {
                                _callbacks.get(_i).onCreate(db)
                            }
                        }
                    }

                    public override fun onOpen(db: SupportSQLiteDatabase) {
                        mDatabase = db
                        this@GalvenorDatabase_Impl.internalInitInvalidationTracker(db)
                        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
                        if (_callbacks != null) {
                            for (_i: Int in _callbacks.indices) {
                                _callbacks.get(_i).onOpen(db)
                            }
                        }
                    }

                    public override fun onPreMigrate(db: SupportSQLiteDatabase) {
                        dropFtsSyncTriggers(db)
                    }

                    public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                        val _columnsConfiguration: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
                        _columnsConfiguration.put("configurationId", TableInfo.Column("configurationId", "INTEGER", true, 1, null, 1))
                        _columnsConfiguration.put("domain", TableInfo.Column("domain", "TEXT", true, 0, null, 1))
                        _columnsConfiguration.put("endpointId", TableInfo.Column("endpointId", "TEXT", true, 0, null, 1))
                        val _infoConfiguration = TableInfo("configuration", _columnsConfiguration, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
                        val _existingConfiguration: TableInfo = TableInfo.read(db, "configuration")
                        if (!_infoConfiguration.equals(_existingConfiguration)) {
                            return RoomOpenHelper.ValidationResult(false, "configuration(cloud.galvenor.mobile_sdk.models.Configuration).\n" + " Expected:\n" + _infoConfiguration + "\n" + " Found:\n" + _existingConfiguration)
                        }
                        val _columnsEvents: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
                        _columnsEvents.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, 1))
                        _columnsEvents.put("transactionId", TableInfo.Column("transactionId", "TEXT", true, 0, null, 1))
                        _columnsEvents.put("enqueueTimestamp", TableInfo.Column("enqueueTimestamp", "INTEGER", true, 0, null, 1))
                        _columnsEvents.put("eventType", TableInfo.Column("eventType", "TEXT", true, 0, null, 1))
                        _columnsEvents.put("body", TableInfo.Column("body", "TEXT", false, 0, null, 1))
                        val _infoEvents = TableInfo("galvenor_events", _columnsEvents, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
                        val _existingEvents: TableInfo = TableInfo.read(db, "galvenor_events")
                        if (!_infoEvents.equals(_existingEvents)) {
                            return RoomOpenHelper.ValidationResult(false, "galvenor_events(cloud.galvenor.mobile_sdk.models.Event).\n" + " Expected:\n" + _infoEvents + "\n" + " Found:\n" + _existingEvents)
                        }
                        return RoomOpenHelper.ValidationResult(true, null)
                    }
                },
                "6a1c3f0e9b2d4c5e8f7a6b5c4d3e2f10",
                "2b7e151628aed2a6abf7158809cf4f3c",
            )
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
            SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openCallback)
                .build()
        return config.sqliteOpenHelperFactory.create(_sqliteConfig)
    }

    public override fun clearAllTables() {
        super.assertNotMainThread()
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            _db.execSQL("DELETE FROM `configuration`")
            _db.execSQL("DELETE FROM `galvenor_events`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    public override fun getAutoMigrations(
        map: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>,
    ): List<Migration> = ArrayList<Migration>()

    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()

    public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap.put(ConfigurationDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(EventsDao::class.java, Collections.emptyList())
        return _typeConvertersMap
    }

    public override fun configurationDao(): ConfigurationDao = _configurationDao.value

    public override fun eventsDao(): EventsDao = _eventsDao.value
}
