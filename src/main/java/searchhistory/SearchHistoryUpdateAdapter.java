/*
 * Gives Room the update SQL for search_history and binds one SearchHistoryDto to it. The first
 * three slots take the new column values, and the fourth takes the id used in the WHERE clause.
 */
package searchhistory;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import ru.galtano.mobile.model.database.searchhistory.SearchHistoryDto;

public final class SearchHistoryUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public SearchHistoryUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `search_history` SET `id` = ?,`query` = ?,`date` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(
            final SupportSQLiteStatement statement,
            final Object item
    ) {
        final SearchHistoryDto entity = (SearchHistoryDto) item;
        if (entity.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, entity.getId().intValue());
        }
        statement.bindString(2, entity.getQuery());
        statement.bindLong(3, entity.getDate().getTime());
        // Slot 4 repeats the id check. With a null id the clause becomes id = NULL, which is never
        // true in SQL, so no row changes.
        if (entity.getId() == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, entity.getId().intValue());
        }
    }
}
