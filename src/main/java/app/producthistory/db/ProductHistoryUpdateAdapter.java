package app.producthistory.db;

import F3.j_2;
import F3.p_2;

import M3.f_2;

import ru.galtano.mobile.model.database.producthistory.ProductHistoryDto;

public final class ProductHistoryUpdateAdapter extends j_2 {
    public ProductHistoryUpdateAdapter(p_2 database) {
        super(database, 0);
    }

    @Override
    public final void e(f_2 sqliteStatement, Object obj) {
        // Indices 1 to 3 follow the SET columns; index 4 is the WHERE key.
        ProductHistoryDto productHistoryDto = (ProductHistoryDto) obj;
        sqliteStatement.k0(1, productHistoryDto.productId);
        String str = productHistoryDto.chgProductId;
        if (str == null) {
            sqliteStatement.D0(2);
        } else {
            sqliteStatement.k0(2, str);
        }
        sqliteStatement.q0(3, productHistoryDto.productDate.getTime());
        // The row is matched by its own productId, so the SET rewrites productId with the same
        // value.
        sqliteStatement.k0(4, productHistoryDto.productId);
    }

    @Override
    public final String c() {
        return "UPDATE `product_history` SET `productId` = ?,`chgProductId` = ?,`date` = ? WHERE `productId` = ?";
    }
}
