package searchhistory;

import F3.p_2;

import java.util.concurrent.Callable;

import kotlin.Unit;

import ru.galtano.mobile.model.database.searchhistory.SearchHistoryDto;

public final class DeleteSearchCallable implements Callable<Unit> {
    public final SearchHistoryDto dto;
    public final SearchHistoryDaoImpl dao;

    public DeleteSearchCallable(SearchHistoryDaoImpl dao, SearchHistoryDto dto) {
        this.dao = dao;
        this.dto = dto;
    }

    @Override
    public Unit call() throws Exception {
        p_2 database = this.dao.db;
        // The insert runs between c() and o(). j() is in finally, so it runs even when the insert
        // throws.
        database.c();
        try {
            // Uses the adapter's INSERT OR ABORT statement, so a duplicate id fails the call.
            this.dao.insertAdapter.f(dto);
            database.o();
            return null;
        } finally {
            this.dao.db.j();
        }
    }
}
