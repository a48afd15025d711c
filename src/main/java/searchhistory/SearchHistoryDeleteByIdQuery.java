package searchhistory;

import F3.p_2;
import F3.u_2;

public final class SearchHistoryDeleteByIdQuery extends u_2 {
    public SearchHistoryDeleteByIdQuery(p_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        // A single placeholder; the caller binds the id at index 1.
        return "DELETE FROM search_history WHERE id=?";
    }
}
