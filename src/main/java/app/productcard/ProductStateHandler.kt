/*
 * Reacts to values pushed to the product card view model, with kind choosing the path. Kind 0
 * takes a loaded card: it sends a detail analytics event, records the product in history and may
 * start an availability check. Any other kind folds a shelf request result into the view model's
 * state flow.
 */
package app.productcard

import androidx.lifecycle.viewModelScope
import app.analytics.ProductDetailEvent
import app.core2.MoscowDate
import app.core2.ResultState
import app.history.HistoryCompletionSupplier
import domain.ProductCardDomain
import app.shelves.ProductShelfState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.galtano.mobile.model.commonRepositories.product.LocalProductState
import ru.galtano.mobile.model.database.producthistory.ProductHistoryDto
import app.errors.ParsedError
import timber.log.Timber

/**
 * Handles a loaded product card (kind 0) or a result of the products shelf request (any other kind).
 */
class ProductStateHandler(
    val viewModel: ProductCardViewModel,
    val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?): Unit {
        when (kind) {
            0 -> {
                val flow = viewModel.argsProvider
                // The cast throws if a kind 0 handler receives anything but a ProductCardDomain.
                val details = value as ProductCardDomain
                // Analytics errors are only logged, so the history save and availability check
                // below still run.
                try {
                    val analytics = viewModel.appAnalytics
                    val product = details.product
                    val productId = flow.value.productId
                    val productShelf = flow.value.productShelf
                    val rating = details.rating
                    // A rating of 0 is sent as null text; a rating of 4 becomes "4".
                    val ratingText = (if (rating == 0) null else rating)?.toString()
                    analytics.send(ProductDetailEvent(analytics, product, productId, productShelf, ratingText))
                } catch (e: Throwable) {
                    Timber.e(e)
                }
                val product = details.product
                val bkId = product.bkId
                val chgId = product.chgId
                val historyRepository = viewModel.productRepository.historyRepository
                val dao = historyRepository.dao
                // The history row is inserted first and the table trimmed only after that insert
                // completes.
                val saveHistory = dao.insert(ProductHistoryDto(bkId, chgId, MoscowDate.now())).andThen(dao.trim())
                viewModel.launchRequest(
                    historyRepository.apiRequestHelper(saveHistory.toSingle(HistoryCompletionSupplier())),
                    HistoryRequestCallback(bkId, 0, chgId),
                )
                // The availability task runs only for products in the UNAVAILABLE or WHERE_TO_BUY
                // state.
                if (listOf(LocalProductState.UNAVAILABLE, LocalProductState.WHERE_TO_BUY).contains(product.state)) {
                    viewModel.viewModelScope.launch(block = ProductAvailabilityTask(viewModel, product, null))
                }
                return Unit
            }
            else -> {
                val stateFlow = viewModel.stateFlow
                when (val result = value as ResultState<*>) {
                    is ResultState.Loading -> stateFlow.update {
                        // Loading keeps the shelf's current content and only raises the loading
                        // flag.
                        it.copy(products = it.products.copy(isLoading = true))
                    }
                    is ResultState.Success -> {
                        val products = result.data as List<*>
                        stateFlow.update {
                            // Success replaces the whole shelf with the new list and clears
                            // loading.
                            it.copy(products = ProductShelfState.ProductsShelf(null, products, false))
                        }
                    }
                    is ResultState.Failure -> {
                        val error = result.error as ParsedError
                        stateFlow.update {
                            // Failure keeps the previous shelf but puts the parsed error in its
                            // content and stops loading.
                            it.copy(products = it.products.copy(content = error, isLoading = false))
                        }
                    }
                }
                return Unit
            }
        }
    }
}
