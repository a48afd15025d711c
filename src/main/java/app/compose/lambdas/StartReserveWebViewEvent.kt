/*
 * Loads product details for productId through viewModel.execute and passes each result state to
 * AddToCartResultHandler, which opens the reservation screen on success. The caller's scope is
 * only forwarded to the handler, where it feeds the cache key.
 */
package app.compose.lambdas

import kotlinx.coroutines.CoroutineScope
import ru.galtano.mobile.ui.featureScreens.webview.WebViewViewModel

class StartReserveWebViewEvent(
    private val viewModel: WebViewViewModel,
    private val productId: Int,
    private val bookId: Int,
    private val quantity: Int,
    private val price: Int) {

    suspend fun run(scope: CoroutineScope) {
        val loader = ReserveProductLoader(
            viewModel = viewModel,
            productId = productId
        )
        val handler = AddToCartResultHandler(
            viewModel = viewModel,
            scope = scope,
            bookId = bookId,
            quantity = quantity,
            price = price
        )
        viewModel.execute(block = loader, onResult = handler)
    }

    class ReserveProductLoader(
        private val viewModel: WebViewViewModel,
        private val productId: Int) : suspend () -> Any? {

        override suspend operator fun invoke(): Any? {
            // The id is sent as a string, and the result stays untyped until the handler casts it.
            return viewModel.productRepository
                .loadProductDetails(productId.toString())
        }
    }
}
