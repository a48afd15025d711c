/*
 * Picks one of seventeen behaviours for a single-argument callback using the integer kind fixed at
 * construction. Each branch casts the receiver and the argument p1 to the types it expects, so
 * pairing a kind with the wrong receiver fails on the cast when the callback runs. Most branches
 * forward to a view model, store or state holder and return Unit. Kinds 0, 10, 12 and 14 return a
 * computed value, and kind 8 returns SelectionResult.Handled. Only the two constructor fields are
 * kept, so one instance can be invoked any number of times.
 */
package app.handlers

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.platform.W0_2
import app.auth.phoneinput.AuthPhoneInputViewModel
import authphone.AuthNavigationEvent
import authphone.AuthPhoneInputEvent
import city.CitySettings
import app.cityfilter.CityFilterEvent
import app.cityfilter.CityFilterNavigation
import app.network.HttpErrorMapper
import gestures.ClickableTapNode
import app.product5.ProductInteractor
import items.SelectedItem
import layout.MeasuredLayout
import logging.Logger2
import mappers.toDomain
import app.di.SimilarProductsAction
import navigationext.navigate
import optional.OptionalValue
import app.order.mapping.OrderMapper
import orders.OrdersRepository
import zalmero.ZalmeRoEvent
import pickupmapstate.ZalmeRoNavigation
import app.product.actions.ProductStateEvent
import app.eventpage.ProductEvent
import productitems.ProductItem
import app.productpage2.ProductPageActions
import logging.Logger as ErrorLogger
import app.core2.ResultState
import ru.galtano.mobile.model.commonRepositories.product.LocalProductState
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ru.galtano.mobile.model.remoteDataModels.auth.AuthIssueResponse
import ru.galtano.mobile.model.remoteDataModels.orders.OrderDto
import ru.galtano.mobile.ui.featureScreens.elvoVia.ElvoViaFragment
import ru.galtano.mobile.ui.featureScreens.favourites.FavouritesViewModel
import ru.galtano.mobile.ui.featureScreens.zalmero.ZalmeRoFragment
import ru.galtano.mobile.ui.featureScreens.preoder.model.PreorderArgs
import ru.galtano.mobile.ui.featureScreens.reservationMap.model.ReservationMapArgs
import ru.galtano.mobile.ui.featureScreens.similarProducts.model.SimilarProductsArgs
import app.errors.ParsedError
import search.SearchFieldState
import selection.SelectionHandler
import selectionresult.SelectionResult
import shelf.ShelfViewModel
import shelfevents.CartAction
import shelfevents.ShelfNavigation
import shelfitems.ShelfItem
import shoplist.ShopListViewModel
import shoplisteffects.ShopListEffect
import shoplisteffects.ShopListHeader
import text.TextFieldValue
import product.ui.ProductDetailScreen
import product.ui.ScreenEvent

/**
 * receiver is the object the chosen branch acts on, and kind selects the branch; both are
 * read-only, so the behaviour never changes after construction.
 */
