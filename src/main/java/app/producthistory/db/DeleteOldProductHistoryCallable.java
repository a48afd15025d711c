/*
 * Trims product history to the newest rows inside a transaction when call() runs, using the DAO's
 * shared delete-old statement with a limit of 30.
 */
package app.producthistory.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteOldProductHistoryCallable implements Callable {
    public final ProductHistoryDaoImpl dao;

    public DeleteOldProductHistoryCallable(ProductHistoryDaoImpl productHistoryDaoImpl) {
        this.dao = productHistoryDaoImpl;
    }

    @Override
    public final Object call() {
        ProductHistoryDaoImpl productHistoryDaoImpl = this.dao;
        SharedSQLiteStatement sharedStatement = productHistoryDaoImpl.deleteOldStatement;
        RoomDatabase supportDatabase = productHistoryDaoImpl.database;
        // Binding happens on the acquired statement before the transaction opens; index 1 is the
        // LIMIT placeholder in DeleteOldProductHistoryStatement.
        SupportSQLiteStatement acquire = sharedStatement.acquire();
        // keep only the 30 most recent entries
        acquire.bindLong(1, 30);
        try {
            supportDatabase.beginTransaction();
            try {
                // Example: with 45 rows of distinct productIds, the 15 with the oldest dates are
                // deleted; with 30 or fewer rows nothing is removed.
                acquire.executeUpdateDelete();
                // setTransactionSuccessful() runs only after executeUpdateDelete() returns; endTransaction() runs either way.
                supportDatabase.setTransactionSuccessful();
                return null;
            } finally {
                supportDatabase.endTransaction();
            }
        } finally {
            sharedStatement.release(acquire);
        }
    }
}
