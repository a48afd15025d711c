/*
 * Supplies a DELETE that keeps only rows whose productId is among the newest by date; the caller
 * binds the LIMIT placeholder at index 1.
 */
package app.producthistory.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteOldProductHistoryStatement extends SharedSQLiteStatement {
    public DeleteOldProductHistoryStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM product_history WHERE productId NOT IN (SELECT productId FROM product_history ORDER BY date DESC LIMIT ?)";
    }
}
