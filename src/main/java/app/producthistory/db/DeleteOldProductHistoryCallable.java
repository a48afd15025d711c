package app.producthistory.db;

import F3.p_2;
import F3.u_2;

import M3.f_2;

import java.util.concurrent.Callable;

public final class DeleteOldProductHistoryCallable implements Callable {
    public final ProductHistoryDaoImpl dao;

    public DeleteOldProductHistoryCallable(ProductHistoryDaoImpl productHistoryDaoImpl) {
        this.dao = productHistoryDaoImpl;
    }

    @Override
    public final Object call() {
        ProductHistoryDaoImpl productHistoryDaoImpl = this.dao;
        u_2 sharedStatement = productHistoryDaoImpl.deleteOldStatement;
        p_2 supportDatabase = productHistoryDaoImpl.database;
        f_2 acquire = sharedStatement.a();
        // keep only the 30 most recent entries
        acquire.q0(1, 30);
        // The outer finally always passes the acquired statement back to sharedStatement.d, even
        // if execution throws.
        try {
            supportDatabase.c();
            try {
                acquire.u();
                // o() runs only after u() returns; j() runs either way.
                supportDatabase.o();
                return null;
            } finally {
                supportDatabase.j();
            }
        } finally {
            sharedStatement.d(acquire);
        }
    }
}
