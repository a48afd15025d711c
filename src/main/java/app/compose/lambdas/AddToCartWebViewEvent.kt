package app.compose.lambdas

import kotlinx.coroutines.rx2.await
import app.catalog.basket.ItemsSummary
import app.catalog.basket.PagingState
import app.basket.events.BasketEvent
import app.basket.events.LoadingAction
import app.basket.events.LoadingType
import app.core2.ResultState
import app.errors.ParsedError
import app.network.HttpErrorMapper
import ru.galtano.mobile.ui.featureScreens.webview.WebViewViewModel

/**
 * Adds one product to the cart by product id; progress and results go to the page's loading state and events.
 */
class AddToCartWebViewEvent(
    private val viewModel: WebViewViewModel,
    private val productId: Int) {

    suspend fun run() {
        val loader = AddToCartLookup(viewModel, productId)
        // Loading and the end states pair up: Success and Error both stop the loading before their event.
        viewModel.execute(block = loader, onResult = { result ->
            when (result) {
                is ResultState.Loading -> viewModel.loadingController.onEvent(LoadingAction.StartLoading(LoadingType.Outbound))
                is ResultState.Success -> {
                    viewModel.loadingController.onEvent(LoadingAction.StopLoading.instance)
                    viewModel.sendEvents(BasketEvent.TransferToBasket)
                }
                is ResultState.Error -> {
                    viewModel.loadingController.onEvent(LoadingAction.StopLoading.instance)
                    viewModel.sendEvents(BasketEvent.ErrorSnack(HttpErrorMapper.messageOf(result.error as ParsedError)))
                }
            }
        })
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
