package searchhistory;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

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
        final SharedSQLiteStatement _stmt = this.dao.deleteByIdQuery;
        final RoomDatabase _db = this.dao.db;
        final SupportSQLiteStatement _stmtField = _stmt.acquire();
        // Binding happens before the try, so if it throws, release() is not called for this statement.
        _stmtField.bindLong(1, this.id);
        try {
            _db.beginTransaction();
            try {
                _stmtField.executeUpdateDelete();
                _db.setTransactionSuccessful();
            } finally {
                _db.endTransaction();
            }
        } finally {
            // Hands the statement back whether or not the delete succeeded, after endTransaction() has run.
            _stmt.release(_stmtField);
        }
        return null;
    }
}
