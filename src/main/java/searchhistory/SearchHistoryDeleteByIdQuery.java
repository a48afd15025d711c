/*
 * Supplies the SQL for a reusable Room statement that deletes one search_history row by id; the
 * caller binds the id to the single placeholder.
 */
package searchhistory;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SearchHistoryDeleteByIdQuery extends SharedSQLiteStatement {
    public SearchHistoryDeleteByIdQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM search_history WHERE id=?";
    }
}
