package searchhistory;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import ru.galtano.mobile.model.database.searchhistory.SearchHistoryDto;

public interface SearchHistoryDao {
    // updates the stored row of the given entry
    public Completable update(
            SearchHistoryDto searchHistory
    );

    /**
     * Matches only rows whose query equals q exactly.
     */
    public Single<List<SearchHistoryDto>> searchByQuery(
            String q
    );

    // inserts the given entry as a new row
    public Completable insert(SearchHistoryDto searchHistory);

    public Completable clearAll();

    /**
     * Returns at most five entries, newest date first.
     */
    public Single<List<SearchHistoryDto>> getRecent();

    /**
     * An id with no matching row deletes nothing.
     */
    public Completable deleteById(int id);
}
