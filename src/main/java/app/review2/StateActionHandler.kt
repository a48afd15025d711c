/*
 * Dispatches one callback type to seventeen unrelated behaviours, chosen by an integer kind fixed
 * at construction. Each call casts the captured target and the incoming argument to the types its
 * branch expects, so a mismatched kind, target or input throws ClassCastException. Side-effect
 * branches forward results to view models, stores, repositories or UI controllers and return Unit.
 * The other branches build and return a value, such as a paging state reduced from a load event, a
 * shop availability result, or an updated list.
 */
package app.review2

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.core2.ResultState
import app.extensions.orZero
import app.extensions.toIntOrZero
import app.filters.FilterListState
import app.handlers.CompositeActionHandler
import app.listing.ListRequest
import app.listing.ListState
import app.listing.UpdateReason
import api.ApiResponse
import app.otp.ZoomableNode
import app.payment.PaymentMethod
import app.points.PointList
import app.product6.BitmapTarget
import app.product6.ProductRepository
import app.productpage2.ProductPageActions
import app.productscreen.state.ProductViewEvent
import app.range.ProductReviews
import app.review3.ReviewMapper
import app.reviewlist.ReviewListItem
import app.selectpayment.SelectPaymentEvent
import app.sellario.SellaRioAction
import app.sellario.sheet.SellaRioViewModel
import productlist.ListFilterPresenter
import sort2.SortDomain
import app.user.UserSessionRepository
import citysearch.CitySearchRequestAnswer
import com.bumptech.glide.Glide
import domain.ShopAvailability
import domain.ShopAvailabilityResult
import kotlinx.coroutines.launch
import logging.Logger2
import paging2.LoadState
import paging2.PagingState
import reservation.map.MapEvent
import reservation.map.ReservationEvent
import ru.galtano.mobile.domain.checkout.model.points.PointDomain
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ru.galtano.mobile.model.remoteDataModels.auth.OAuthData
import ru.galtano.mobile.model.remoteDataModels.product.retail.ProductStoreAvailabilityDto
import ru.galtano.mobile.ui.featureScreens.selectpayment.SelectPaymentViewModel
import app.errors.GenericError
import app.errors.ParsedError

/**
 * One-argument callback whose behaviour is selected by [kind]; [target] is the captured object.
 */
class StateActionHandler : (Any?) -> Any? {

    /**
     * Selects the branch in invoke. Values 0 through 16 each have their own case, and any other
     * value, negative ones included, falls to the focus-moving else branch.
     */
    val kind: Int

