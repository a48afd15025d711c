/*
 * Supplies the SQL for a reusable Room delete statement, choosing its text by the variant fixed at
 * construction.
 */
package searchhistory;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SearchHistoryDeleteQuery extends SharedSQLiteStatement {
    // 0 selects the search history statement, any other value the work tag one
    public final int variant;

    public SearchHistoryDeleteQuery(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        final String _query;
        // Only the exact value 0 selects the unconditional delete; 1, -1 or any other value falls
        // through to default.
        switch (this.variant) {
            case 0:
                _query = "DELETE FROM search_history";
                return _query;
            default:
                _query = "DELETE FROM worktag WHERE work_spec_id=?";
                return _query;
        }
    }
}
