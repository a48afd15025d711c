/*
 * Routes a single callback entry point to one of eleven behaviours, chosen by a fixed index and
 * applied to a fixed owner object. The behaviours cover posting a payment web view failure,
 * syncing bookmark and cart flags on products, mapping profile load states to screen effects,
 * updating a reservation map selection, clearing analytics identity, forwarding paging errors and
 * forwarding link clicks. Each branch casts the owner and the input to the types it expects. Some
 * branches return a transformed value for the caller to use, and the others act on the owner and
 * return Unit.
 */
package app.ui.lambdas2

import androidx.core.os.bundleOf
import app.actions3.AnnotationUtils
import app.callbacks3.ProductEvent
import app.core2.ResultState
import app.catalog.basket.ItemsSummary
import app.editprofile.UserInfoViewModel
import app.favorites.state.FavoriteUpdate
import app.productpage2.ProductPageActions
import app.productscreen.state.ProductViewEvent
import app.user.UserSessionRepository
import basket.interactor.BasketInteractor
import domain.MapPointSelection
import editprofile.EditProfileState
import logging.Logger2
import navigation.NavigationEvent
import paging.PagingCallback
import reservation.map.MapEvent
import reservation.map.MapReservationState
import reservation.map.ReservationEvent
import ru.galtano.mobile.domain.user.model.UserInfoDomain
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ru.galtano.mobile.ui.featureScreens.auth.signup.SignUpFragment
import ru.galtano.mobile.ui.featureScreens.paymentwebview.PaymentWebViewFragment
import ru.galtano.mobile.ui.featureScreens.paymentwebview.model.PaymentWebViewResult
import ru.galtano.mobile.ui.featureScreens.reservationMap.ReservationMapFragment
import app.errors.ParsedError
import userinfo.UserInfoDomain2

/**
 * The index must match the owner's real type, or the cast in its branch throws ClassCastException.
 * Any index outside 0 to 10 falls through to the ProductPageActions branch.
 */
class PaymentActionLambda(private val owner: Any, private val index: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (index) {
            0 -> {
                val owner = owner as PaymentWebViewFragment
                val result = input as String?
                if (owner.isAdded) {
                    val bundle = bundleOf("PAYMENT_WEB_VIEW_RESULT_KEY" to PaymentWebViewResult.Failure(result))
                    // The result is set on the activity's fragment manager under the same key used
                    // inside the bundle, so a listener registered there receives a Failure that
                    // wraps the input string, which may be null.
                    owner.requireActivity().supportFragmentManager.setFragmentResult("PAYMENT_WEB_VIEW_RESULT_KEY", bundle)
                    val navController = AnnotationUtils.findNavController(owner)
                    navController.popBackStack()
                }
                Unit
            }
            1 -> {
                val owner = owner as FavoriteUpdate.OnFavoriteItemsUpdate
                val result = input as ProductDomain
                // The bookmark flag compares ids as strings, so an id of 42 is marked only if
                // newProducts contains "42".
                result.changeBookmarkState(owner.newProducts.contains(result.id.toString()))
            }
            2 -> {
                val owner = owner as UserSessionRepository
                val result = input as Throwable
                Logger2.e(result)
                // A failed session step is logged and the analytics user id is cleared.
                owner.appAnalyticsManager.setUserId(null)
                Unit
            }
            3 -> {
                val owner = owner as PagingCallback
                val result = input as Throwable
                // When no onError handler is set, the error is dropped after the cast.
                owner.onError?.invoke(result)
                Unit
            }
            4 -> {
                val owner = owner as SignUpFragment
                owner.getViewModel().handleAll(NavigationEvent.BackToPhone)
                Unit
            }
            5 -> {
                val owner = owner as ProductViewEvent.ProductCatalogUpdate.ProductCartStatusChanged
                val result = input as List<ProductCatalogStateful>
                // Returns a new list in which only the entries whose bkId equals productID are
                // changed, and the other entries are kept as they are.
                result.map {
                    if (it.bkId == owner.productID) {
                        it.changeProductActionLoading(it, owner.isInCart)
                    } else {
                        it
                    }
                }
            }
            6 -> {
                val owner = owner as ProductEvent.ProductStateChanged
                val result = input as ProductCatalogStateful
                result.changeProductState(result, owner.newState)
            }
            7 -> {
                val owner = owner as UserInfoViewModel
                val stateHolder = owner.getStateHolder()
                val result = input as ResultState<Pair<UserInfoDomain, UserInfoDomain2>>
                // Any ResultState that is not Loading, Failure or Success emits no effect. A
                // Failure needs its throwable to be a ParsedError, or the cast throws.
                if (result is ResultState.Loading) {
                    stateHolder.handleEffect(EditProfileState.FullScreenLoading)
                } else {
                    if (result is ResultState.Failure) {
                        stateHolder.handleEffect(EditProfileState.InitialError(result.throwable as ParsedError))
                    } else if (result is ResultState.Success) {
                        val (userInfo, userInfo2) = result.value
                        stateHolder.handleEffect(EditProfileState.InitialData(userInfo, userInfo2, owner.validator, owner.isSameUser(userInfo, userInfo2)))
                    }
                }
                Unit
            }
            8 -> {
                val owner = owner as BasketInteractor
                val result = input as ItemsSummary?
                if (result != null) {
                    val list = result.products
                    val productsStateManager = owner.productsStateManager
                    val map = list.map { it.id.toString() }
                    // Clearing and re-adding happen under one lock, so code that also synchronizes
                    // on the manager never sees the empty state between the two calls.
                    synchronized(productsStateManager) {
                        productsStateManager.removeAddedToCartStates()
                        productsStateManager.addAddedToCartStates(map)
                    }
                }
                Unit
            }
            9 -> {
                val owner = owner as ReservationMapFragment
                val result = input as MapPointSelection
                owner.onPointSelected(result.point)
                Unit
            }
            10 -> {
                val owner = owner as ReservationEvent.OnPointSelected
                val result = input as MapReservationState.Content
                // Only an OnMap flow has its selection replaced. Any other flow is copied into the
                // new Content unchanged, while the top-level selection is always updated.
                val contractEvent = result.reservationFlow as? MapEvent.OnMap
                result.copy(
                    selection = owner.selection,
                    reservationFlow = contractEvent?.let { it.copy(selection = owner.selection) } ?: result.reservationFlow
                )
            }
            else -> {
                val owner = owner as ProductPageActions
                val result = input as String
                owner.onLinkClick(result)
                Unit
            }
        }
    }
}
