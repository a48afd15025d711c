package searchhistory;

import F3.p_2;
import F3.u_2;

import M3.f_2;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ClearSearchHistoryCallable implements Callable<Unit> {
    public final SearchHistoryDaoImpl dao;

    public ClearSearchHistoryCallable(SearchHistoryDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public Unit call() throws Exception {
        final u_2 _stmt = this.dao.deleteAllQuery;
        final p_2 _db = this.dao.db;
        // There are no parameters to bind; the statement deletes every search history row.
        final f_2 _stmtField = _stmt.a();
        try {
            _db.c();
            try {
                _stmtField.u();
                _db.o();
            } finally {
                _db.j();
            }
        } finally {
            // Runs after j(), whether or not the delete threw.
            _stmt.d(_stmtField);
        }
        return null;
    }
}
