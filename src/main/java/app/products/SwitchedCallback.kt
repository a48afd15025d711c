/*
 * Packs several unrelated callbacks into one Function1 and picks the branch by an integer. The
 * branches refresh search history, fade a graphics layer, handle SMS auth results, report cart-add
 * outcomes, fan a value out to two callbacks, merge product updates into a list and forward form
 * input. The owner and extra given at construction act as captured state, and obj is the value
 * received on each call.
 */
package app.products

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.graphics.layer.GraphicsLayer
import app.analytics.AnalyticsTracker
import app.auth.sms.AuthEffect
import app.auth.sms.AuthErrorMessage
import app.auth.sms.AuthVerificationEvent
import app.auth.smsinput.AuthSmsInputViewModel
import app.callbacks3.ProductEvent
import app.callbacks3.ProductViewModel
import app.core2.MoscowDate
import app.core2.ResultState
import app.search.SearchHistoryItem
import form.InputForm
import logging.Logger
import ru.galtano.mobile.model.commonRepositories.product.LocalProductState
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import app.errors.ParsedError
import ru.galtano.mobile.model.database.searchhistory.SearchHistoryDto
import app.errors.GenericError

/** Callback shared by several screens; [variant] selects which behaviour runs on [owner] and [extra]. */
class SwitchedCallback(
    val owner: Any?,
    val variant: Int,
    val extra: Any?,
) : Function1<Any?, Any?> {

    /**
     * Every branch casts owner, extra and obj without checks, so a caller must pass exactly the
     * types its variant expects or the cast throws ClassCastException. Branches with no meaningful
     * result return Unit.
     * (Variants 2 and 7, the city list and the sort-and-filter header, are not back yet: their
     * composables have no counterpart in the tree, so they land in the last branch too.)
     */
    override fun invoke(obj: Any?): Any? = when (variant) {
        // This repeats the flatMap body of SearchProductsRepository.searchProducts: obj is the
        // looked-up history list, and extra is the raw query, used only when nothing matched.
        0 -> {
            val searchProductsRepository = owner as SearchProductsRepository
            val repository = searchProductsRepository.repository
            val query = extra as String
            val list = obj as List<SearchHistoryItem>
            val firstOrNull = list.firstOrNull()
            if (firstOrNull != null) {
                repository.localStorage.update(
                    SearchHistoryDto(firstOrNull.id, firstOrNull.query, MoscowDate.now())
                ).andThen(searchProductsRepository.getSearchHistory())
            } else {
                repository.localStorage.insert(
                    SearchHistoryDto(null, query, MoscowDate.now())
                ).andThen(searchProductsRepository.getSearchHistory())
            }
        }

        1 -> {
            val layer = owner as GraphicsLayer
            val onLayerPropertyChanged = extra as () -> Unit
            val animatable = obj as Animatable<*, *>
            // The animated value is read as a Number, so any numeric Animatable works here. After
            // alpha is set, the extra callback tells the owner that the layer changed.
            layer.alpha = (animatable.value as Number).toFloat()
            onLayerPropertyChanged.invoke()
            Unit
        }

        3 -> {
            val viewModel = owner as AuthSmsInputViewModel
            val authSource = extra as String
            val result = obj as ResultState<*>
            when (result) {
                is ResultState.Loading -> Unit
                is ResultState.Success -> {
                    val token = result.value as String
                    Logger.setThreadTag("AUTH_PLATFORM")
                    Logger.logWarning("Auth_Success")
                    // On success the token and the auth source go to analytics before navigation
                    // leaves the SMS screen.
                    AnalyticsTracker.trackButtonClick(viewModel.appAnalyticsManager, true, token, authSource)
                    viewModel.postSingleEvents(AuthEffect.NavSuccessAuth)
                }
                is ResultState.Failure -> {
                    val parsedError = result.throwable as ParsedError
                    viewModel.postSingleEvents(AuthEffect.ShowErrorSnackbar(AuthErrorMessage.DefaultErrorMessage))
                    AnalyticsTracker.trackButtonClick(viewModel.appAnalyticsManager, false, parsedError.message, authSource)
                    // Any error that is not a GenericError, or a GenericError with this one code,
                    // also sends the user back to phone entry. Other GenericErrors leave the user
                    // on the SMS screen with only the snackbar.
                    if (parsedError !is GenericError || parsedError.code == "fe2d9094-2d6c-4c6d-ab13-ec9419995711") {
                        Logger.setThreadTag("AUTH_PLATFORM")
                        Logger.logWarning("sign_in_error_nav_back")
                        viewModel.postSingleEvents(AuthEffect.NavBackToEnterPhone)
                    }
                    // The state holder hears of every failure, whether or not navigation happened.
                    viewModel.authStateHolder.handle(AuthVerificationEvent.AuthVerificationRequestFailed)
                }
            }
            Unit
        }

        4 -> {
            val productViewModel = owner as ProductViewModel<*>
            val productDomain = extra as ProductDomain
            // Any Throwable in obj counts as failure, and every other value, null included, counts
            // as success, so a success marks the product ADDED_TO_CART.
            val data = if (obj is Throwable) ResultState.Failure<Any?>(obj) else ResultState.Success(obj)
            when (data) {
                is ResultState.Loading ->
                    productViewModel.postNavigationEvents(ProductEvent.ProductStateChanging(productDomain.id.toString()))
                is ResultState.Success ->
                    productViewModel.postNavigationEvents(
                        ProductEvent.ProductStateChanged(productDomain.id.toString(), LocalProductState.ADDED_TO_CART)
                    )
                is ResultState.Failure -> {
                    // The throwable must be a ParsedError. It is logged and sent with the product
                    // id so the screen can tie the error to that item.
                    val parsedError = data.throwable as ParsedError
                    Logger.logThrowable(parsedError)
                    productViewModel.postNavigationEvents(ProductEvent.ErrorEvent(productDomain.id.toString(), parsedError))
                }
            }
            Unit
        }

        5 -> {
            val first = owner as (Any?) -> Any?
            val second = extra as (Any?) -> Any?
            first.invoke(obj)
            second.invoke(obj)
            Unit
        }

        6 -> {
            val updatedStates = owner as List<Pair<String, Any?>>
            val productListComposable = extra as (ProductDomain, Any?) -> Any?
            val oldProducts = obj as List<ProductDomain>
            // For each old product, the first pair whose key equals the product id as a string
            // wins. Example: pairs [("7", a)] over products with ids 7 and 8 call the composable
            // once, with product 7 and a, and keep product 8 as it is. A null result also keeps
            // the old product.
            oldProducts.map { product ->
                val update = updatedStates.firstOrNull { it.first == product.id.toString() }
                update?.let { productListComposable.invoke(product, it.second) as ProductDomain? } ?: product
            }
        }

        else -> { // 8
            val onValueChanged = owner as (String, String) -> Unit
            val field = extra as InputForm.Field
            val value = obj as String
            // The handler gets the field's key rather than the field itself, together with the new
            // text.
            onValueChanged.invoke(field.key, value)
            Unit
        }
    }
}
