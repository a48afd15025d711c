/*
 * Runs one of six behaviours chosen by the integer switchOn, casting the captured v and w and the
 * argument p to the types that branch expects. Branch 0 places a layout child at an offset, 1
 * clears a bookmark loading flag in a product list, 2 turns a Throwable into an API error for a
 * callback, 3 reacts to an auth request ResultState, 4 adds review image items to a lazy list, 5
 * loads a basket, and any other value passes w to v. Only branches 1 and 5 return a computed
 * value; all others return Unit. If switchOn does not match the captured types, the first cast
 * throws ClassCastException.
 */
package app.lambdas

import androidx.lifecycle.viewModelScope
import app.actions2.LazyListScope
import auth.OAuthHelper
import app.auth.phoneinput.AuthPhoneInputViewModel
import app.auth.phoneinput.ObserveSberIdResultCoroutine
import app.auth.token.AuthToken2
import app.callbacks.ReviewImageClickListener
import app.composables.ComposableItemLambda
import app.core2.CrashReporter
import app.core2.ResultState
import app.errors.ParsedError
import app.group.ReservedOrderDomain
import app.myreviews.ReviewListItemContent
import app.network.HttpErrorMapper
import app.placement.Placeable
import app.product.actions.ProductStateEvent
import app.ui.details.ListItemAccessor
import authphone.AuthNavigationEvent
import authphone.AuthPhoneInputEvent
import basket.interactor.BasketInteractor
import kotlinx.coroutines.launch
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel

