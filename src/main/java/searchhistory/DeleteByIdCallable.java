package searchhistory;

import F3.p_2;
import F3.u_2;

import M3.f_2;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteByIdCallable implements Callable<Unit> {
    public final int id;
    public final SearchHistoryDaoImpl dao;

    public DeleteByIdCallable(SearchHistoryDaoImpl dao, int id) {
        this.dao = dao;
        this.id = id;
    }

    @Override
    public Unit call() throws Exception {
        final u_2 _stmt = this.dao.deleteByIdQuery;
        final p_2 _db = this.dao.db;
        final f_2 _stmtField = _stmt.a();
        // Binding happens before the try, so if it throws, d() is not called for this statement.
        _stmtField.q0(1, this.id);
        try {
            _db.c();
            try {
                _stmtField.u();
                _db.o();
            } finally {
                _db.j();
            }
        } finally {
            // Hands the statement back whether or not the delete succeeded, after j() has run.
            _stmt.d(_stmtField);
        }
        return null;
    }
}
