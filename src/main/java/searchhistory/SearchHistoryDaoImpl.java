/*
 * Implements the search-history DAO by wrapping each operation in a Callable that holds this DAO,
 * returned as an RxJava Completable or Single, so the database work runs on subscription rather
 * than at the call. The constructor builds one helper per write operation against the same
 * database, and the callables read those public fields back; the insert callable, for example,
 * uses db and insertAdapter inside a transaction.
 */
package searchhistory;

import io.reactivex.Completable;
import io.reactivex.Single;

import androidx.room.RoomSQLiteQuery;

import java.util.List;

import ru.galtano.mobile.model.database.GaltanoDatabase_Impl;
import ru.galtano.mobile.model.database.searchhistory.SearchHistoryDto;

public final class SearchHistoryDaoImpl implements SearchHistoryDao {
    /**
     * Shared by every helper built in the constructor and read by the callables to begin and end
     * transactions.
     */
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
        this.deleteAllQuery = new SearchHistoryDeleteQuery(db, 0);
    }

    @Override
    public Completable update(final SearchHistoryDto searchHistory) {
        UpdateSearchCallable func = new UpdateSearchCallable(this, searchHistory);
        return Completable.fromCallable(func);
    }

    @Override
    public Single<List<SearchHistoryDto>> searchByQuery(String q) {
        // The statement is acquired when searchByQuery is called but only executed once the
        // returned Single is subscribed; its one placeholder is bound at index 1, SQLite's first
        // index.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM search_history WHERE `query`=?", 1);
        _statement.bindString(1, q);
        SearchByQueryCallable block = new SearchByQueryCallable(this, _statement);
        return Single.fromCallable(block);
    }

    @Override
    public Completable insert(final SearchHistoryDto searchHistory) {
        InsertSearchCallable func = new InsertSearchCallable(this, searchHistory);
        return Completable.fromCallable(func);
    }

    @Override
    public Completable clearAll() {
        ClearSearchHistoryCallable func = new ClearSearchHistoryCallable(this);
        return Completable.fromCallable(func);
    }

    @Override
    public Single<List<SearchHistoryDto>> getRecent() {
        // Takes no arguments and yields at most five rows, newest date first, so older entries
        // beyond the fifth never appear.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM search_history ORDER BY date DESC LIMIT 5", 0);
        RecentSearchesCallable block = new RecentSearchesCallable(this, _statement);
        return Single.fromCallable(block);
    }

    @Override
    public Completable deleteById(final int id) {
        DeleteByIdCallable func = new DeleteByIdCallable(this, id);
        return Completable.fromCallable(func);
    }
}
