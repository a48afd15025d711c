package searchhistory;

import F3.j_2;
import F3.p_2;

import M3.f_2;

import ru.galtano.mobile.model.database.searchhistory.SearchHistoryDto;

/**
 * Binds a DTO to the INSERT. OR ABORT makes a clash on id fail the statement rather than replace
 * the row.
 */
public final class SearchHistoryInsertAdapter extends j_2 {
    public SearchHistoryInsertAdapter(p_2 database) {
        super(database, 0);
    }

    @Override
    public final String c() {
        return "INSERT OR ABORT INTO `search_history` (`id`,`query`,`date`) VALUES (?,?,?)";
    }

    @Override
    public final void e(
            final f_2 statement,
            final Object item
    ) {
        final SearchHistoryDto entity = (SearchHistoryDto) item;
        // A null id binds NULL rather than a number.
        if (entity.searchId == null) {
            statement.D0(1);
        } else {
            statement.q0(1, entity.searchId.intValue());
        }
        statement.k0(2, entity.searchQuery);
        // Dates are stored as epoch milliseconds.
        statement.q0(3, entity.searchDate.getTime());
    }
}
