package app.producthistory.db;

import F3.p_2;
import F3.u_2;

public final class ClearProductHistoryStatement extends u_2 {
    public ClearProductHistoryStatement(p_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        // There is no WHERE clause, so every row in product_history goes.
        return "DELETE FROM product_history";
    }
}
