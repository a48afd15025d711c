/*
 * Adapts many unrelated single-argument callbacks into one function object. The integer kind picks
 * a branch, which casts the captured object and the argument p1 to the types that branch expects.
 * A branch then either returns a computed value (a copied state, a filter state, an offset, a
 * mapped list, a basket action) or performs side effects and returns Unit. Several branches turn
 * ResultState values (Loading, Success, Error) into store dispatches on a view model. Callers must
 * pair each kind with matching captured and argument types, since a mismatch throws
 * ClassCastException at the cast.
 */
package app.actions2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntOffset
import androidx.lifecycle.viewModelScope
import app.brinolio.GameEffect
import app.catalog.ui.CatalogViewModel
import app.compose.widgets.ComposerSlot
import app.core2.ResultState
import app.errors.ParsedError
import app.favorites.state.FavoriteUpdate
import app.basket4.BasketAction
import app.filter2.Filter
import app.filter2.FilterState
import app.orders.OrderDetailEvent
import app.orderdetail.OrderDetailViewModel
import app.otp.CardState
import app.product.state.ProductState
import app.productlist2.ProductListState
import app.range.Tag
import app.sbp.state.SbpPaymentEffect
import app.sbp.state.SbpPaymentEvent
import app.writereview.WriteReviewPhoto
import basket.interactor.BasketInteractor
import basket.interactor.LoadStatus
import debug.SbpPaymentViewModel
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import logging.Logger2
import paging.PagingController
import product.ProductEffect
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ru.galtano.mobile.ui.featureScreens.flappy.flappybirdgame.FlappyBirdGameFragment
import ru.galtano.mobile.ui.featureScreens.promodetail.PromoDetailViewModel
import sbp.model.SbpPaymentOrder
import similarproducts.SimilarProductsViewModel
import slot.SlotEvent
import toggle.ToggleState
import visibility.Visibility

