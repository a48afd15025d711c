/*
 * Routes one-argument callbacks through a single Function1 whose integer kind picks the branch.
 * The constructor stores a payload, such as a view model, fragment, state or captured value, and
 * invoke casts both it and the incoming argument to the types that branch expects. Several
 * branches handle a ResultState the same way. Loading is ignored, Success unpacks its value for a
 * reducer or flow, Failure is cast to ParsedError, and any other subtype throws
 * NoWhenBranchMatchedException. Kind 0 unpacks the same Pair of IntPair and PersonalDomain that
 * PreorderViewModel builds for its prices. Most branches return Unit; kinds 1, 2, 11 and 17 return
 * a value.
 */
package app.navigation2

import K.M0_2
import S0.F_2
import S0.I_2
import androidx.compose.foundation.lazy.layout.Q_2
import androidx.compose.foundation.lazy.layout.S_2
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.K_2
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.platform.A1_2
import app.brinolio.GameEffect
import app.catalog.ui.StateStore
import app.common.CoroutineScopeHolder
import app.core2.FormField
import app.core2.ResultState
import app.dashboard.ContentState
import app.errors.ParsedError
import app.events.EventFilter
import productlist.ListFilterPresenter
import logging.Logger2
import app.map.MapScreenState
import app.map.MapSelection
import app.mapactions.MapCallbacks
import app.network.HttpErrorMapper
import app.otp.ZoomableNode
import paging.PagingCallback
import paging2.PagingState
import app.preorder2.BookmarkState
import app.preorder2.CheckoutNavigation
import domain.IntPair
import domain.PersonalDomain
import app.product.actions.ProductStateEvent
import app.productcard.ProductDetailViewModel
import app.productdetail.ProductStateUpdater
import app.productlist2.ProductListState
import app.requests.CombinedRequest
import app.reservation.ui.ReservationListViewModel
import app.reservations.ReservationsAction
import writereview.ReviewActionHandler
import app.search.SearchHistoryItem
import app.searchresult.SearchResultEvent
import app.shelf.ProductShelfState
import app.signup2.SignupViewModel
import navigation.SignupChange
import app.ui.extensions.PhoneUtils
import ru.galtano.mobile.domain.user.model.UserInfoDomain
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.model.remoteDataModels.auth.UserInfoSuggestionResponse
import ru.galtano.mobile.ui.featureScreens.dashboard.DashboardAction
import ru.galtano.mobile.ui.featureScreens.dashboard.DashboardViewModel
import ru.galtano.mobile.ui.featureScreens.flappy.flappybirdgame.FlappyBirdGameFragment
import ru.galtano.mobile.ui.featureScreens.promodetail.PromoDetailNavigation
import ru.galtano.mobile.ui.featureScreens.promodetail.PromoDetailViewModel
import ru.galtano.mobile.ui.featureScreens.searchsuggestions.SearchSuggestionsFragment
import java.util.concurrent.CancellationException

/**
 * Dispatches callbacks by [kind]; the payload is [payload].
 */
