package app.producthistory.db;

import F3.p_2;

import M3.f_2;

import android.database.sqlite.SQLiteConstraintException;

import java.util.concurrent.Callable;

import je.o_2;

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
        // Tries the insert first and, on a key conflict, updates the existing row, all between c()
        // and j().
        ProductHistoryDaoImpl productHistoryDaoImpl = this.dao;
        p_2 supportDatabase = productHistoryDaoImpl.database;
        supportDatabase.c();
        try {
            productHistoryDaoImpl.upsertAdapter.getClass();
            ProductHistoryDto obj = this.dto;
            try {
                ProductHistoryInsertAdapter productHistoryInsertAdapter = (ProductHistoryInsertAdapter) productHistoryDaoImpl.upsertAdapter.a;
                productHistoryInsertAdapter.f(obj);
            } catch (SQLiteConstraintException e) {
                String message = e.getMessage();
                // A constraint error without a message cannot be classified, so it is rethrown.
                if (message == null) {
                    throw e;
                }
                // only a unique/primary key conflict falls back to an update
                if (!o_2.g0(message, "unique", true) && !o_2.g0(message, "2067", false) && !o_2.g0(message, "1555", false)) {
                    // Any other constraint failure propagates and skips the o() call below.
                    throw e;
                }
                // The update runs before o() and inside the same c()/j() bracket as the failed
                // insert.
                ProductHistoryUpdateAdapter productHistoryUpdateAdapter = (ProductHistoryUpdateAdapter) productHistoryDaoImpl.upsertAdapter.b;
                f_2 updateStatement = productHistoryUpdateAdapter.a();
                try {
                    productHistoryUpdateAdapter.e(updateStatement, obj);
                    updateStatement.u();
                } finally {
                    // The update statement is handed back even if binding or execution throws.
                    productHistoryUpdateAdapter.d(updateStatement);
                }
            }
            supportDatabase.o();
            return null;
        } finally {
            supportDatabase.j();
        }
    }
}
