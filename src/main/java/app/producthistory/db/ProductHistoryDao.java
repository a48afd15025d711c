package app.producthistory.db;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import io.reactivex.Completable;

import ru.galtano.mobile.model.database.producthistory.ProductHistoryDto;

/**
 * Data access for the product_history table, implemented by ProductHistoryDaoImpl.
 */
public interface ProductHistoryDao {
    Completable clearProductHistory();
    Completable deleteOld();

    Object getAllProductHistory(ContinuationImpl continuation);

    Completable insertProductHistory(ProductHistoryDto productHistoryDto);
}
