/*
 * Defines the Room database for two tables, search_history and product_history, at schema version
 * 3. Room calls createOpenHelper to build the SQLite helper. Its delegate creates the tables on a
 * fresh install, runs the two listed migrations on upgrade, and then compares the live schema with
 * the expected column sets. createInvalidationTracker registers the same two table names, so
 * observers hear about writes to them. Both DAOs are built lazily on top of this database object,
 * and clearAllTables empties both tables off the main thread.
 */
package ru.galtano.mobile.model.database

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
import app.history.migrations.ProductHistoryMigration1To2
import app.history.migrations.ProductHistoryMigration2To3
import app.producthistory.db.ProductHistoryDao
import app.producthistory.db.ProductHistoryDaoImpl
import searchhistory.SearchHistoryDao
import searchhistory.SearchHistoryDaoImpl
import java.util.Collections

@Suppress("unused", "DEPRECATION", "REDUNDANT_VISIBILITY_MODIFIER")
public class GaltanoDatabase_Impl : GaltanoDatabase() {
    /**
     * Built on the first call to searchHistoryDao and reused afterwards, so every caller shares
     * one DAO bound to this database.
     */
    private val _searchHistoryDao: Lazy<SearchHistoryDao> =
        lazy {
            SearchHistoryDaoImpl(this)
        }

    /**
     * Same lazy, single-instance pattern as the search DAO, used by productHistoryDao.
     */
    private val _productHistoryDao: Lazy<ProductHistoryDao> =
        lazy {
            ProductHistoryDaoImpl(this)
        }

