package app.producthistory.db;

import F3.p_2;
import F3.u_2;

import M3.f_2;

import java.util.concurrent.Callable;

public final class ClearProductHistoryCallable implements Callable {
    public final ProductHistoryDaoImpl dao;

    public ClearProductHistoryCallable(ProductHistoryDaoImpl productHistoryDaoImpl) {
        this.dao = productHistoryDaoImpl;
    }

    @Override
    public final Object call() {
        // Same shape as the delete-old callable, but the DELETE has no parameter to bind.
        ProductHistoryDaoImpl productHistoryDaoImpl = this.dao;
        u_2 sharedStatement = productHistoryDaoImpl.clearStatement;
        p_2 supportDatabase = productHistoryDaoImpl.database;
        f_2 acquire = sharedStatement.a();
        // The outer finally hands the statement back via d(), whether execution succeeds or
        // throws.
        try {
            supportDatabase.c();
            try {
                acquire.u();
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
