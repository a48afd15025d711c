/*
 * Bridges the suspending block fetch into RxJava. rxSingle calls getProductsForBlock for the held
 * block config and page range, and the result passes through onProductsLoaded before the Single
 * emits.
 */
package app.pageselection.detail

import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain

class ProductsForBlockFlow(private val repository: PageSelectionDetailViewModel, private val blockConfig: PageSelection) {
    operator fun invoke(fromPage: Int, toPage: Int, list: List<ProductDomain>, pristineCheck: JobSink): Single<List<ProductDomain>> =
        rxSingle {
            repository.getProductsForBlock(blockConfig, fromPage, toPage)
        }.map { products -> repository.onProductsLoaded(products) }
}
