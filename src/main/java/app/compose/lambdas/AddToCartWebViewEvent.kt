package app.compose.lambdas

import kotlinx.coroutines.rx2.await
import app.catalog.basket.ItemsSummary
import app.catalog.basket.PagingState
import app.handlers.CompositeActionHandler
import ru.galtano.mobile.ui.featureScreens.webview.WebViewViewModel

/**
 * Adds one product to the cart by product id; progress and results go to a CompositeActionHandler.
 */
class AddToCartWebViewEvent(
    private val viewModel: WebViewViewModel,
    private val productId: Int) {

    suspend fun run() {
        val loader = AddToCartLookup(viewModel, productId)
        val handler = CompositeActionHandler(viewModel, 1)
        viewModel.execute(block = loader, onResult = { handler(it) })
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

            val snapshot = viewModel.cartRepository.loadBasketWithAnalytics(paging, productDetails)

            // A null from await becomes an exception, so this loader never returns a null summary
            // and the handler sees a failure instead.
            return snapshot.await() as ItemsSummary?
                ?: throw Exception("Что-то пошло не так")
        }
    }
}
