package searchhistory;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

import ru.galtano.mobile.model.database.searchhistory.SearchHistoryDto;

public final class UpdateSearchCallable implements Callable<Unit> {
    public final SearchHistoryDto dto;
    public final SearchHistoryDaoImpl dao;

    public UpdateSearchCallable(SearchHistoryDaoImpl dao, SearchHistoryDto dto) {
        this.dao = dao;
        this.dto = dto;
    }

    @Override
    public Unit call() throws Exception {
        RoomDatabase database = this.dao.db;
        database.beginTransaction();
        try {
            SearchHistoryUpdateAdapter updateAdapter = this.dao.updateAdapter;
            SearchHistoryDto dto = this.dto;
            // The statement from acquire() is handed back through release() in finally, even when binding or
            // executing throws.
            SupportSQLiteStatement stmt = updateAdapter.acquire();
            try {
                updateAdapter.bind(stmt, dto);
                // Executes the UPDATE. A null or unknown id matches no row.
                stmt.executeUpdateDelete();
            } finally {
                updateAdapter.release(stmt);
            }
            database.setTransactionSuccessful();
            return null;
        } finally {
            // endTransaction() runs on every path; setTransactionSuccessful() is skipped when the update throws.
            this.dao.db.endTransaction();
        }
    }
}
