/*
 * Picks one of twenty behaviours for a single-argument callback using the kind integer, casting
 * the receiver and the argument to the types each branch needs. The branches handle loading
 * results for basket, product list and membership level screens, update small pieces of state such
 * as text, focus, slider position and menus, map lists of products, and compute boolean answers
 * for callers. A secondary constructor builds the kind 16 handler from a ProductPageUpdate. Only
 * receiver and kind are stored, and a receiver that does not match its kind fails on the cast when
 * invoked.
 */
package app.handlers

import androidx.compose.foundation.gestures.ScrollableContainerNode
import androidx.compose.foundation.lazy.layout.A_2
import androidx.compose.foundation.lazy.layout.C_2
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.i0_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.o0_2
import androidx.compose.ui.platform.A1_2
import basket.BasketEventsSink
import app.basket.events.BasketEvent
import app.basket.events.LoadingAction
import app.basket.events.LoadingType
import app.seldenex.MemberLevelViewModel
import evbedor.SeldeNexEffect
import city.CityInfo
import app.network.HttpErrorMapper
import favorites.FavoriteProductsRepository
import focus.FocusState
import app.product5.ProductInteractor
import kotlin.jvm.internal.Ref
import app.lambdas.DispatchLambda
import library.LibraryNavigation
import library.ProductsUpdate
import loadmode.LoadMode
import logging.Logger2
import app.mainactivity.MainViewModel
import mappers.fromDto
import app.pageselection.detail.PageSelectionStore
import paging2.PagingState
import app.eventpage.ProductEvent
import app.ui.paged.ProductListViewModel
import app.productpage2.ProductPageActions
import app.productpage2.ProductPageUpdate
import app.product2.ProductScreenViewModel
import app.productlist.ContentState
import app.core2.ResultState
import ru.galtano.mobile.domain.user.model.LoyaltyInfoDomain
import ru.galtano.mobile.model.commonRepositories.product.LocalBookmarkState
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ru.galtano.mobile.model.remoteDataModels.product.ProductDto
import app.errors.ParsedError
import splash.SplashNavEvent
import text.TextFieldValue
import R.MenuState
import product.ui.ProductDetailScreen
import widgets.SliderDragState