class CallbackDispatcher(
    val payload: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * The updater is not stored: only the event becomes the payload, and kind 2 is fixed, so this
     * always builds the product-list update below.
     */
    constructor(updater: ProductStateUpdater, event: ProductStateEvent) : this(event, 2)

    /**
     * A payload or argument of the wrong type for the kind throws ClassCastException at its cast,
     * with no fallback. Kinds outside 0 to 19, negatives included, fall to the else branch.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            // Only a PreorderViewModel payload is valid here. Its reducer gets the state events,
            // while the view model itself posts the one-off navigation.
            val viewModel = payload as PreorderViewModel
            val events = viewModel.events
            val result = value as ResultState<*>
            val loading = result is ResultState.Loading
            // On Success the Pair's IntPair gives the two unit prices, and its PersonalDomain
            // gives the bonus price and earned bonuses. All four go out as one BookmarkViewport
            // before the promocode spinner stops.
            if (!loading && result !is ResultState.Failure) {
                if (result !is ResultState.Success) {
                    throw NoWhenBranchMatchedException()
                }
                val pair = result.value as Pair<*, *>
                val viewport = pair.component1() as IntPair
                val personal = pair.component2() as PersonalDomain
                events.onEvent(
                    BookmarkState.BookmarkViewport(
                        viewport.component1(),
                        viewport.component2(),
                        personal.priceWithBonuses,
                        personal.earnedBonuses,
                    ),
                )
                events.onEvent(BookmarkState.StopPromocodeLoading)
            }
            // Failure also stops the spinner and posts the HttpErrorMapper text as a
            // NavigateToLink event; a Success reaching this block does nothing more.
            if (!loading) {
                if (result is ResultState.Failure) {
                    val error = result.throwable as ParsedError
                    Logger2.e(error)
                    events.onEvent(BookmarkState.StopPromocodeLoading)
                    val message = HttpErrorMapper.messageOf(error)
                    viewModel.postSingleEvents(CheckoutNavigation.NavigateToLink(message))
                } else if (result !is ResultState.Success) {
                    throw NoWhenBranchMatchedException()
                }
            }
            Unit
        }
        1 -> {
            val state = payload as ProductShelfState.Content
            val index = value as Int
            // Returns the payload of the product at that position; an index outside the list
            // throws IndexOutOfBoundsException.
            state.data.products[index].payload
        }
        2 -> {
            val event = payload as ProductStateEvent.AnotherProductStateChanged
            val products = value as List<ProductCatalogStateful>
            val productId = event.productId
            // Builds a new list in which every product whose bkId equals the event's productId,
            // duplicates included, is replaced by changeProductState with the new state. The rest
            // stay the same instances, so ids [7, 9] with productId 9 change only the second
            // entry.
            products.map { p ->
                if (productId == p.bkId) {
                    p.changeProductState(p, event.newState)
                } else {
                    p
                }
            }
        }
        3 -> {
            val viewModel = payload as ProductDetailViewModel
            val result = value as ResultState<*>
            val loading = result is ResultState.Loading
            if (!loading && result !is ResultState.Failure) {
                if (result !is ResultState.Success) {
                    throw NoWhenBranchMatchedException()
                }
                val products = result.value as List<*>
                viewModel.stateFlow.emit(ProductStateEvent.ProductsLoaded(products))
            }
            if (!loading) {
                if (result is ResultState.Failure) {
                    val error = result.throwable as ParsedError
                    Logger2.e(error)
                } else if (result !is ResultState.Success) {
                    throw NoWhenBranchMatchedException()
                }
            }
            Unit
        }
        4 -> {
            val children = payload as java.util.ArrayList<*>
            val scope = value as androidx.compose.ui.layout.Placeable.PlacementScope
            // Every child is placed at (0, 0) in list order, so all children stack at the layout's
            // origin.
            for (child in children) {
                scope.place(child as androidx.compose.ui.layout.Placeable, 0, 0)
            }
            Unit
        }
        5 -> {
            (payload as M0_2).b(value as Offset)
            Unit
        }
        6 -> {
            val viewModel = payload as StateStore
            val state = value as ProductListState
            val reducer = viewModel.reducer
            // The whole paging state is wrapped into one UpdateProductsPaging event for the
            // store's reducer.
            reducer.dispatch(SearchResultEvent.UpdateProductsPaging(state))
            Unit
        }
        7 -> {
            val fragment = payload as SearchSuggestionsFragment
            val item = value as SearchHistoryItem
            val viewModel = fragment.viewModel
            val id = item.historyId
            val repository = viewModel.repository
            // The search for the history item's id and the cart observation are combined into one
            // request. fetchProducts receives it with a ReviewActionHandler of kind 6 as its
            // handler.
            val flow = CoroutineScopeHolder.of(repository.dataSource.service.searchProducts(id))
            val state = repository.observeCart()
            viewModel.fetchProducts(CombinedRequest(state, flow), ReviewActionHandler(viewModel, 6))
            Unit
        }
        8 -> {
            val layer = payload as ZoomableNode
            val scope = value as GraphicsLayerScope
            // The same zoom scale goes to both axes, so the aspect ratio is kept. The offsets are
            // read as Number, so an integer or a floating value converts to Float alike.
            scope.scaleX = layer.zoomState.scale
            scope.scaleY = layer.zoomState.scale
            scope.translationX = (layer.zoomState.offsetX.value as Number).toFloat()
            scope.translationY = (layer.zoomState.offsetY.value as Number).toFloat()
            Unit
        }
        9 -> {
            val fragment = payload as FlappyBirdGameFragment
            val intValue = value as Int
            val viewModel = fragment.viewModel
            // The integer argument is passed on as the score of SecondEffect.
            viewModel.dispatch(GameEffect.SecondEffect, score = intValue)
            Unit
        }
        10 -> {
            val handler = payload as PagingCallback
            val list = value as List<*>
            // With no onInitialSuccess set, the list is dropped without effect.
            handler.onInitialSuccess?.invoke(list)
            Unit
        }
        11 -> {
            val item = payload as Q_2
            val scope = value as K_2
            S_2(item)
        }
        12 -> {
            val viewModel = payload as SignupViewModel
            val events = viewModel.events
            val result = value as ResultState<*>
            val loading = result is ResultState.Loading
            if (!loading && result !is ResultState.Failure) {
                if (result !is ResultState.Success) {
                    throw NoWhenBranchMatchedException()
                }
                // Success first stores the raw suggestion values, nulls included, as the last
                // email, name and surname, and then builds one FormField per value.
                val suggestion = result.value as UserInfoSuggestionResponse
                viewModel.lastEmail = suggestion.email
                viewModel.lastName = suggestion.firstName
                viewModel.lastSurname = suggestion.surName
                val email = suggestion.email
                // A present value is paired with its validation result, and a missing one becomes
                // FormField(0). A suggestion with only an email therefore gives one validated
                // field and two FormField(0).
                val emailField = if (email != null) {
                    FormField(email, viewModel.validateEmail(email))
                } else {
                    FormField(0)
                }
                val firstName = suggestion.firstName
                val nameField = if (firstName != null) {
                    FormField(firstName, viewModel.validateName(firstName))
                } else {
                    FormField(0)
                }
                val surName = suggestion.surName
                val surnameField = if (surName != null) {
                    FormField(surName, viewModel.validateName(surName))
                } else {
                    FormField(0)
                }
                events.handle(SignupChange.SuggestionRequestSuccess(emailField, nameField, surnameField))
            }
            if (!loading) {
                // Failure only reports SuggestionRequestFailed to the reducer; unlike kinds 0 and
                // 3, no logging happens here.
                if (result is ResultState.Failure) {
                    val error = result.throwable as ParsedError
                    events.handle(SignupChange.SuggestionRequestFailed)
                } else if (result !is ResultState.Success) {
                    throw NoWhenBranchMatchedException()
                }
            }
            Unit
        }
        13 -> {
            val viewModel = payload as PromoDetailViewModel
            val id = value as String
            // The string argument becomes the id carried by the NavOnFilters navigation event.
            viewModel.postSingleEvents(PromoDetailNavigation.NavOnFilters(id))
            Unit
        }
        14 -> {
            val viewModel = payload as ListFilterPresenter
            val pair = value as Pair<*, *>
            val pagingController = viewModel.pagingManager
            // A null fetcher value counts as Idle. Only a Content state refreshes the pager; any
            // other state, null included, resets it.
            val state = pagingController.config.pageFetcher.value as PagingState?
            if ((state ?: PagingState.Idle) is PagingState.Content<*>) {
                pagingController.refresh()
            } else {
                pagingController.reset()
            }
            Unit
        }
        15 -> {
            val viewModel = payload as DashboardViewModel
            val result = value as ResultState<*>
            val loading = result is ResultState.Loading
            if (!loading && result !is ResultState.Failure) {
                if (result !is ResultState.Success) {
                    throw NoWhenBranchMatchedException()
                }
                val userInfo = result.value as UserInfoDomain
                val reducer = viewModel.reducer
                // Success shows the user info as Content, and the Failure path below sends Content
                // with null, so both outcomes end in ContentState.Content.
                reducer.handleEvent(DashboardAction.ShowUserInfo(ContentState.Content(userInfo)))
            }
            if (!loading) {
                if (result is ResultState.Failure) {
                    val error = result.throwable as ParsedError
                    val reducer = viewModel.reducer
                    reducer.handleEvent(DashboardAction.ShowUserInfo(ContentState.Content(null)))
                } else if (result !is ResultState.Success) {
                    throw NoWhenBranchMatchedException()
                }
            }
            Unit
        }
        16 -> {
            val keyboardController = payload as A1_2?
            val scope = value as KeyboardActionScope
            // A null payload makes this branch a no-op.
            keyboardController?.a()
            Unit
        }
        17 -> {
            val selection = payload as MapSelection
            val state = value as MapScreenState.OnMap
            // Returns a copy of the map state whose receiver is updated through MapCallbacks built
            // from the selection and this same state. All other fields are copied unchanged.
            state.copy(
                receiver = state.receiver.updateLoadedState(MapCallbacks(selection, 5, state)),
            )
        }
        18 -> {
            val text = payload as String
            val receiver = value as I_2
            F_2.c(receiver, text)
            F_2.f(receiver, 5)
            Unit
        }
        19 -> {
            val event = payload as EventFilter
            val exception = value as CancellationException
            // Cancellation is logged at debug level together with the filter that was active, and
            // the branch then returns normally.
            Logger2.debug("Запрос мероприятий отменён, фильтр был: $event")
            Unit
        }
        else -> {
            // Every kind not matched above lands here, not only 20, so the payload must be a
            // ReservationListViewModel. Each paging state is passed to its store as
            // PagingStateChanged.
            val viewModel = payload as ReservationListViewModel
            val state = value as PagingState
            val store = viewModel.store
            store.handle(ReservationsAction.PagingStateChanged(state))
            Unit
        }
    }
}
