package searchhistory;

import F3.r_2;
import F3.s_2;

import java.util.List;

import ru.galtano.mobile.model.database.GaltanoDatabase_Impl;
import ru.galtano.mobile.model.database.searchhistory.SearchHistoryDto;

/**
 * Builds each adapter and query once per database. Each method only wraps a callable, so SQL runs
 * only when call() runs.
 */
public final class SearchHistoryDaoImpl implements SearchHistoryDao {
    public final GaltanoDatabase_Impl db;
    public final SearchHistoryInsertAdapter insertAdapter;
    public final SearchHistoryUpdateAdapter updateAdapter;
    public final SearchHistoryDeleteByIdQuery deleteByIdQuery;
    public final SearchHistoryDeleteQuery deleteAllQuery;

    public SearchHistoryDaoImpl(GaltanoDatabase_Impl db) {
        this.db = db;
        this.insertAdapter = new SearchHistoryInsertAdapter(db);
        this.updateAdapter = new SearchHistoryUpdateAdapter(db);
        this.deleteByIdQuery = new SearchHistoryDeleteByIdQuery(db);
        // Variant 0 selects DELETE FROM search_history.
        this.deleteAllQuery = new SearchHistoryDeleteQuery(db, 0);
    }

    @Override
    public md.e_2 insert(final SearchHistoryDto searchHistory) {
        // Runs the UPDATE statement for this entry, so an id that has no row adds nothing.
        UpdateSearchCallable func = new UpdateSearchCallable(this, searchHistory);
        return new md.e_2(func);
    }

    @Override
    public rd.a_2<List<SearchHistoryDto>> searchByQuery(String q) {
        // One bound argument for an exact match. Each call prepares a new statement, and the
        // callable's finalize() releases it.
        r_2 _statement = r_2.d(1, "SELECT * FROM search_history WHERE `query`=?");
        _statement.k0(1, q);
        SearchByQueryCallable block = new SearchByQueryCallable(this, _statement);
        s_2 flow = new s_2(block);
        return new rd.a_2<>(flow);
    }

    @Override
    public md.e_2 delete(final SearchHistoryDto searchHistory) {
        // Runs the INSERT OR ABORT statement for this entry.
        DeleteSearchCallable func = new DeleteSearchCallable(this, searchHistory);
        return new md.e_2(func);
    }

    @Override
    public md.e_2 clearAll() {
        ClearSearchHistoryCallable func = new ClearSearchHistoryCallable(this);
        return new md.e_2(func);
    }

    @Override
    public rd.a_2<List<SearchHistoryDto>> getRecent() {
        // No arguments, hence 0. At most five rows, newest date first.
        r_2 _statement = r_2.d(0, "SELECT * FROM search_history ORDER BY date DESC LIMIT 5");
        RecentSearchesCallable block = new RecentSearchesCallable(this, _statement);
        s_2 flow = new s_2(block);
        return new rd.a_2<>(flow);
    }

    @Override
    public md.e_2 deleteById(final int id) {
        DeleteByIdCallable func = new DeleteByIdCallable(this, id);
        return new md.e_2(func);
    }
}