// Runs one of several lambda bodies, chosen by switchOn, over the two captured values.
class SwitchLambda(
    @JvmField
    val v: Any?,
    @JvmField
    val switchOn: Int,
    @JvmField
    val w: Any?
) : Function1<Any?, Any?> {
    /**
     * Each branch reads v and w as different types, so the object that builds this lambda must
     * pair switchOn with matching captured values.
     */
    override operator fun invoke(p: Any?): Any? {
        val lu = when (switchOn) {
            0 -> {
                val node = v as ElkSubtype
                val placeable = w as Placeable
                p as Placeable.PlacementScope
                // x is packed into the high 32 bits, y into the low 32 bits
                val offset = node.offset.invoke(p).packedValue
                // Example: a packed value of 0x0000000A_00000014 gives x = 10 and y = 20. A low
                // word of 0xFFFFFFFF becomes y = -1, because toInt keeps the sign bit.
                // placeRelative mirrors x in right-to-left layouts, while place does not.
                if (node.relative) {
                    p.placeRelative(placeable, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt())
                } else {
                    p.place(placeable, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt())
                }
                return Unit
            }
            1 -> {
                p as List<ProductCatalogStateful>
                w as ProductStateEvent.AnotherProductBookmarkingError
                p.map {
                    // Only the product whose bkId equals productId has its loading flag cleared.
                    // The rest pass through unchanged, so the list keeps its size and order.
                    if (w.productId == it.bkId) {
                        it.changeBookmarkLoading(it, false)
                    } else {
                        it
                    }
                }
            }
            2 -> {
                val callback = v as Function1<Any?, Any?>
                val oAuthHelper = w as OAuthHelper
                p as Throwable
                // The throwable is parsed with the Moshi instance from appInfoProvider before it
                // reaches the callback.
                callback.invoke(HttpErrorMapper.toApiError(p, oAuthHelper.appInfoProvider.moshi))
                return Unit
            }
            3 -> {
                val viewModel = v as AuthPhoneInputViewModel
                val phone = w as String
                val result = p as ResultState<*>
                // Loading sends Loading(true) and skips both blocks below, because each needs
                // !loading. A state that is not Loading, Failure or Success throws
                // NoWhenBranchMatchedException.
                val loading = result is ResultState.Loading
                if (loading) {
                    viewModel.navigator.send(AuthPhoneInputEvent.Loading(true))
                } else if (result !is ResultState.Failure && result !is ResultState.Success) {
                    throw NoWhenBranchMatchedException()
                }
                if (!loading && result !is ResultState.Failure) {
                    if (result !is ResultState.Success) {
                        throw NoWhenBranchMatchedException()
                    }
                    val token = result.data as AuthToken2
                    val strategy = token.strategy
                    val codeChallenge = token.codeChallenge
                    val state = token.state
                    val nonce = token.nonce
                    // A strategy other than VERIFICATION only shows a toast. VERIFICATION goes on
                    // only when nonce, state and codeChallenge are all non-null.
                    if (strategy != AuthToken2.Strategy.VERIFICATION) {
                        viewModel.sendEvents(AuthNavigationEvent.Toast("Что-то пошло не так."))
                    } else if (nonce != null && state != null && codeChallenge != null) {
                        val requestId = token.id
                        // The previous job is cancelled before the new launch, so sberIdJob tracks
                        // a single observer for the latest request id.
                        viewModel.sberIdJob?.cancel(null)
                        viewModel.sberIdJob = viewModel.viewModelScope.launch(
                            block = ObserveSberIdResultCoroutine(viewModel, requestId, null)
                        )
                        viewModel.sendEvents(AuthNavigationEvent.OpenSberId(phone, state, nonce, codeChallenge))
                        viewModel.sberIdStarted = true
                    } else {
                        viewModel.sendEvents(AuthNavigationEvent.Toast("Что-то пошло не так."))
                        // The three values are reported as strings, so a missing one shows as
                        // "null".
                        AuthPhoneInputViewModel.resetSberIdState(viewModel)
                        CrashReporter.recordError(
                            IllegalArgumentException("Заказали авторизацию по стратегии сбера, а данных к нему не получили"),
                            extras = mapOf(
                                "nonce" to nonce.toString(),
                                "state" to state.toString(),
                                "codeChallenge" to codeChallenge.toString()
                            )
                        )
                    }
                }
                if (!loading) {
                    if (result is ResultState.Failure) {
                        val parsedError = result.content as ParsedError
                        viewModel.navigator.send(AuthPhoneInputEvent.Loading(false))
                        // Loading(false) is sent before either outcome. The two listed codes show
                        // a snackbar; any other code is reported and shown as a toast.
                        when (parsedError.code) {
                            "28427a10-e7a8-4542-9616-2497520b6139", "cb2c8913-7dcc-4736-bf82-6dcf9adb7fad" -> {
                                viewModel.sendEvents(AuthNavigationEvent.ShowUserTemporaryBlockedSnackbar)
                            }
                            else -> {
                                CrashReporter.recordError(
                                    parsedError, "Ошибка создания заявки на авторизацию - $parsedError"
                                )
                                viewModel.sendEvents(AuthNavigationEvent.Toast("Что-то пошло не так"))
                            }
                        }
                    } else if (result !is ResultState.Success) {
                        throw NoWhenBranchMatchedException()
                    }
                }
                return Unit
            }
            4 -> {
                val model = v as ReviewUiModel
                val clickListener = w as ReviewImageClickListener
                p as LazyListScope
                val items = model.imageList
                val items2 = items.size
                // The list gets one item per image, so an empty imageList adds no items.
                val item0 = ListItemAccessor(1, items)
                val adapterDelegate = ReviewListItemContent(items, clickListener, model)
                // Each item's content comes from ReviewListItemContent, which holds the images,
                // the click listener and the model.
                p.items(items2, null, item0, ComposableItemLambda(2039820996, adapterDelegate, true))
                return Unit
            }
            5 -> {
                val interactor = (v as BasketInteractor)
                // The result of loadBasket becomes this branch's value through lu.
                interactor.loadBasket(w as String)
            }
            else -> {
                (v as Function1<ReservedOrderDomain, Any?>).invoke(w as ReservedOrderDomain)
                return Unit
            }
        }
        // Only branches 1 and 5 reach this return; every other branch returns Unit earlier.
        return lu
    }
}
