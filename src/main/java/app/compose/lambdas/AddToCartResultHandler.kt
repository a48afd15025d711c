/*
 * Turns each state of a product-details load into loading changes, events and a cached product for
 * the reservation screen. Loading starts inbound loading. Success stops it, stores the product in
 * viewModel.productCache under a key and posts navigation to the reservation screen. Failure stops
 * loading and posts an error snack.
 */
package app.compose.lambdas

import app.basket.events.BasketEvent
import app.basket.events.LoadingAction
import app.basket.events.LoadingType
import app.core2.ResultState
import app.errors.ParsedError
import app.network.HttpErrorMapper
import kotlinx.coroutines.CoroutineScope
import ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful
import ru.galtano.mobile.ui.featureScreens.reservation.model.ReservationArgs
import ru.galtano.mobile.ui.featureScreens.webview.WebViewViewModel

class AddToCartResultHandler(
    private val viewModel: WebViewViewModel,
    private val scope: CoroutineScope,
    private val bookId: Int,
    private val quantity: Int,
    private val price: Int
) : Function1<ResultState<Any?>, Unit> {

    override fun invoke(result: ResultState<Any?>) {
        when (result) {

            is ResultState.Loading -> {
                viewModel.loadingController.onEvent(
                    LoadingAction.StartLoading(LoadingType.Inbound)
                )
            }

            is ResultState.Success -> {
                // This cast throws unless the loader's success value is a ProductDetailStateful.
                val book = result.value as ProductDetailStateful

                viewModel.loadingController.onEvent(
                    LoadingAction.StopLoading.instance
                )

                // The key links the cached product to this request.
                val key = scope.hashCode()
                    .toString() + book.chgId
                // The same key goes into the arguments and into the cache, so the reservation
                // screen can find this product. For example, a scope hash of 123 and chgId "A7"
                // give "123A7".
                val productArgs =
                    ReservationArgs(
                        key,
                        bookId,
                        quantity.toString(),
                        price,
                        true
                    )

                // The cache is filled before the navigation event is posted, so the entry exists
                // when the reservation screen reads it. An equal key replaces the earlier product.
                viewModel.productCache
                    .products[key] = book

                viewModel.postSingleEvents(
                    BasketEvent.NavigateToReservation(
                        productArgs
                    )
                )
            }

            is ResultState.Failure -> {
                // The cast comes before loading stops, so a throwable that is not a ParsedError
                // throws here.
                val error = result.throwable as ParsedError
                viewModel.loadingController.onEvent(
                    LoadingAction.StopLoading.instance
                )
                viewModel.postSingleEvents(
                   BasketEvent.ErrorSnack(
                        HttpErrorMapper.messageOf(error)
                    )
                )
            }
        }
    }
}
