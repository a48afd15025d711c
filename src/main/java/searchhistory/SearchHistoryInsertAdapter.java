/*
 * Gives Room the insert SQL for search_history and fills its three placeholders from a
 * SearchHistoryDto, in the column order id, query, date.
 */
package searchhistory;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import ru.galtano.mobile.model.database.searchhistory.SearchHistoryDto;

public final class SearchHistoryInsertAdapter extends EntityInsertionAdapter {
    public SearchHistoryInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `search_history` (`id`,`query`,`date`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(
            final SupportSQLiteStatement statement,
            final Object item
    ) {
        final SearchHistoryDto entity = (SearchHistoryDto) item;
        // A null id is bound as SQL NULL; any other id is written as given.
        if (entity.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, entity.getId().intValue());
        }
        statement.bindString(2, entity.getQuery());
        // The date is stored as the long from getTime(), which the read callables turn back into a
        // Date with new Date(...).
        statement.bindLong(3, entity.getDate().getTime());
    }
}
