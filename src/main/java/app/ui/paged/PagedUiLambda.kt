/*
 * Bundles two four-argument callbacks in one function object chosen by kind. Kind 0 fetches one
 * page of library products for a ProductListViewModel. Any other kind draws the initial paging
 * error with a retry action. p3 and p4 are never read.
 */
package app.ui.paged

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.otp.ErrorScreens
import paging2.PagingState

class PagedUiLambda(
    private val target: Any,
    private val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {
    // Kind 0 loads a page of library products; any other kind draws the initial paging error.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        if (this.kind == 0) {
            val viewModel = this.target as ProductListViewModel
            val page = p1 as Int
            val pageSize = p2 as Int
            val repository = viewModel.productRepository
            // The opinion filter is read at call time. On success the view model gets the mapped
            // products before they are turned into a paging result.
            return repository.productsRepository
                .getLibraryProducts(page, pageSize, viewModel.eventStrategy.value)
                .map { response -> repository.mapLibraryProducts(response) }
                .doOnSuccess { result -> viewModel.onLibraryProductsLoaded(result) }
                .map { result -> result.toPagingResult() }
        }
        // In this branch target must be a no-argument callback, and it becomes the retry action.
        val owner = this.target as () -> Unit
        val receiver = p1 as BoxScope
        val error = p2 as PagingState.InitialError
        ErrorScreens.showErrorWithRetry(
            modifier = with(receiver) { Modifier.align(Alignment.Center) },
            onRetry = owner,
            error = error.error,
        )
        return Unit
    }
}
