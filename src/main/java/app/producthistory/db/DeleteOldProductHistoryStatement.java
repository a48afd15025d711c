package app.producthistory.db;

import F3.p_2;
import F3.u_2;

public final class DeleteOldProductHistoryStatement extends u_2 {
    public DeleteOldProductHistoryStatement(p_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        // Keeps rows whose productId is among the ? newest by date and deletes every other row.
        return "DELETE FROM product_history WHERE productId NOT IN (SELECT productId FROM product_history ORDER BY date DESC LIMIT ?)";
    }
}
