package searchhistory;

import F3.p_2;

import M3.f_2;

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
        p_2 database = this.dao.db;
        database.c();
        try {
            SearchHistoryUpdateAdapter updateAdapter = this.dao.updateAdapter;
            SearchHistoryDto dto = this.dto;
            // The statement from a() is handed back through d() in finally, even when binding or
            // executing throws.
            f_2 stmt = updateAdapter.a();
            try {
                updateAdapter.e(stmt, dto);
                // Executes the UPDATE. A null or unknown id matches no row.
                stmt.u();
            } finally {
                updateAdapter.d(stmt);
            }
            database.o();
            return null;
        } finally {
            // j() runs on every path; o() is skipped when the update throws.
            this.dao.db.j();
        }
    }
}