class ActionDispatchHandler(
    val receiver: Any?,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * Any kind outside 0..15 falls through to the ProductPageActions branch, so an unexpected
     * number is handled as that last case rather than rejected.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // The receiver must be exactly ProductEvent.ProductActionLoadingChanged; its
                // isLoading flag is applied to the product in p1, and the resulting value is
                // returned.
                with(receiver as ProductEvent) {
                    (p1 as ProductDomain).changeProductActionLoading((this as ProductEvent.ProductActionLoadingChanged).isLoading)
                }
            }
            // The receiver is handed on as a function, together with the "offset" label; the
            // caller always gets Unit back.
            1 -> {
                (p1 as W0_2).a.b(receiver as (Any?) -> Any?, "offset")
                Unit
            }
            // Only marks the favourites list as loaded; p1 is ignored.
            2 -> {
                (receiver as FavouritesViewModel).listLoaded = true
                Unit
            }
            3 -> {
                val viewModel = (receiver as ZalmeRoFragment).provideViewModel()
                val store = viewModel.store
                // Back takes two steps here: with a point selected, the first call only clears the
                // selection through the store, and the Back navigation event is sent only once
                // nothing is selected.
                if (store.state.value.selectedPoint != null) {
                    store.handle(ZalmeRoEvent.PointSelected(null))
                } else {
                    viewModel.sendEvents(ZalmeRoNavigation.Back)
                }
                Unit
            }
            // Forwards every text change in p1 to the search field state.
            4 -> {
                (receiver as SearchFieldState).onValueChange(p1 as TextFieldValue)
                Unit
            }
            // Worked case: a packed value of 0x00000064000000C8 masks to 0xC8, so the state
            // becomes 200 and the upper 32 bits are dropped.
            5 -> {
                // The lower 32 bits of the packed size hold the height.
                (receiver as MutableIntState).intValue = ((p1 as MeasuredLayout).packedSize() and 0xffffffffL).toInt()
                Unit
            }
            6 -> {
                with((receiver as ShopListViewModel).reducer) {
                    // Maps the three result phases onto shop list effects, so the list reflects
                    // whichever phase arrived last.
                    when (val result = p1 as ResultState<*>) {
                        is ResultState.Loading -> reduce(ShopListEffect.ShowLoading)
                        is ResultState.Success -> {
                            // Success data must be a Pair whose first element is the shop list and
                            // whose second is the CitySettings; any other shape fails the cast.
                            val (shops, settings) = result.data as Pair<*, *>
                            reduce(ShopListEffect.ShowContent(shops as List<*>, ShopListHeader.Loaded(settings as CitySettings)))
                        }
                        is ResultState.Error -> {
                            val error = result.error as ParsedError
                            Logger2.e(error)
                            // The error is logged first; the effect itself carries no error
                            // details.
                            reduce(ShopListEffect.ShowError)
                        }
                    }
                }
                Unit
            }
            7 -> {
                (receiver as ProductDetailScreen).onEvent(p1 as ScreenEvent)
                Unit
            }
            // Notifies the listener of the chosen item, then always reports the selection as
            // handled.
            8 -> {
                (receiver as SelectionHandler).listener.onItemSelected(p1 as SelectedItem)
                SelectionResult.Handled
            }
            9 -> {
                with(receiver as AuthPhoneInputViewModel) {
                    val inputStore = store
                    // Loading turns the loading flag on, and both other phases turn it off before
                    // deciding where to navigate.
                    when (val result = p1 as ResultState<*>) {
                        is ResultState.Loading -> inputStore.handle(AuthPhoneInputEvent.LoadingChanged(true))
                        is ResultState.Success -> {
                            val response = result.data as AuthIssueResponse
                            inputStore.handle(AuthPhoneInputEvent.LoadingChanged(false))
                            // Verification opens only when the status is VERIFICATION and an id is
                            // present; any other status, or a missing id, shows the fixed error
                            // text.
                            if (response.authIssueStatus == AuthIssueResponse.AuthIssueStatus.VERIFICATION &&
                                response.id != null
                            ) {
                                // The phone number sent along is the current text of the phone
                                // field in the store state.
                                sendEvents(AuthNavigationEvent.OpenVerification(response.id, inputStore.state.value.phoneField.input.text))
                            } else {
                                sendEvents(AuthNavigationEvent.ShowError("\u0427\u0442\u043e-\u0442\u043e \u043f\u043e\u0448\u043b\u043e \u043d\u0435 \u0442\u0430\u043a."))
                            }
                        }
                        is ResultState.Error -> {
                            val error = result.error as ParsedError
                            inputStore.handle(AuthPhoneInputEvent.LoadingChanged(false))
                            val issueId = authRepository.issueId
                            // A failure with this specific code still opens verification when the
                            // repository already holds an issue id, reusing that id; every other
                            // failure shows the mapped error message.
                            if (error.code == "791e4e47-8bcd-41d1-828f-f0e43796bb19" && issueId != null) {
                                sendEvents(AuthNavigationEvent.OpenVerification(issueId, inputStore.state.value.phoneField.input.text))
                            } else {
                                sendEvents(AuthNavigationEvent.ShowError(HttpErrorMapper.messageOf(error)))
                            }
                            // Runs for every error after the navigation event has been sent,
                            // whichever branch was taken.
                            ErrorLogger.log(
                                error,
                                "\u041e\u0448\u0438\u0431\u043a\u0430 \u0430\u0432\u0442\u043e\u0440\u0438\u0437\u0430\u0446\u0438\u0438 - " + error
                            )
                        }
                    }
                }
                Unit
            }
            10 -> {
                // An empty optional yields null instead of failing; otherwise the order is mapped
                // using the Boolean currently supplied by flagProvider.
                with(receiver as OrdersRepository) {
                    ((p1 as OptionalValue<*>).value as OrderDto?)?.let { order ->
                        OrderMapper.toDomain(order, flagProvider.value() as Boolean)
                    }
                }
            }
            11 -> {
                val viewModel = (receiver as ElvoViaFragment).provideViewModel()
                val store = viewModel.store
                // Uses the same two-step back handling as kind 3: a selected shop is cleared
                // first, and Back is sent only when no shop is selected.
                if (store.state.value.selectedShop != null) {
                    store.handle(CityFilterEvent.ShopSelected(null))
                } else {
                    viewModel.sendEvents(CityFilterNavigation.Back)
                }
                Unit
            }
            12 -> {
                // The receiver must be ProductStateEvent.BookmarkStateChanged; its new state is
                // applied to the product in p1, and the result is returned.
                with(receiver as ProductStateEvent) {
                    (p1 as ProductDomain).changeBookmarkState((this as ProductStateEvent.BookmarkStateChanged).newState)
                }
            }
            13 -> {
                with(receiver as ShelfViewModel) {
                    val product = (p1 as ShelfItem.Product).product
                    // The product's local state picks the single action. PREORDER and WHERE_TO_BUY
                    // open screens keyed by the product id as a string, and any state not listed
                    // does nothing.
                    when (product.state) {
                        LocalProductState.BUY -> cartActions.accept(CartAction.AddToCart(product))
                        LocalProductState.PREORDER -> sendEvents(ShelfNavigation.OpenPreorder(PreorderArgs(product.id.toString())))
                        LocalProductState.WHERE_TO_BUY -> {
                            val args = ReservationMapArgs(product.id.toString())
                            sendEvents(ShelfNavigation.OpenReservationMap(args))
                        }
                        LocalProductState.UNAVAILABLE -> {
                            // Similar products are keyed by bkId, not by the id the other screens
                            // use.
                            val args = SimilarProductsArgs(product.bkId)
                            navigate(SimilarProductsAction(args))
                        }
                        else -> Unit
                    }
                }
                Unit
            }
            14 -> {
                // Converts every item to its domain form in order; an empty list gives an empty
                // list.
                with(receiver as ProductInteractor) {
                    (p1 as List<ProductItem>).map { toDomain(it) }
                }
            }
            15 -> {
                with(receiver as ClickableTapNode) {
                    // Taps are dropped while the node is disabled.
                    if (enabled) {
                        onClick()
                    }
                }
                Unit
            }
            else -> {
                (receiver as ProductPageActions).messages.actionHandler(
                    (p1 as ProductDomain), 0, null, null
                )
                Unit
            }
        }
    }
}
