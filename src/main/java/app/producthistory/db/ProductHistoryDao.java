package app.producthistory.db;

import Pd.c_2;

import md.e_2;

import ru.galtano.mobile.model.database.producthistory.ProductHistoryDto;

/**
 * Data access for the product_history table, implemented by ProductHistoryDaoImpl.
 */
public interface ProductHistoryDao {
    e_2 clearProductHistory();
    e_2 deleteOld();

    Object getAllProductHistory(c_2 continuation);

    e_2 insertProductHistory(ProductHistoryDto productHistoryDto);
}
