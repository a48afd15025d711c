package searchhistory;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

import ru.galtano.mobile.model.database.searchhistory.SearchHistoryDto;

public final class InsertSearchCallable implements Callable<Unit> {
    public final SearchHistoryDto dto;
    public final SearchHistoryDaoImpl dao;

    public InsertSearchCallable(SearchHistoryDaoImpl dao, SearchHistoryDto dto) {
        this.dao = dao;
        this.dto = dto;
    }

    @Override
    public Unit call() throws Exception {
        RoomDatabase database = this.dao.db;
        // The insert runs between beginTransaction() and setTransactionSuccessful(). endTransaction() is in finally, so it runs even when the insert
        // throws.
        database.beginTransaction();
        try {
            // Uses the adapter's INSERT OR ABORT statement, so a duplicate id fails the call.
            this.dao.insertAdapter.insert(dto);
            database.setTransactionSuccessful();
            return null;
        } finally {
            this.dao.db.endTransaction();
        }
    }
}
