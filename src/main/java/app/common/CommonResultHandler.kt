package app.common

import app.core2.ResultState
import app.errors.ParsedError
import app.product.actions.ProductStateEvent
import app.productcard.ProductCardViewModel
import logging.Logger
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful

/**
 * Result handler of the product card's loads, picked by [kind]. The only kind the card passes is 3 (OtherEditionsUpdate):
 * a loaded list of products becomes the card's other editions (ProductStateEvent.ProductsLoaded); Loading does nothing;
 * a failure is only logged, so the editions loaded before stay. (Same body as app/navigation2/CallbackDispatcher kind 3.)
 */
class CommonResultHandler(
    val viewModel: ProductCardViewModel,
    val kind: Int,
) : (ResultState<Any?>) -> Unit {
    override fun invoke(result: ResultState<Any?>) {
        when (result) {
            is ResultState.Loading -> Unit
            is ResultState.Success -> {
                // The value must be the list of products, or the cast throws.
                @Suppress("UNCHECKED_CAST")
                val products = result.value as List<ProductCatalogStateful>
                viewModel.stateHolder.handleEvent(ProductStateEvent.ProductsLoaded(products))
            }
            // The throwable must be a ParsedError, or this cast throws.
            is ResultState.Failure -> Logger.e(result.throwable as ParsedError)
        }
    }
}
