package app.producthistory.db;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.sqlite.SQLiteConstraintException;

import java.util.concurrent.Callable;

import kotlin.text.StringsKt;

import ru.galtano.mobile.model.database.producthistory.ProductHistoryDto;

public final class InsertProductHistoryCallable implements Callable {
    public final ProductHistoryDaoImpl dao;
    public final ProductHistoryDto dto;

    public InsertProductHistoryCallable(ProductHistoryDaoImpl productHistoryDaoImpl, ProductHistoryDto productHistoryDto) {
        this.dao = productHistoryDaoImpl;
        this.dto = productHistoryDto;
    }

    @Override
    public final Object call() {
        // Tries the insert first and, on a key conflict, updates the existing row, all inside one
        // transaction.
        ProductHistoryDaoImpl productHistoryDaoImpl = this.dao;
        RoomDatabase supportDatabase = productHistoryDaoImpl.database;
        supportDatabase.beginTransaction();
        try {
            productHistoryDaoImpl.upsertAdapter.getClass();
            ProductHistoryDto obj = this.dto;
            try {
                ProductHistoryInsertAdapter productHistoryInsertAdapter = productHistoryDaoImpl.insertAdapter;
                productHistoryInsertAdapter.insert(obj);
            } catch (SQLiteConstraintException e) {
                String message = e.getMessage();
                // A constraint error without a message cannot be classified, so it is rethrown.
                if (message == null) {
                    throw e;
                }
                // only a unique/primary key conflict falls back to an update
                if (!StringsKt.contains(message, "unique", true) && !StringsKt.contains(message, "2067", false) && !StringsKt.contains(message, "1555", false)) {
                    // Any other constraint failure propagates and skips setTransactionSuccessful below.
                    throw e;
                }
                // The update runs before setTransactionSuccessful and inside the same transaction as
                // the failed insert.
                ProductHistoryUpdateAdapter productHistoryUpdateAdapter = productHistoryDaoImpl.updateAdapter;
                SupportSQLiteStatement updateStatement = productHistoryUpdateAdapter.acquire();
                try {
                    productHistoryUpdateAdapter.bind(updateStatement, obj);
                    updateStatement.executeUpdateDelete();
                } finally {
                    // The update statement is handed back even if binding or execution throws.
                    productHistoryUpdateAdapter.release(updateStatement);
                }
            }
            supportDatabase.setTransactionSuccessful();
            return null;
        } finally {
            supportDatabase.endTransaction();
        }
    }
}
