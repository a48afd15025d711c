/*
 * Fetches the products for one block and book through the view model's repository, logging any
 * failure and returning an empty list instead.
 */
package app.pageselection.detail

import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

class ProductsForBlockSuspend(private val viewModel: PageSelectionDetailViewModel, private val blockId: String, private val bookId: String) {
    suspend operator fun invoke(): List<ProductDomain> {
        return try {
            viewModel.repository.fetchProductsByQuery(blockId, bookId)
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation still propagates.
            throw e
        } catch (e: Exception) {
            Timber.e(e)
            emptyList()
        }
    }
}
