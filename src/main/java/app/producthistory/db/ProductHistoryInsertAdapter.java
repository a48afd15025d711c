package app.producthistory.db;

import F3.j_2;
import F3.p_2;

import M3.f_2;

import ru.galtano.mobile.model.database.producthistory.ProductHistoryDto;

public final class ProductHistoryInsertAdapter extends j_2 {
    public ProductHistoryInsertAdapter(p_2 database) {
        super(database, 0);
    }

    @Override
    public final void e(f_2 sqliteStatement, Object obj) {
        ProductHistoryDto productHistoryDto = (ProductHistoryDto) obj;
        sqliteStatement.k0(1, productHistoryDto.productId);
        String str = productHistoryDto.chgProductId;
        // chgProductId is nullable, so a null binds SQL NULL instead of a string.
        if (str == null) {
            sqliteStatement.D0(2);
        } else {
            sqliteStatement.k0(2, str);
        }
        // The date is stored as epoch milliseconds; a null productDate throws here.
        sqliteStatement.q0(3, productHistoryDto.productDate.getTime());
    }

    @Override
    public final String c() {
        return "INSERT INTO `product_history` (`productId`,`chgProductId`,`date`) VALUES (?,?,?)";
    }
}
