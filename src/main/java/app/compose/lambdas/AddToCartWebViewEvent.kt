package app.compose.lambdas

import A.n_2
import app.catalog.basket.ItemsSummary
import app.catalog.basket.PagingState
import app.handlers.CompositeActionHandler
import ui.execute

/**
 * Adds one product to the cart by product id; progress and results go to a CompositeActionHandler.
 */
class AddToCartWebViewEvent(
    private val viewModel: WebViewViewModel,
    private val productId: Int) {

    suspend fun run() {
        val loader = AddToCartLookup(viewModel, productId)
        val handler = CompositeActionHandler(viewModel, 1)
        viewModel.execute(null, loader, handler)
    }

    class AddToCartLookup(
        private val viewModel: WebViewViewModel,
        private val productId: Int
    ) : suspend () -> ItemsSummary? {
        override suspend operator fun invoke(): ItemsSummary? {
            val productDetails = viewModel.productRepository
                .loadProductDetails(productId.toString())

            val paging = PagingState(
                productDetails.bkIdIntOrZero,
                false,
                1
            )

            val snapshot = viewModel.cartRepository.addToCart(paging, productDetails)

            // A null from n_2.h becomes an exception, so this loader never returns a null summary
            // and the handler sees a failure instead.
            return n_2.h(snapshot)
                ?: throw Exception("Что-то пошло не так")
        }
    }
}
