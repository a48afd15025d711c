/*
 * Bundles many unrelated single-argument callbacks into one class, where the integer kind picks
 * the branch that invoke runs and state holds whatever that branch casts it to. The branches
 * compute a scroll-visibility fraction, clamp a drag, release a selection, map ResultState values
 * onto view-model events, test membership, set up a navigation animation, rewrite product states,
 * and start or stop a map view. The state type must match the kind; a mismatch only fails with
 * ClassCastException once invoke runs, not at construction. Kinds 4, 7 and 10 and the fallback
 * branch return a value; every other branch returns Unit.
 */
package app.productcard

import android.content.Context
import androidx.compose.runtime.MutableFloatState
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptionsBuilder
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.mapview.MapView
import app.elvovia.ElvoViaViewModel
import app.elvovia.ZoomToStartPositionJob
import app.callbacks3.ProductEvent
import app.cardstate.CardState
import app.cardstate.createCardState
import app.cityfilter.CityFilterEvent
import app.cityfilter.model.SelectedCity
import app.content.ContentState
import app.core2.ResultState
import app.dashboard.model.NavigationButton
import app.domain.SeriesDomain
import app.dragging.DragOffsetState
import app.errors.GenericError
import app.errors.ParsedError
import app.geometry.packedY
import app.layout.OffsetValue
import logging.Logger
import reservation.map.MapActions
import app.navigation.NavigationCallback
import app.pageselection.detail.PageSelectionStore
import app.product2.ProductScreenViewModel
import app.productpage2.ProductPageUpdate
import app.selection.Store
import app.series.SeriesEvent
import app.ui.di.ScopeHolder
import kotlinx.coroutines.launch
import ru.galtano.mobile.domain.address_search.model.AddressDomain
import ru.galtano.mobile.domain.user.model.UserInfoDomain
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ru.galtano.mobile.ui.featureScreens.dashboard.DashboardAction
import ru.galtano.mobile.ui.featureScreens.dashboard.DashboardViewModel

/**
 * Kinds 0 to 10 each have their own branch; any other value, negatives included, falls to the
 * map-creating branch.
 */