    /**
     * The object the selected branch casts and acts on. Its required type depends on kind, for
     * example a ReviewListViewModel for 0, a String query for 3, or a LoadState for 8.
     */
    val target: Any?

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    // The first argument is accepted but not kept.
    constructor(owner: Any?, kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * The suppression is needed because branches cast generic lists and states whose type
     * arguments are not checked at runtime. A wrong element type therefore fails later, where the
     * elements are used, rather than at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        // Every branch returns from inside the when, so nothing runs after it.
        when (kind) {
            // A Success maps the reviews and sends the first one to the store as the own review,
            // and a Failure is logged. The mapped list must be non-empty, because first() throws
            // on an empty list.
            0 -> {
                val viewModel = target as ReviewListViewModel
                val reviewPager = viewModel.reviewPager
                val result = input as ResultState<*>
                if (result is ResultState.Success) {
                    val review = ReviewMapper.map(result.data as ProductReviews).first()
                    viewModel.store.handle(ReviewListItem.OwnReview(review))
                }
                if (result is ResultState.Failure) {
                    Logger2.e(result.throwable as ParsedError)
                }
                // Covers both Success and Failure, so the pager is retried or refreshed after
                // either outcome but never while the request is still loading.
                if (result !is ResultState.Loading) {
                    reviewPager.retryOrRefresh()
                }
                return Unit
            }
            1 -> {
                val content = target as FilterListState.Content
                val index = input as Int
                // Returns the key of the item at the given position. An index outside items
                // throws.
                return content.items[index].key()
            }
            2 -> {
                val state = target as MutableState<List<Any?>>?
                val list = input as List<Any?>
                // With a null state the list is simply dropped and nothing is stored.
                if (state != null) {
                    state.value = list
                }
                return Unit
            }
            3 -> {
                val query = target as String
                val cities = input as List<Nothing>
                // Pairs the found cities with the query they answer, so a consumer can match late
                // results to their request.
                return CitySearchRequestAnswer(cities, query)
            }
            4 -> {
                val node = target as ZoomableNode
                val offset = input as Offset
                // zoomTo runs in a coroutine launched in the node's own scope, so invoke returns
                // before the zoom finishes.
                node.coroutineScope.launch { node.zoomTo(offset) }
                return Unit
            }
            5 -> {
                val repository = target as UserSessionRepository
                // Input must be non-null, since the !! that follows throws NullPointerException
                // for missing OAuthData.
                val data = input as OAuthData?
                repository.authTokenRepository.saveTokens(data!!)
                return Unit
            }
            6 -> {
                (target as CompositeActionHandler).invoke(ResultState.Success(input))
                return Unit
            }
            7 -> {
                val provider = target as () -> Offset
                // Calls the provider on every invocation, so the offset is read at call time
                // rather than captured once.
                return provider.invoke()
            }
            8 -> {
                val action = target as LoadState<Any?>
                // Reduces a load event (target) onto the previous paging state (input), and a null
                // previous state counts as Loading. Example: previous Content with 20 items plus
                // NewItemsReceived with 10 gives Content with 30 items and isLoadingMore false.
                var state: PagingState<Any?> = input as PagingState<Any?>? ?: PagingState.Loading
                when (action) {
                    is LoadState.InitialLoading -> state = PagingState.Loading
                    is LoadState.InitialLoadingError -> state = PagingState.Error(action.error)
                    is LoadState.Initialized -> {
                        state = if (action.items.isEmpty()) {
                            PagingState.Empty
                        } else {
                            PagingState.Content(items = action.items, isEndReached = action.isEndReached)
                        }
                    }
                    is LoadState.AdditionalLoading -> {
                        // Loading more keeps the shown items and clears any inline error only when
                        // content exists. Otherwise the whole screen falls back to Loading.
                        state = if (state is PagingState.Content) {
                            state.copy(isLoadingMore = true, error = null)
                        } else {
                            PagingState.Loading
                        }
                    }
                    is LoadState.NewItemsReceived -> {
                        state = if (state is PagingState.Content) {
                            // Items are appended to a copy, so the previous state's list is left
                            // untouched. Without prior content, an empty batch yields Empty
                            // instead.
                            val items = state.items.toMutableList()
                            items.addAll(action.items)
                            PagingState.Content(
                                items = items,
                                isLoadingMore = false,
                                error = null,
                                isEndReached = action.isEndReached
                            )
                        } else if (action.items.isEmpty()) {
                            PagingState.Empty
                        } else {
                            PagingState.Content(
                                items = action.items,
                                isLoadingMore = false,
                                error = null,
                                isEndReached = action.isEndReached
                            )
                        }
                    }
                    is LoadState.AdditionalLoadingError -> {
                        // An error while loading more stays inline on the existing content.
                        // Without content it becomes a full-screen Error.
                        state = if (state is PagingState.Content) {
                            state.copy(isLoadingMore = false, error = action.error)
                        } else {
                            PagingState.Error(action.error)
                        }
                    }
                    is LoadState.Refreshing -> {
                        // Only existing content is marked as refreshing. Any other previous state
                        // is returned unchanged.
                        if (state is PagingState.Content) {
                            state = state.copy(isRefreshing = true, error = null)
                        }
                    }
                    is LoadState.RefreshError -> state = PagingState.Error(action.error)
                    is LoadState.Refresh -> {
                        // A refresh result is applied only to Content, and an empty result turns
                        // it into Empty. The copy keeps isLoadingMore and error from before, and
                        // other previous states pass through unchanged.
                        if (state is PagingState.Content) {
                            state = if (action.items.isEmpty()) {
                                PagingState.Empty
                            } else {
                                state.copy(
                                    items = action.items,
                                    isRefreshing = false,
                                    isEndReached = action.isEndReached
                                )
                            }
                        }
                    }
                    is LoadState.LocalModify -> {
                        // The transformation is applied to the current items only when content
                        // exists, and is ignored otherwise.
                        if (state is PagingState.Content) {
                            state = state.copy(items = action.transformation(state.items))
                        }
                    }
                }
                return state
            }
            9 -> {
                val event = target as ProductViewEvent
                val products = input as List<ProductCatalogStateful>
                // The event must be ProductFavoriteAdded. Every product whose bkId matches gets
                // the event's loading flag, and the rest are returned as they are, in the same
                // order.
                val productId = (event as ProductViewEvent.ProductCatalogUpdate.ProductFavoriteAdded).productId
                return products.map { stateful ->
                    if (stateful.bkId == productId) {
                        stateful.changeBookmarkLoading(stateful, event.isLoading)
                    } else {
                        stateful
                    }
                }
            }
            10 -> {
                // A null controller means nothing is hidden.
                val keyboardController = target as SoftwareKeyboardController?
                keyboardController?.hide()
                return Unit
            }
            11 -> {
                val presenter = target as ListFilterPresenter
                val sortsState = presenter.sortsState
                val state = input as PagingState<*>
                // A finished refresh is attributed to the sort or filter change that started it.
                val reason = if (state is PagingState.Content && !state.isRefreshing) {
                    // The sort flag is checked first. If both flags are set, the first finished
                    // Content reports SORT and clears only that flag, and the next one reports
                    // FILTER.
                    if (presenter.sortChanged) {
                        presenter.sortChanged = false
                        UpdateReason.SORT
                    } else if (presenter.filterChanged) {
                        presenter.filterChanged = false
                        UpdateReason.FILTER
                    } else {
                        UpdateReason.DEFAULT
                    }
                } else {
                    // Loading, error, empty and still-refreshing states give NONE and leave both
                    // flags untouched.
                    UpdateReason.NONE
                }
                Logger2.d("Paging: " + state::class)
                val viewState = presenter.viewState
                // When no sort is selected, SortDomain.Default is used, and when no region is
                // selected the default region is used instead.
                val sort = sortsState.selectedSort.value ?: SortDomain.Default
                val query = ListFilterPresenter.buildQuery(sort, sortsState.selectedRegion() ?: sortsState.defaultRegion())
                val filters = presenter.filterState.selectedFilters.value ?: emptyList()
                val request = ListRequest(query, filters, reason)
                // Every paging state is emitted together with a request rebuilt from the current
                // sort, region and filters.
                viewState.onNext(ListState(request, state))
                return Unit
            }
            12 -> {
                val viewModel = target as SelectPaymentViewModel
                // A null payment method throws at the !! on the next line.
                val method = input as PaymentMethod?
                viewModel.events.accept(SelectPaymentEvent.PaymentSelected(method!!))
                return Unit
            }
            13 -> {
                val repository = target as ProductRepository
                val document = input as ApiResponse<*>
                // Bitmaps are keyed by pin url. Glide loads asynchronously, so entries may still
                // be null when the result is returned.
                val bitmaps = HashMap<String, Bitmap?>()
                // Null response data produces an empty shop list rather than failing.
                val availabilityDtos = document.data as List<ProductStoreAvailabilityDto>?
                val shops = availabilityDtos?.map { dto ->
                    val id = dto.id ?: ""
                    val quantity = dto.quantity.orZero()
                    val storeId = dto.store?.id ?: ""
                    val brandName = dto.store?.brand ?: ""
                    // Only the three listed brand strings map to named constants. Any other value,
                    // including a missing brand, becomes UNKNOWN.
                    val brand = when (brandName) {
                        "galtano" -> ShopAvailability.ShopBrand.GALTANO
                        "chitaiGorod" -> ShopAvailability.ShopBrand.CHITAI_GOROD
                        "gogolMogol" -> ShopAvailability.ShopBrand.GOGOL_MOGOL
                        else -> ShopAvailability.ShopBrand.UNKNOWN
                    }
                    val amount = dto.amount.toIntOrZero()
                    val reserveUsage = dto.store?.isReserveUsage ?: false
                    val locationId = dto.store?.location?.id ?: ""
                    val address = dto.store?.location?.address ?: ""
                    val city = dto.store?.location?.city ?: ""
                    val latitude = dto.store?.location?.coordinates?.latitude ?: ""
                    val longitude = dto.store?.location?.coordinates?.longitude ?: ""
                    val coordinates = ShopAvailability.ShopLocation.ShopCoordinates(latitude, longitude)
                    val region = dto.store?.location?.region ?: ""
                    val location = ShopAvailability.ShopLocation(locationId, address, city, coordinates, region)
                    val name = dto.store?.name ?: ""
                    // Null hour entries are kept and filled with defaults, so the list size
                    // matches the response.
                    val openingHours = dto.store?.openingHours?.map { hour ->
                        val atTime = hour?.atTime ?: ""
                        val day = hour?.day.orZero()
                        val toTime = hour?.toTime ?: ""
                        ShopAvailability.OpeningHour(atTime, day, toTime)
                    } ?: emptyList()
                    val pinUrl = dto.store?.pinImage?.url ?: ""
                    // metroInfo stays null when the store has no metro data.
                    val metroInfo = dto.store?.metro?.let { metro ->
                        PointDomain.MetroInfo(metro.color ?: "", metro.type ?: "", metro.name ?: "")
                    }
                    val shop = ShopAvailability(
                        id,
                        storeId,
                        quantity,
                        brand,
                        reserveUsage,
                        location,
                        name,
                        openingHours,
                        pinUrl,
                        metroInfo,
                        amount
                    )
                    // Each pin image is loaded once; the target fills in the map entry.
                    if (!bitmaps.containsKey(pinUrl)) {
                        // The url is registered before the load starts, so later shops with the
                        // same url skip it. Example: three shops sharing two distinct urls start
                        // two loads.
                        bitmaps[pinUrl] = null
                        val context = repository.appInfoProvider.context
                        Glide.with(context).asBitmap().load(pinUrl).into(BitmapTarget(pinUrl, bitmaps))
                    }
                    shop
                }
                return ShopAvailabilityResult(shops ?: emptyList(), bitmaps)
            }
            14 -> {
                val event = target as ReservationEvent
                val onMap = input as MapEvent.OnMap
                // The event must be DecreaseReservedQuantity. The copy keeps the other OnMap
                // fields and flags the reservation as changed.
                val decrease = event as ReservationEvent.DecreaseReservedQuantity
                return onMap.copy(
                    shopId = decrease.shopId,
                    isReservationChanged = true,
                    quantity = decrease.quantity
                )
            }
            15 -> {
                val eventHandler = (target as SellaRioViewModel).eventHandler
                val result = input as ResultState<*>
                // Each result kind sends exactly one action. Loading resets the sheet to Idle.
                if (result is ResultState.Loading) {
                    eventHandler.handle(SellaRioAction.Idle)
                }
                if (result is ResultState.Success) {
                    val pointList = result.data as PointList
                    // A successful load whose list is not available is reported as a search
                    // failure with a generic error.
                    if (pointList.isAvailable) {
                        eventHandler.handle(SellaRioAction.PointsLoaded(pointList))
                    } else {
                        eventHandler.handle(SellaRioAction.SearchFailed(GenericError.UNKNOWN))
                    }
                }
                if (result is ResultState.Failure) {
                    // The failure's throwable must be a ParsedError. It is both sent to the sheet
                    // and logged.
                    val parsedError = result.throwable as ParsedError
                    eventHandler.handle(SellaRioAction.SearchFailed(parsedError))
                    Logger2.e(parsedError)
                }
                return Unit
            }
            16 -> {
                val actions = target as ProductPageActions
                val product = input as ProductDomain
                // The click is reported with position 0 and both optional arguments null.
                actions.callbacks.onProductClick(product, 0, null, null)
                return Unit
            }
            else -> {
                // Reached for any kind outside 0 to 16. It moves focus to the next element
                // downward.
                val focusManager = target as FocusManager
                focusManager.moveFocus(FocusDirection.Down)
                return Unit
            }
        }
    }
}