// One callback class shared by several call sites; [kind] selects what it does with [captured].
class DispatchingFunction(
    val captured: Any?,
    val kind: Int,
) : (@ParameterName(name = "p1") Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Every branch yields a value, and side-effect branches end with an explicit Unit so the
        // result does not depend on what their last call returns.
        return when (kind) {
            0 -> {
                val receiver = captured as PageCallback
                val index = p1 as Int
                PagerHelper.onPageSelected(receiver, index)
            }

            1 -> {
                val tag = captured as Tag
                val state = p1 as WriteReviewPhoto
                // Clears any earlier error flag and attaches the captured tag as the uploaded
                // photo, keeping the photo's other fields as they were.
                state.copy(hasError = false, uploadedPhoto = tag)
            }

            2 -> {
                val viewModel = captured as SbpPaymentViewModel
                val store = viewModel.store
                val result = p1 as ResultState<SbpPaymentOrder>
                // Loading only marks the store as loading, while Success and Error also notify
                // outside the store.
                when (result) {
                    is ResultState.Loading -> store.dispatch(SbpPaymentEvent.Loading())
                    is ResultState.Success -> {
                        val order = result.data
                        store.dispatchAll(SbpPaymentEvent.OrderCreated(order))
                        viewModel.sendEffects(SbpPaymentEffect.OpenPaymentLink(order.link))
                        // The order-checking job is launched only after the order is dispatched
                        // and the payment-link effect is sent, and the job is kept on the view
                        // model.
                        viewModel.checkOrderJob = viewModel.viewModelScope.launch {
                            viewModel.startCheckingOrder()
                        }
                    }
                    is ResultState.Error -> {
                        // The cast assumes the error is a ParsedError, so any other error type
                        // throws here instead of being dispatched.
                        val error = result.error as ParsedError
                        store.dispatch(SbpPaymentEvent.Error(error))
                        Logger2.e(error)
                    }
                }
                Unit
            }

            3 -> {
                val slot = captured as ComposerSlot
                val event = p1 as SlotEvent
                slot.registry.register(event.key)
            }

            4 -> {
                val viewModel = captured as CatalogViewModel
                val filters = p1 as List<Filter>?
                val previous = viewModel.stateFlow.value
                // The new search state keeps the previous query as previousFilter and uses the
                // given filters, with null becoming an empty list, and it starts with no pending
                // filters.
                FilterState.SearchFilters(
                    previousFilter = previous.query,
                    currentFilters = filters.orEmpty(),
                    pendingFilters = emptyList<Filter>(),
                )
            }

            5 -> {
                val fragment = captured as FlappyBirdGameFragment
                val tiles = p1 as Int
                // The tile count received from the game is passed on as the score of the finish
                // effect.
                fragment.viewModel.push(GameEffect.GameFinished, score = tiles)
                Unit
            }

            6 -> {
                val receiver = captured as PagingController
                val error = p1 as Throwable
                Logger2.e(error)
                // The error is always logged, and it is also forwarded only when an onError
                // callback is set.
                receiver.callbacks.onError?.invoke(error)
                Unit
            }

            7 -> {
                val visible = captured as MutableState<Boolean>
                val state = p1 as Visibility
                // This only switches the flag on, so a later invisible state leaves it true.
                if (state.isVisible) {
                    visible.value = true
                }
                Unit
            }

            8 -> {
                val viewModel = captured as PromoDetailViewModel
                val listState = p1 as ProductListState
                viewModel.router.handleEffect(ProductEffect.UpdateProductsPaging(listState))
                Unit
            }

            9 -> {
                val bookmarkChange = captured as FavoriteUpdate.ProductBookmarkStateChanged
                val product = p1 as ProductCatalogStateful
                with(product) {
                    changeBookmarkState(bookmarkChange.newState)
                }
            }

            10 -> {
                val state = captured as CardState
                // Only the horizontal position moves. For example, an offset value of 12.6 gives
                // IntOffset(13, 0).
                IntOffset(state.offsetState.value.roundToInt(), 0)
            }

            11 -> {
                val transform = captured as (Any?) -> Any?
                val source = p1 as List<Any?>
                // Applies the captured transform to each element and returns a new list with the
                // same size and order.
                source.map(transform)
            }

            12 -> {
                val viewModel = captured as OrderDetailViewModel
                val result = p1 as ResultState<Boolean>
                when (result) {
                    is ResultState.Loading -> Unit
                    is ResultState.Success -> if (!result.data) {
                        viewModel.store.dispatch(OrderDetailEvent.ToggleChanged(ToggleState.Checked(false)))
                    }
                    is ResultState.Error -> {
                        val error = result.error as ParsedError
                        Logger2.e(error)
                    }
                }
                Unit
            }

            13 -> {
                val logic = captured as ProductCatalogStateful
                val error = p1 as Throwable
                val parsed = error as ParsedError
                // An error with this fixed code becomes an unauthorized action without logging,
                // and any other code is logged and returned as an operation error carrying the
                // parsed error. Both actions use bkIdIntOrZero.
                if (parsed.code == "5cc1cc91-3ef5-4f69-816d-aaab60683025") {
                    BasketAction.ProductBookmarkUnauthorized(logic.bkIdIntOrZero)
                } else {
                    Logger2.e(error)
                    BasketAction.ProductBookmarkOperationError(logic.bkIdIntOrZero, parsed)
                }
            }

            14 -> {
                val product = captured as ProductDomain
                // The argument is ignored, and the success action is keyed only by the captured
                // product's id.
                BasketAction.ProductBookmarkOperationSuccess(product.id)
            }

            15 -> {
                val interactor = captured as BasketInteractor
                val error = p1 as Throwable
                // The status becomes Finished on failure as well, before the error is logged.
                interactor.productsStateManager.setStatus(LoadStatus.Finished)
                Logger2.e(error)
                Unit
            }

            16 -> {
                val receiver = captured as () -> Unit
                // Runs the captured action and ignores the argument.
                receiver()
                Unit
            }

            else -> {
                // Reached for kind 17 and for any value outside 0..16.
                val viewModel = captured as SimilarProductsViewModel
                val store = viewModel.store
                val detail = p1 as ResultState<ProductDetailStateful>
                when (detail) {
                    is ResultState.Loading -> store.dispatch(ProductState.Loading)
                    is ResultState.Success -> {
                        // Similar products are requested only after the detail is dispatched as
                        // Loaded.
                        store.dispatch(ProductState.Loaded(detail.data))
                        viewModel.loadSimilarProducts()
                    }
                    is ResultState.Error -> {
                        val error = detail.error as ParsedError
                        store.dispatch(ProductState.Error(error))
                    }
                }
                Unit
            }
        }
    }
}
