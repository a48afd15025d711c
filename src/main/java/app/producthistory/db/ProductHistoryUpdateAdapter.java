/*
 * Binds a ProductHistoryDto to an UPDATE that rewrites the product_history row keyed by the DTO's
 * productId with its chgProductId and date.
 */
package app.producthistory.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import ru.galtano.mobile.model.database.producthistory.ProductHistoryDto;

public final class ProductHistoryUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public ProductHistoryUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, Object obj) {
        ProductHistoryDto productHistoryDto = (ProductHistoryDto) obj;
        sqliteStatement.bindString(1, productHistoryDto.getProductId());
        String str = productHistoryDto.getChgProductId();
        // A null chgProductId becomes SQL NULL, matching the insert adapter's binding.
        if (str == null) {
            sqliteStatement.bindNull(2);
        } else {
            sqliteStatement.bindString(2, str);
        }
        sqliteStatement.bindLong(3, productHistoryDto.getDate().getTime());
        // Index 4 fills the WHERE clause with the same productId as index 1, so the key itself
        // never changes; if no row has that productId, nothing is updated.
        sqliteStatement.bindString(4, productHistoryDto.getProductId());
    }

    @Override
    public final String createQuery() {
        return "UPDATE `product_history` SET `productId` = ?,`chgProductId` = ?,`date` = ? WHERE `productId` = ?";
    }
}
