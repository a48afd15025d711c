package searchhistory;

import java.util.List;

import ru.galtano.mobile.model.database.searchhistory.SearchHistoryDto;

public interface SearchHistoryDao {
    // updates the stored row of the given entry
    public md.e_2 insert(
            SearchHistoryDto searchHistory
    );

    /**
     * Matches only rows whose query equals q exactly.
     */
    public rd.a_2<List<SearchHistoryDto>> searchByQuery(
            String q
    );

    // inserts the given entry as a new row
    public md.e_2 delete(SearchHistoryDto searchHistory);

    public md.e_2 clearAll();

    /**
     * Returns at most five entries, newest date first.
     */
    public rd.a_2<List<SearchHistoryDto>> getRecent();

    /**
     * An id with no matching row deletes nothing.
     */
    public md.e_2 deleteById(int id);
}
