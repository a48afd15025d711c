/*
 * Fetches one slice of a page selection's products for the paging controller and wraps them in a
 * PagingRequestResult whose second field is null. Any failure is logged and rethrown as the mapped
 * API error, so the controller gets that error instead of the raw exception.
 */
package app.pageselection.detail

import app.json.MoshiProvider
import app.network.HttpErrorMapper
import app.pages.model.PageSelection
import paging2.PagingRequestResult
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import logging.Logger

internal class NonConstructorPageLoader(
    private val viewModel: PageSelectionDetailViewModel,
    private val pageSelection: PageSelection,
    private val fromPage: Int,
    private val toPage: Int
) {
    suspend operator fun invoke(): PagingRequestResult<ProductDomain> {
        try {
            val products = viewModel.repository.fetchProductPage(
                pageSelection.id,
                fromPage,
                toPage
            )
            return PagingRequestResult(products, null)
        } catch (error: Exception) {
            Logger.e(error)
            throw HttpErrorMapper.toApiError(error, MoshiProvider.moshi)
        }
    }
}
