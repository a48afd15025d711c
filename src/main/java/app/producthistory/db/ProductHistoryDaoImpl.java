package app.producthistory.db;

import F3.r_2;

import android.os.CancellationSignal;

import md.e_2;

import Pd.c_2;

import ru.galtano.mobile.model.database.GaltanoDatabase_Impl;
import ru.galtano.mobile.model.database.producthistory.ProductHistoryDto;

/**
 * Each write is built as a Callable handed to e_2; nothing touches the database until that
 * Callable's call() runs.
 */
public final class ProductHistoryDaoImpl implements ProductHistoryDao {
    public final GaltanoDatabase_Impl database;
    public final ClearProductHistoryStatement clearStatement;
    public final DeleteOldProductHistoryStatement deleteOldStatement;
    public final B1.f_2 upsertAdapter;

    public ProductHistoryDaoImpl(GaltanoDatabase_Impl galtanoDatabase_Impl) {
        this.database = galtanoDatabase_Impl;
        this.deleteOldStatement = new DeleteOldProductHistoryStatement(galtanoDatabase_Impl);
        this.clearStatement = new ClearProductHistoryStatement(galtanoDatabase_Impl);
        // Insert and update adapters are paired for the update-on-conflict path in
        // InsertProductHistoryCallable.
        this.upsertAdapter = new B1.f_2(new ProductHistoryInsertAdapter(galtanoDatabase_Impl), new ProductHistoryUpdateAdapter(galtanoDatabase_Impl));
    }

    @Override
    public final e_2 clearProductHistory() {
        return new e_2(new ClearProductHistoryCallable(this));
    }

    @Override
    public final e_2 deleteOld() {
        return new e_2(new DeleteOldProductHistoryCallable(this));
    }

    @Override
    public final Object getAllProductHistory(c_2 continuation) {
        // Rows come newest date first, the same order deleteOld uses to choose what it keeps.
        r_2 query = r_2.d(0, "SELECT * FROM product_history ORDER BY date DESC");
        CancellationSignal cancellationSignal = new CancellationSignal();
        return F3.f_2.t(this.database, cancellationSignal, new GetAllProductHistoryCallable(this, query), continuation);
    }

    @Override
    public final e_2 insertProductHistory(ProductHistoryDto productHistoryDto) {
        return new e_2(new InsertProductHistoryCallable(this, productHistoryDto));
    }
}
