/*
 * Reads product history rows from a cursor into ProductHistoryDto objects and returns them as a
 * list when call() runs. The rows keep the order the query gives them, which is newest date first
 * for the query that ProductHistoryDaoImpl builds.
 */
package app.producthistory.db;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import app.core2.MoscowDate;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

import ru.galtano.mobile.model.database.GaltanoDatabase_Impl;
import ru.galtano.mobile.model.database.producthistory.ProductHistoryDto;

public final class GetAllProductHistoryCallable implements Callable {
    public final ProductHistoryDaoImpl database;
    public final RoomSQLiteQuery statement;

    public GetAllProductHistoryCallable(ProductHistoryDaoImpl productHistoryDaoImpl, RoomSQLiteQuery supportQuery) {
        this.database = productHistoryDaoImpl;
        this.statement = supportQuery;
    }

    @Override
    public final Object call() {
        GaltanoDatabase_Impl galtanoDatabase_Impl = this.database.database;
        RoomSQLiteQuery supportQuery = this.statement;
        // Closing the cursor and calling supportQuery.release() happen in finally, even if reading a row
        // throws.
        Cursor cursor = DBUtil.query(galtanoDatabase_Impl, supportQuery, false, null);
        try {
            // Each lookup throws IllegalArgumentException if the column is absent from the result,
            // before any row is read.
            int productIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productId");
            int chgProductIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chgProductId");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            // Sized from the row count; an empty result gives an empty list, not null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String string = cursor.getString(productIdIndex);
                // A NULL chgProductId stays null in the DTO; productId is read without such a
                // check.
                String string2 = cursor.isNull(chgProductIdIndex) ? null : cursor.getString(chgProductIdIndex);
                // The date is read back as epoch milliseconds, the same value
                // ProductHistoryInsertAdapter writes with getTime().
                MoscowDate productDate = new MoscowDate(new Date(cursor.getLong(dateIndex)));
                arrayList.add(new ProductHistoryDto(string, string2, productDate));
            }
            return arrayList;
        } finally {
            cursor.close();
            supportQuery.release();
        }
    }
}