class CompositeActionHandler(
    val receiver: Any?,
    val kind: Int
) : (Any?) -> Any? {
    /**
     * Builds the favourites-based bookmark mapper of kind 16; the store argument is not kept, so
     * only the update decides the behaviour.
     */
    constructor(store: PageSelectionStore, update: ProductPageUpdate) :
            this(update, 16)

    /**
     * Any kind outside 0..18 falls through to the ProductPageActions branch rather than being
     * rejected.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // The receiver must be ProductEvent.ProductBookmarkStateUpdated; its new state is
                // applied to the product in p1, and the result is returned.
                with(receiver as ProductEvent) {
                    (p1 as ProductDomain).changeBookmarkState((this as ProductEvent.ProductBookmarkStateUpdated).newState)
                }
            }
            1 -> {
                with(receiver as BasketEventsSink) {
                    // Loading starts the ADD_TO_CART indicator. Success and Error both stop it
                    // before sending their event, so a finished result in either case clears the
                    // indicator.
                    when (val result = p1 as ResultState<*>) {
                        is ResultState.Loading -> loadingSink.handle(LoadingAction.StartLoading(LoadingType.ADD_TO_CART))
                        is ResultState.Success -> {
                            loadingSink.handle(LoadingAction.StopLoading)
                            sendEvents(BasketEvent.TransferToBasket)
                        }
                        is ResultState.Error -> {
                            val error = result.error as ParsedError
                            loadingSink.handle(LoadingAction.StopLoading)
                            sendEvents(BasketEvent.ErrorSnack(message = HttpErrorMapper.messageOf(error)))
                        }
                    }
                }
                Unit
            }
            2 -> {
                (receiver as MutableState<TextFieldValue>).value = p1 as TextFieldValue
                Unit
            }
            3 -> {
                // Only the number of entries in the map reaches the router; the keys and values
                // are not used.
                with(receiver as MainViewModel) {
                    router.handle(
                        SplashNavEvent.WithCount(
                            (p1 as Map<*, *>).size
                        )
                    )
                }
                Unit
            }
            4 -> {
                with((receiver as MenuState)) {
                    // Resets the menu state; p1 is ignored.
                    reset()
                }
                Unit
            }
            5 -> {
                with(receiver as SliderDragState) {
                    var delta = p1 as Float
                    val currentState = current as MutableFloatState
                    val maxState = max as MutableFloatState
                    // Clamp the delta so that the value stays within 0..max.
                    val target = currentState.d() + delta
                    if (target > maxState.d()) {
                        delta = maxState.d() - currentState.d()
                    } else if (target < 0f) {
                        delta = -currentState.d()
                    }
                    currentState.j(currentState.d() + delta)
                    // The clamped delta, not the requested one, is returned. With current 8 and
                    // max 10, a requested 5 returns 2; with current 3, a requested -5 returns -3.
                    delta
                }
            }
            6 -> {
                with(receiver as ProductDetailScreen) {
                    with(hasFocus as MutableState<Boolean>) {
                        (p1 as FocusState).let {
                            // onFocusLost fires only on a change from focused to unfocused. The
                            // stored flag is then updated either way, so repeated unfocused events
                            // trigger it once.
                            if (!it.isFocused && value) {
                                this@with.onFocusLost()
                            }
                            value = it.isFocused
                        }
                    }
                }
                Unit
            }
            7 -> {
                // Pushes ContentState.Empty to the state subject; p1 is ignored.
                with(receiver as ProductScreenViewModel) {
                    with(stateSubject) {
                        onNext(
                            ContentState.Empty
                        )
                    }
                }
                Unit
            }
            8 -> {
                with(receiver as ProductListViewModel) {
                    // Handles the pull-to-refresh result. Loading shows the refresh indicator, and
                    // Success with true starts a paging load.
                    when (val result = p1 as ResultState<*>) {
                        is ResultState.Loading -> listStore.handle(ProductsUpdate.PullToRefreshChangeLoad(true))
                        is ResultState.Success -> {
                            if (result.data as Boolean) {
                                paging.pagingController.load()
                            } else {
                                // The view model's own mode and the store's new state both end up
                                // as NONE, paired with a loading paging state.
                                state = LoadMode.NONE
                                listStore.handle(
                                    ProductsUpdate.NewProductsState(
                                        PagingState.Loading,
                                        LoadMode.NONE
                                    )
                                )
                            }
                        }
                        is ResultState.Error -> {
                            val error = result.error as ParsedError
                            Logger2.e(error)
                            // On error the refresh indicator is cleared before the snackbar with
                            // the mapped message is requested.
                            listStore.handle(
                                ProductsUpdate.PullToRefreshChangeLoad(isLoading = false)
                            )
                            postNavigationEvents(LibraryNavigation.ShowErrorSnackbar(message = HttpErrorMapper.messageOf(error)))
                        }
                    }
                }
                Unit
            }
            9 -> {
                with(receiver as FavoriteProductsRepository) {
                    ((p1 as Pair<*, *>).first as Iterable<ProductDto>).map {
                        fromDto(
                            it,
                            LocalBookmarkState.IN_BOOKMARKS
                        )
                    }
                }
            }
            10 -> {
                A_2(receiver as C_2.a_2)
            }
            11 -> {
                (p1 as o0_2).b == (receiver as i0_2)
            }
            12 -> {
                (receiver as DispatchLambda).invoke(p1 as ResultState<*>)
                Unit
            }
            13 -> {
                // Applies the receiver function to each element in order; an empty list gives an
                // empty list.
                with(receiver as (Any?) -> Any?) {
                    (p1 as List<*>).map { this(it) }
                }
            }
            14 -> {
                with((receiver as MemberLevelViewModel).reducer) {
                    // Loading, Success and Error map onto member level effects. Success data must
                    // be a Pair of the level list and LoyaltyInfoDomain.
                    when (val result = p1 as ResultState<*>) {
                        is ResultState.Loading -> reduce(SeldeNexEffect.ShowLoading)
                        is ResultState.Success -> {
                            val (levels, loyaltyInfo) = result.data as Pair<*, *>
                            reduce(
                                SeldeNexEffect.ShowSeldeNexLevels(levels as List<*>, loyaltyInfo as LoyaltyInfoDomain)
                            )
                        }
                        is ResultState.Error -> {
                            // Unlike the shop list handler, the parsed error is carried into the
                            // ShowError effect after logging.
                            val error = result.error as ParsedError
                            Logger2.e(error)
                            reduce(
                                SeldeNexEffect.ShowError(error)
                            )
                        }
                    }
                }
                Unit
            }
            15 -> {
                with(receiver as ProductInteractor) {
                    // Publishes the city in p1 through the holder's subject, so every subscriber
                    // sees the new city.
                    holder.subject.onNext(p1 as CityInfo)
                }
                Unit
            }
            16 -> {
                with(receiver as ProductPageUpdate) {
                    (p1 as List<ProductDomain>).map { product ->
                        product.changeBookmarkState((this@with as ProductPageUpdate.ProductUpdate.FavoriteProductsUpdated).favoriteProductIds.contains(
                            product.bkId
                        ))
                    }
                }
            }
            17 -> {
                (receiver as A1_2?)?.a()
                Unit
            }
            18 -> {
                // Remembers whether a scrollable container was met and stops the traversal once one was.
                val found = receiver as Ref.BooleanRef
                // Once any node's flag sets found to true, it stays true for all later nodes. Each
                // earlier call returns true, and the first false ends the traversal.
                found.element = found.element || (p1 as ScrollableContainerNode).p
                !found.element
            }
            else -> {
                // Fallback for unlisted kinds: forwards the product with a zero and two null
                // arguments to the page's message handler.
                with((receiver as ProductPageActions)) {
                    messages.handler(
                        (p1 as ProductDomain), 0, null, null
                    )
                }
                Unit
            }
        }
    }
}
