/*
 * Deletes every product history row inside a transaction when call() runs, borrowing the DAO's
 * shared clear statement and returning null on success.
 */
package app.producthistory.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class ClearProductHistoryCallable implements Callable {
    public final ProductHistoryDaoImpl dao;

    public ClearProductHistoryCallable(ProductHistoryDaoImpl productHistoryDaoImpl) {
        this.dao = productHistoryDaoImpl;
    }

    @Override
    public final Object call() {
        ProductHistoryDaoImpl productHistoryDaoImpl = this.dao;
        SharedSQLiteStatement sharedStatement = productHistoryDaoImpl.clearStatement;
        RoomDatabase supportDatabase = productHistoryDaoImpl.database;
        SupportSQLiteStatement acquire = sharedStatement.acquire();
        // The outer finally hands the statement back via release(), whether execution succeeds or
        // throws.
        try {
            // setTransactionSuccessful is reached only if executeUpdateDelete returns, so a thrown
            // error makes endTransaction roll the delete back.
            supportDatabase.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                supportDatabase.setTransactionSuccessful();
                // Returning null is enough because Completable.fromCallable ignores the value and
                // only signals completion or the thrown error.
                return null;
            } finally {
                supportDatabase.endTransaction();
            }
        } finally {
            sharedStatement.release(acquire);
        }
    }
}
