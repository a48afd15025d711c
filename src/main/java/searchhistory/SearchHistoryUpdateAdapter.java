package searchhistory;

import F3.j_2;
import F3.p_2;

import M3.f_2;

import ru.galtano.mobile.model.database.searchhistory.SearchHistoryDto;

public final class SearchHistoryUpdateAdapter extends j_2 {
    public SearchHistoryUpdateAdapter(p_2 database) {
        super(database, 0);
    }

    @Override
    public final String c() {
        // The id is bound twice, as the new value and in the WHERE clause, so the row keeps its
        // id.
        return "UPDATE OR ABORT `search_history` SET `id` = ?,`query` = ?,`date` = ? WHERE `id` = ?";
    }

    @Override
    public final void e(
            final f_2 statement,
            final Object item
    ) {
        final SearchHistoryDto entity = (SearchHistoryDto) item;
        if (entity.searchId == null) {
            statement.D0(1);
        } else {
            statement.q0(1, entity.searchId.intValue());
        }
        statement.k0(2, entity.searchQuery);
        statement.q0(3, entity.searchDate.getTime());
        // With a null id, WHERE id = NULL is never true, so no row is updated.
        if (entity.searchId == null) {
            statement.D0(4);
        } else {
            statement.q0(4, entity.searchId.intValue());
        }
    }
}
