/*
 * Empties the search_history table when called. It borrows the DAO's shared delete-all statement,
 * runs it inside a transaction, hands the statement back afterwards, and returns null as its Unit
 * result.
 */
package searchhistory;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ClearSearchHistoryCallable implements Callable<Unit> {
    public final SearchHistoryDaoImpl dao;

    public ClearSearchHistoryCallable(SearchHistoryDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public Unit call() throws Exception {
        final SharedSQLiteStatement _stmt = this.dao.deleteAllQuery;
        final RoomDatabase _db = this.dao.db;
        // acquire() comes before the outer try, so release() below only ever pairs with a
        // statement that was actually obtained.
        final SupportSQLiteStatement _stmtField = _stmt.acquire();
        try {
            _db.beginTransaction();
            try {
                _stmtField.executeUpdateDelete();
                _db.setTransactionSuccessful();
            } finally {
                _db.endTransaction();
            }
        } finally {
            // Runs after endTransaction(), whether or not the delete threw.
            _stmt.release(_stmtField);
        }
        return null;
    }
}
