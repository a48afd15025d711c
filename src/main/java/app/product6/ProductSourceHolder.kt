/*
 * Exposes a ProductHistoryDao to code in its module and passes the headers provider to
 * BaseApiRepository.
 */
package app.product6

import app.producthistory.db.ProductHistoryDao
import app.rx.consumers.BaseApiRepository
import app.user.RequiredHeadersProvider

class ProductSourceHolder(
    appInfoProvider: RequiredHeadersProvider,
    internal val settings: ProductHistoryDao,
) : BaseApiRepository(appInfoProvider)
