/*
 * Supplies the SQL that removes all rows of product_history; SharedSQLiteStatement reuses the
 * compiled statement across acquire and release calls.
 */
package app.producthistory.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearProductHistoryStatement extends SharedSQLiteStatement {
    public ClearProductHistoryStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM product_history";
    }
}
