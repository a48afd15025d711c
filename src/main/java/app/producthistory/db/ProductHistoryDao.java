/*
 * Product history operations: the three writes return Completables, and the read takes a
 * Continuation and yields the list of ProductHistoryDto.
 */
package app.producthistory.db;

import java.util.List;

import kotlin.coroutines.Continuation;

import io.reactivex.Completable;

import ru.galtano.mobile.model.database.producthistory.ProductHistoryDto;

public interface ProductHistoryDao {
    Completable clearProductHistory();
    Completable deleteOld();

    Object getAllProductHistory(Continuation<? super List<ProductHistoryDto>> continuation);

    Completable insertProductHistory(ProductHistoryDto productHistoryDto);
}