class MultiActionCallback(val state: Any, val kind: Int) : Function1<Any?, Any?> {
    /**
     * The store argument is not kept; only the event is stored, and the kind 10 branch needs it to
     * be a ProductStateUpdated.
     */
    constructor(store: PageSelectionStore, event: ProductPageUpdate): this(event, 10)

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val captured = state as MutableFloatState
                val offset = arg as OffsetValue
                // x is read as raw integer bits and y as float bits, each from the low 32 bits of
                // its packed value.
                val x = (offset.packedX() and 0xffffffffL).toInt()
                val y = Float.fromBits((offset.packedY() and 0xffffffffL).toInt())
                val total = y + x.toFloat()
                val entering = y >= 0f
                // part of the element that lies above the top edge
                var fraction = 0f
                // Example: y = -30 and x = 100 give total 70, so fraction = 1 - 70/100 = 0.3; a
                // total of zero or less leaves fraction at 1, and any y of zero or more gives 0.
                if (entering.not()) {
                    fraction = 1f
                    if (total > 0f) {
                        fraction = 1f - total / x.toFloat()
                    }
                }
                captured.floatValue = fraction
                return Unit
            }
            1 -> {
                val captured = state as DragOffsetState
                val delta = arg as Float
                // rawOffset keeps the unclamped sum, so repeated drags go on accumulating past the
                // bounds.
                val candidate = captured.rawOffset.value as Float + delta
                // Example: raw 90, delta 20 and bounds 0..100 give candidate 110, keep 100 and
                // overflow 10.
                val keep = candidate.coerceIn(captured.minOffset, captured.maxOffset)
                val overflow = candidate - keep
                val extra = captured.dragTarget.value != null
                // damped offset past the bounds
                val damped = if (extra && overflow != 0f) {
                    val t = overflow / 0.0f
                    val u = t.coerceIn(-1f, 1f)
                    val angle = u * Math.PI.toFloat() / 2
                    val sine = Math.sin(angle.toDouble())
                    0.0f / 10.0f * sine.toFloat()
                } else {
                    0f
                }
                // offset, overscroll and rawOffset are written in this order on every call, and
                // overscroll holds the signed amount that clamping cut off.
                captured.offset.value = keep + damped
                captured.overscroll.value = overflow
                captured.rawOffset.value = candidate
                return Unit
            }
            2 -> {
                val captured = state as Store
                val cardId = arg as Long
                // Only a card id among the registrar's active entries triggers the release and
                // clears the selection; any other id leaves the store as it is.
                val entering = captured.registrar.activeEntries().contains(cardId)
                if (entering) {
                    captured.release()
                    captured.updateSelection(null)
                }
                return Unit
            }
            3 -> {
                val captured = state as ProductScreenViewModel
                val seriesState = arg as ResultState<*>
                // Every state passes through both blocks below. The first acts only on Success and
                // the second only on Failure, while Loading is ignored; any other ResultState
                // subtype throws NoWhenBranchMatchedException.
                val handledLoading = seriesState is ResultState.Loading
                if (handledLoading.not() && seriesState !is ResultState.Failure) {
                    if (seriesState !is ResultState.Success) throw NoWhenBranchMatchedException()
                    val seriesDomainSeries = seriesState.value as SeriesDomain?
                    if (seriesDomainSeries != null) {
                        captured.seriesEvents.onNext(SeriesEvent.Content(seriesDomainSeries.url, seriesDomainSeries.title))
                    } else {
                        Logger.d("Series пришла как null")
                        captured.seriesEvents.onNext(SeriesEvent.Error(GenericError.DEFAULT))
                    }
                }

                if (!handledLoading) {
                    if (seriesState is ResultState.Failure) {
                        // The throwable must be a ParsedError, or this cast throws
                        // ClassCastException.
                        val handledError = seriesState.throwable as ParsedError
                        captured.seriesEvents.onNext(SeriesEvent.Error(handledError))
                    } else if (seriesState !is ResultState.Success) {
                        throw NoWhenBranchMatchedException()
                    }
                }

                return Unit
            }
            4 -> {
                val captured = state as Collection<*>
                // Returns a Boolean telling whether arg is an element of the captured collection.
                val entering = captured.contains(arg)
                return entering
            }
            5 -> {
                val captured = state as ScopeHolder
                val builder = arg as NavOptionsBuilder
                // The builder's anim block gets a NavigationCallback built from the holder with
                // kind 8.
                builder.anim(NavigationCallback(captured, 8))
                return Unit
            }
            6 -> {
                val captured = state as ElvoViaViewModel
                val filterState = captured.viewState
                val filterPointsState = arg as ResultState<*>
                // Loading dispatches CityFilterEvent.Loading here; Success and Failure are handled
                // in the two blocks below, and any other subtype throws.
                val handledLoadingCityFilterMap = filterPointsState is ResultState.Loading
                if (handledLoadingCityFilterMap) {
                    filterState.dispatch(CityFilterEvent.Loading)
                } else if (filterPointsState !is ResultState.Failure && filterPointsState !is ResultState.Success) {
                    throw NoWhenBranchMatchedException()
                }

                if (handledLoadingCityFilterMap.not() && filterPointsState !is ResultState.Failure) {
                    if (filterPointsState !is ResultState.Success) throw NoWhenBranchMatchedException()
                    // Success must carry a Pair of a SelectedCity and a list of AddressDomain
                    // values; any other shape fails these casts.
                    val (first, second) = filterPointsState.value as Pair<*, *>
                    val selectedCity = first as SelectedCity
                    val addresses = second as List<*>
                    val currentCity = captured.cityFilterRepository.currentCity()
                    filterState.dispatch(CityFilterEvent.ShowPoints(selectedCity, currentCity))
                    // An empty list, or a first address without latitude or longitude, yields a
                    // null point, and the zoom job is still launched with it.
                    val firstAddress = addresses.firstOrNull() as AddressDomain?
                    val firstPoint = firstAddress?.let { address ->
                        val lat = address.latitude
                        val lon = address.longitude
                        if (lat != null && lon != null) Point(lat.toDouble(), lon.toDouble()) else null
                    }
                    // The zoom runs in viewModelScope, so it is cancelled together with the view
                    // model and starts after ShowPoints has been dispatched.
                    captured.viewModelScope.launch(block = ZoomToStartPositionJob(captured, firstPoint, null))
                }

                if (!handledLoadingCityFilterMap) {
                    if (filterPointsState is ResultState.Failure) {
                        val error = filterPointsState.throwable as ParsedError
                        Logger.e(error)
                        filterState.dispatch(CityFilterEvent.ShowError(error))
                    } else if (filterPointsState !is ResultState.Success) {
                        throw NoWhenBranchMatchedException()
                    }
                }

                return Unit
            }
            7 -> {
                val captured = state as ProductEvent.BasketItemsUpdate
                val product = arg as ProductDomain
                // The lookup key is the product id as a string; a missing entry passes null to
                // changeProductState.
                val exchangeCardState = captured.products[product.id.toString()]

                return product.changeProductState(exchangeCardState)
            }
            8 -> {
                val captured = state as DashboardViewModel
                val session = captured.userSession
                // This local shadows the constructor property state for the rest of the branch and
                // refers to the view actions.
                val state = captured.viewActions
                val userInfoState = arg as ResultState<*>
                val handledLoading = userInfoState is ResultState.Loading
                if (handledLoading) {
                    state.dispatch(DashboardAction.ShowUserInfo(ContentState.Loading))
                } else if (userInfoState !is ResultState.Failure && userInfoState !is ResultState.Success) {
                    throw NoWhenBranchMatchedException()
                }

                if (!handledLoading && userInfoState !is ResultState.Failure) {
                    if (userInfoState !is ResultState.Success) throw NoWhenBranchMatchedException()
                    val userInfo = userInfoState.value as UserInfoDomain
                    // The card state combines the fresh user info with the card id stored under
                    // BONUS_CARD_ID_PREFS_KEY, which may be null.
                    val cardFromUserInfo = createCardState(userInfo, session.preferences.sharedPreferences.getString("BONUS_CARD_ID_PREFS_KEY", null))
                    state.dispatch(DashboardAction.ShowSeldeNex(cardFromUserInfo))
                    val primaryContent = ContentState.Content(userInfo)
                    state.dispatch(DashboardAction.ShowUserInfo(primaryContent))
                    val supportsBooks = session.isBookwatchAvailable()
                    // The order is fixed: IN_SHOP, EPS, BOOKWATCH only when the session reports it
                    // available, then BOOKVOLET. Without BOOKWATCH the list has three buttons.
                    val navigation = buildList {
                        add(NavigationButton.IN_SHOP)
                        add(NavigationButton.EPS)
                        if (supportsBooks) {
                            add(NavigationButton.BOOKWATCH)
                        }
                        add(NavigationButton.BOOKVOLET)
                    }
                    state.dispatch(DashboardAction.ShowNavigationButtons(navigation))
                }

                if (!handledLoading) {
                    if (userInfoState is ResultState.Failure) {
                        val error = userInfoState.throwable as ParsedError
                        Logger.e(error)
                        // On failure a stored card id still gives the error a CachedCard; with no
                        // stored id it gets NoCard.
                        val cachedCardId = session.preferences.sharedPreferences.getString("BONUS_CARD_ID_PREFS_KEY", null)
                        val cachedCard = if (cachedCardId != null) CardState.CachedCard(cachedCardId) else CardState.NoCard
                        state.dispatch(DashboardAction.ShowError(error, cachedCard))
                    } else if (userInfoState !is ResultState.Success) {
                        throw NoWhenBranchMatchedException()
                    }
                }

                return Unit
            }
            9 -> {
                val captured = state as MapActions
                val mapView = arg as MapView
                // The stop runs in the same order as the start in the fallback branch: MapKit
                // first, then the view, then the callback.
                MapKitFactory.getInstance().onStop()
                mapView.onStop()
                captured.onMapStopped.invoke()
                return Unit
            }
            10 -> {
                val captured = state as ProductPageUpdate
                val products = arg as List<ProductDomain>
                // The event must be a ProductStateUpdated, otherwise this cast throws
                // ClassCastException.
                val updatedBkId = (captured as ProductPageUpdate.ProductUpdate.ProductStateUpdated).bkId
                // Returns a new list in which only products whose bkId equals the event's bkId get
                // the new state; all other products are kept as they are.
                return products.map { product ->
                    if (product.bkId == updatedBkId) product.changeProductState(captured.newState) else product
                }
            }
            else -> {
                // Any kind not listed above lands here, and state must be a function that takes a
                // MapView.
                val captured = state as Function1<MapView, Unit>
                val context = arg as Context
                val mapView = MapView(context)
                MapKitFactory.getInstance().onStart()
                mapView.onStart()
                captured.invoke(mapView)
                // The returned view is the same instance that was passed to the callback, after
                // MapKit and the view were started.
                return mapView
            }
        }
    }
}
