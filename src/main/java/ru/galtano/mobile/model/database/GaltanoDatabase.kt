package ru.galtano.mobile.model.database

import androidx.room.RoomDatabase
import app.producthistory.db.ProductHistoryDao
import searchhistory.SearchHistoryDao

/**
 * GaltanoDatabase_Impl supplies both DAOs. Each is created once, on first access.
 */
abstract class GaltanoDatabase : RoomDatabase() {
    abstract fun searchHistoryDao(): SearchHistoryDao

    abstract fun productHistoryDao(): ProductHistoryDao
}