    protected override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
        val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
        // The empty maps mean there are no FTS shadow tables and no views. Only these two table
        // names are observed, and they must match the names in the CREATE TABLE statements below.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "search_history", "product_history")
    }

    protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val _openCallback: RoomOpenHelper =
            RoomOpenHelper(
                config,
                object : RoomOpenHelper.Delegate(3) {
                    public override fun createAllTables(db: SupportSQLiteDatabase) {
                        // The id column has no NOT NULL because INTEGER PRIMARY KEY AUTOINCREMENT
                        // lets SQLite assign it. The validation below expects notNull to be false
                        // for id to match this.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `query` TEXT NOT NULL, `date` INTEGER NOT NULL)")
                        db.execSQL("CREATE TABLE IF NOT EXISTS `product_history` (`productId` TEXT NOT NULL, `chgProductId` TEXT, `date` INTEGER NOT NULL, PRIMARY KEY(`productId`))")
                        // room_master_table holds a single row with id 42 that stores the identity
                        // hash. On later opens, RoomOpenHelper compares that stored hash with the
                        // one passed to its constructor to detect a schema mismatch.
                        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f4929bd8dbddebaa37f4df9c8b4ca3f4')")
                    }

                    public override fun dropAllTables(db: SupportSQLiteDatabase) {
                        db.execSQL("DROP TABLE IF EXISTS `search_history`")
                        db.execSQL("DROP TABLE IF EXISTS `product_history`")
                        // Registered callbacks are told about the destructive migration only after
                        // both tables have been dropped.
                        val _callbacks: List<RoomDatabase.Callback>? = this@GaltanoDatabase_Impl.mCallbacks
                        if (_callbacks != null) {
                            for (_i: Int in _callbacks.indices) {
                                _callbacks.get(_i).onDestructiveMigration(db)
                            }
                        }
                    }

                    public override fun onCreate(db: SupportSQLiteDatabase) {
                        val _callbacks: List<RoomDatabase.Callback>? = this@GaltanoDatabase_Impl.mCallbacks
                        if (_callbacks != null) {
                            for (_i: Int in _callbacks.indices) {
                                _callbacks.get(_i).onCreate(db)
                            }
                        }
                    }

                    public override fun onOpen(db: SupportSQLiteDatabase) {
                        // The connection is stored first, and the invalidation tracker is set up
                        // on it before any user onOpen callback runs.
                        mDatabase = db
                        this@GaltanoDatabase_Impl.internalInitInvalidationTracker(db)
                        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
                        if (_callbacks != null) {
                            for (_i: Int in _callbacks.indices) {
                                _callbacks.get(_i).onOpen(db)
                            }
                        }
                    }

                    public override fun onPreMigrate(db: SupportSQLiteDatabase) {
                        // Removes any FTS sync triggers before migration SQL runs. This schema
                        // declares no FTS tables.
                        dropFtsSyncTriggers(db)
                    }

                    // Builds the expected shape of each table and compares it with TableInfo.read
                    // from the device. The first mismatch returns failure with an Expected/Found
                    // message naming the entity, and Room then refuses to open the database.
                    public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                        val _columnsSearchHistory: MutableMap<String, TableInfo.Column> =
                            HashMap<String, TableInfo.Column>(3)
                        // The arguments are name, SQL type, notNull, primary key position (1 for
                        // the sole key column, 0 for the others), default value and the source of
                        // the definition.
                        _columnsSearchHistory.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, 1))
                        _columnsSearchHistory.put("query", TableInfo.Column("query", "TEXT", true, 0, null, 1))
                        _columnsSearchHistory.put("date", TableInfo.Column("date", "INTEGER", true, 0, null, 1))
                        val _foreignKeysSearchHistory: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                        val _indicesSearchHistory: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                        val _infoSearchHistory: TableInfo =
                            TableInfo("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory)
                        val _existingSearchHistory: TableInfo =
                            TableInfo.read(db, "search_history")
                        if (!_infoSearchHistory.equals(_existingSearchHistory)) {
                            return RoomOpenHelper.ValidationResult(false, "search_history(ru.galtano.mobile.model.database.searchhistory.SearchHistoryDto).\n" + " Expected:\n" + _infoSearchHistory + "\n" + " Found:\n" + _existingSearchHistory)
                        }
                        val _columnsProductHistory: MutableMap<String, TableInfo.Column> =
                            HashMap<String, TableInfo.Column>(3)
                        // productId is both NOT NULL and the primary key, so the table holds at
                        // most one row per product. chgProductId is the only nullable column in
                        // this table.
                        _columnsProductHistory.put("productId", TableInfo.Column("productId", "TEXT", true, 1, null, 1))
                        _columnsProductHistory.put("chgProductId", TableInfo.Column("chgProductId", "TEXT", false, 0, null, 1))
                        _columnsProductHistory.put("date", TableInfo.Column("date", "INTEGER", true, 0, null, 1))
                        val _foreignKeysProductHistory: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                        val _indicesProductHistory: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                        val _infoProductHistory: TableInfo =
                            TableInfo("product_history", _columnsProductHistory, _foreignKeysProductHistory, _indicesProductHistory)
                        val _existingProductHistory: TableInfo =
                            TableInfo.read(db, "product_history")
                        if (!_infoProductHistory.equals(_existingProductHistory)) {
                            return RoomOpenHelper.ValidationResult(false, "product_history(ru.galtano.mobile.model.database.producthistory.ProductHistoryDto).\n" + " Expected:\n" + _infoProductHistory + "\n" + " Found:\n" + _existingProductHistory)
                        }
                        return RoomOpenHelper.ValidationResult(true, null)
                    }
                },
                "f4929bd8dbddebaa37f4df9c8b4ca3f4",
                "0d168007e1e29cf748c68d7985d57f0a",
            )
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
            SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openCallback)
                .build()
        // The factory from the configuration chooses the SQLite implementation, and config.name
        // selects which database the helper opens.
        val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
        return _helper
    }

    public override fun getAutoMigrations(
        map: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>,
    ): List<Migration> {
        val _autoMigrations: MutableList<Migration> = ArrayList<Migration>()
        // The steps chain from 1 to 2 and from 2 to 3, so a version 1 database reaches the
        // delegate's version 3 in two migrations.
        _autoMigrations.add(ProductHistoryMigration1To2(1, 2))
        _autoMigrations.add(ProductHistoryMigration2To3(2, 3))
        return _autoMigrations
    }

    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        // No AutoMigrationSpec classes are required, so the set is returned empty.
        val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
        // Each DAO maps to an empty list, meaning neither DAO requires a type converter.
        _typeConvertersMap.put(SearchHistoryDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(ProductHistoryDao::class.java, Collections.emptyList())
        return _typeConvertersMap
    }

    public override fun clearAllTables() {
        // Fails when called on the main thread, because the deletes and the VACUUM below block.
        super.assertNotMainThread()
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            // Both DELETE statements commit together or not at all.
            super.beginTransaction()
            _db.execSQL("DELETE FROM `search_history`")
            _db.execSQL("DELETE FROM `product_history`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // The full WAL checkpoint moves logged pages into the main file so that VACUUM can
            // reclaim their space. VACUUM runs only when no outer transaction is still open,
            // because SQLite rejects VACUUM inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * Reading .value builds the DAO on the first call and returns the same instance on later
     * calls.
     */
    public override fun searchHistoryDao(): SearchHistoryDao = _searchHistoryDao.value

    public override fun productHistoryDao(): ProductHistoryDao = _productHistoryDao.value
}
