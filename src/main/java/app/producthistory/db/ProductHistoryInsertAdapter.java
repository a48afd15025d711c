/*
 * Binds a ProductHistoryDto to a plain INSERT into product_history; with no conflict clause, a
 * constraint violation makes the insert throw SQLiteConstraintException, which
 * InsertProductHistoryCallable catches.
 */
package app.producthistory.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import ru.galtano.mobile.model.database.producthistory.ProductHistoryDto;

public final class ProductHistoryInsertAdapter extends EntityInsertionAdapter {
    public ProductHistoryInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, Object obj) {
        ProductHistoryDto productHistoryDto = (ProductHistoryDto) obj;
        sqliteStatement.bindString(1, productHistoryDto.getProductId());
        String str = productHistoryDto.getChgProductId();
        // A null chgProductId is bound as SQL NULL rather than passed to bindString.
        if (str == null) {
            sqliteStatement.bindNull(2);
        } else {
            sqliteStatement.bindString(2, str);
        }
        // The date is stored as epoch milliseconds from getTime().
        sqliteStatement.bindLong(3, productHistoryDto.getDate().getTime());
    }

    @Override
    public final String createQuery() {
        return "INSERT INTO `product_history` (`productId`,`chgProductId`,`date`) VALUES (?,?,?)";
    }
}
