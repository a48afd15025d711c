/*
 * Room-backed implementation of the product history DAO. The constructor prepares the shared
 * statements and adapters once. Each operation then builds a Callable that reads them back through
 * this instance, so all Callables share one set of statements and one database.
 */
package app.producthistory.db;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import android.os.CancellationSignal;

import io.reactivex.Completable;

import java.util.List;

import kotlin.coroutines.Continuation;

import ru.galtano.mobile.model.database.GaltanoDatabase_Impl;
import ru.galtano.mobile.model.database.producthistory.ProductHistoryDto;

/**
 * Each write is built as a Callable handed to Completable.fromCallable; nothing touches the database until that
 * Callable's call() runs.
 */
public final class ProductHistoryDaoImpl implements ProductHistoryDao {
    public final GaltanoDatabase_Impl database;
    public final ClearProductHistoryStatement clearStatement;
    public final DeleteOldProductHistoryStatement deleteOldStatement;
    /**
     * Built from insertAdapter and updateAdapter; InsertProductHistoryCallable does its own
     * insert-then-update with those two adapters.
     */
    public final EntityUpsertionAdapter upsertAdapter;
    public final ProductHistoryInsertAdapter insertAdapter;
    public final ProductHistoryUpdateAdapter updateAdapter;

    public ProductHistoryDaoImpl(GaltanoDatabase_Impl galtanoDatabase_Impl) {
        this.database = galtanoDatabase_Impl;
        this.deleteOldStatement = new DeleteOldProductHistoryStatement(galtanoDatabase_Impl);
        this.clearStatement = new ClearProductHistoryStatement(galtanoDatabase_Impl);
        this.insertAdapter = new ProductHistoryInsertAdapter(galtanoDatabase_Impl);
        this.updateAdapter = new ProductHistoryUpdateAdapter(galtanoDatabase_Impl);
        // Must come after the two lines above, because it reads the insertAdapter and
        // updateAdapter fields; placed earlier, it would receive null.
        this.upsertAdapter = new EntityUpsertionAdapter(this.insertAdapter, this.updateAdapter);
    }

    @Override
    public final Completable clearProductHistory() {
        // Completable.fromCallable calls call() on every subscription, so subscribing twice runs
        // the delete twice, and nothing runs without a subscriber.
        return Completable.fromCallable(new ClearProductHistoryCallable(this));
    }

    @Override
    public final Completable deleteOld() {
        return Completable.fromCallable(new DeleteOldProductHistoryCallable(this));
    }

    @Override
    public final Object getAllProductHistory(Continuation<? super List<ProductHistoryDto>> continuation) {
        // The query takes zero bind arguments; GetAllProductHistoryCallable releases it in its
        // finally.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM product_history ORDER BY date DESC", 0);
        CancellationSignal cancellationSignal = new CancellationSignal();
        // false runs the read outside a transaction; the cancellation signal lets a cancelled
        // coroutine stop the query.
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new GetAllProductHistoryCallable(this, query), continuation);
    }

    @Override
    public final Completable insertProductHistory(ProductHistoryDto productHistoryDto) {
        return Completable.fromCallable(new InsertProductHistoryCallable(this, productHistoryDto));
    }
}
