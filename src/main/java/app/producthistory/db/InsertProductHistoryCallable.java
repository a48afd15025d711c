package app.producthistory.db;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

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
            productHistoryDaoImpl.upsertAdapter.upsert(this.dto);
            supportDatabase.setTransactionSuccessful();
            return null;
        } finally {
            supportDatabase.endTransaction();
        }
    }
}
