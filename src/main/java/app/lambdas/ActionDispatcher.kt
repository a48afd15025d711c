/*
 * Forwards one untyped argument to one of fifteen numbered handlers, or to a fallback handler,
 * chosen by caseId. Both target and caseId are fixed when the object is built, so each instance
 * acts as one fixed lambda bound to one receiver. Each handler casts target and p1 to the types it
 * expects, so a mismatched pair throws ClassCastException. Most handlers pass an event or effect
 * to a view model's reducer and return Unit. Case 4 returns an Observable, case 8 returns its
 * target, case 9 returns a Moshi adapter and case 14 returns a BasketAction.
 */
package app.lambdas

import actions.ObservableAction
import app.search3.AddressSearchParams
import address.search.ui.SearchViewModel
import app.basket4.BasketAction
import app.catalog.basket.BasketItem
import constructor.ConstructorViewModel
import checkout2.CheckoutEffect
import collection.MeasuredChildren
import com.squareup.moshi.JsonReader
import app.dashboard.ContentState
import app.errors.ParsedError
import errors.ErrorMessages
import filterblocks.toBlocks
import filtermodel.BoolFilter
import app.filter2.CatalogFilter
import filtermodel.CityFilter
import app.filter2.FiltersScreenDomain
import filtermodel.ListFilter
import filtermodel.RangeFilter
import app.filters.AvailabilityUiFilter
import app.filters.FiltersEvent
import app.galtano.callbacks.FiltersViewModel
import io.reactivex.disposables.Disposable
import jsonapi.JsonAdapterHolder
import jsonerrors.JsonApiException
import jsonapi.model.ResourceObject
import layout.MeasuredChild
import layout.Placeable
import logging.Logger
import notifications.NotificationChannel
import observable.ObservableSink
import orders.CheckoutSummary
import paging.PagingController
import paging2.PagingRequestResult
import paging2.PagingState
import reservationdetail.callbacks.ReservationDetailViewModel
import reservationdetail.ReservationDetailEffect
import reservationdetail.ReservationDetailEvent
import app.core2.ResultState
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ru.galtano.mobile.model.remoteDataModels.auth.AuthIssueResponse
import ru.galtano.mobile.ui.featureScreens.constructor.ConstructorFragment
import ru.galtano.mobile.ui.featureScreens.dashboard.DashboardAction
import ru.galtano.mobile.ui.featureScreens.dashboard.DashboardViewModel
import ru.galtano.mobile.ui.featureScreens.favourites.FavouritesEffect
import ru.galtano.mobile.ui.featureScreens.favourites.FavouritesViewModel
import ru.galtano.mobile.ui.featureScreens.notificationSettings.NotificationSettingsEffect
import ru.galtano.mobile.ui.featureScreens.notificationSettings.NotificationSettingsViewModel
import ru.galtano.mobile.ui.featureScreens.selectdelivery.SelectDeliveryFragment
import state.StateContainer
import tracking.AnalyticsProperty
import app.user.UserSessionRepository

/**
 * Single-argument callback shared by several screens; [caseId] selects which handler runs on [target].
 */
class ActionDispatcher(
    val target: Any?,
    val caseId: Int,
) : Function1<Any?, Any?> {

    /**
     * Binds the notification settings view model to case 12, which re-reads the push permission
     * state.
     */
    constructor(viewModel: NotificationSettingsViewModel) : this(viewModel, 12)

    /**
     * Any caseId outside 0 to 14 falls through to the reservation-detail branch at the end, so an
     * unknown id is treated as a ReservationDetailViewModel target.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> {
                // The placement scope in p1 is only cast and not otherwise used; the children are
                // placed in index order.
                val children = target as MeasuredChildren
                p1 as Placeable.PlacementScope
                for (i in 0 until children.size) (children.content[i] as MeasuredChild).place()
                Unit
            }
            1 -> {
                val vm = target as FavouritesViewModel
                val state = p1 as PagingState?
                val restricted = vm.accessChecker.isRestricted()
                // The restriction check takes precedence: when restricted, the paging state is not
                // read and shouldSyncBookmarks is left as it was, so a pending sync waits for an
                // unrestricted call.
                val effect = if (restricted) {
                    FavouritesEffect.Restricted
                } else {
                    // The flag is cleared before the state is checked, so the sync runs at most
                    // once per setting, and it is lost if the next unrestricted state is not a
                    // loaded first page.
                    if (vm.shouldSyncBookmarks) {
                        vm.shouldSyncBookmarks = false
                        if (state is PagingState.Loaded && state.isFirstPage) {
                            // The stored set is replaced with the ids of bookmarked items whose
                            // bookmark is not loading. For example, item 5 bookmarked and item 7
                            // bookmarked but loading gives the set {"5"}.
                            vm.bookmarkRepository.setBookmarkedIds(
                                (state.items as Iterable<ProductDomain>)
                                    .filter { it.isBookmarked && !it.isBookmarkLoading }
                                    .map { it.id.toString() }
                                    .toSet()
                            )
                        }
                    }
                    // A null paging state reaches here only when unrestricted, and then the
                    // non-null assertion throws NullPointerException.
                    FavouritesEffect.PagingChanged(state!!)
                }
                vm.reducer.reduce(effect)
                // isRestricted is written after reduce, so it still holds the previous value while
                // the effect is being reduced.
                vm.isRestricted = restricted
                Unit
            }
            2 -> {
                val vm = target as FiltersViewModel
                // Each ResultState is turned into exactly one FiltersEvent before it is passed to
                // the router.
                vm.filterModelsRequestResultRouter.reduce(
                    when (val result = p1 as ResultState<*>) {
                        is ResultState.Loading -> FiltersEvent.NewFiltersLoading
                        is ResultState.Failure -> {
                            val err = result.parsedError()
                            FiltersEvent.NewFiltersError(err)
                        }

                        is ResultState.Success<*> -> {
                            // Incoming filters are sorted into buckets: top boolean filters,
                            // sorting filters, two availability slots and one city slot.
                            val success = result.value as FiltersScreenDomain
                            val random = mutableListOf<CatalogFilter>();
                            val sortingFilters = mutableListOf<CatalogFilter>()
                            var onlyAvailableInCustomerCityFilters: CatalogFilter? = null
                            var onlyAvailableOnlineFilters: CatalogFilter? = null
                            var cityFiltersNew: CityFilter? = null
                            success.filters.forEach { r ->
                                if (vm.filterSet.snapshot().toBlocks().none { it.filterKey() == r.filterKey() }) {
                                    // The two known boolean keys and the CityFilter each fill a
                                    // single slot, so if a key comes twice the later filter wins.
                                    // Other boolean filters go to the top list, and every other
                                    // type goes to the sorting list.
                                    when {
                                        r is BoolFilter-> {
                                            when {
                                                r.key == "onlyAvailableOnline" -> {
                                                    onlyAvailableOnlineFilters = r
                                                }
                                                r.key == "onlyAvailableInCustomerCity" -> {
                                                    onlyAvailableInCustomerCityFilters = r
                                                }
                                                else -> {
                                                    random.add(r)
                                                }
                                            }
                                        }
                                        r is CityFilter -> {
                                            cityFiltersNew = r
                                        }
                                        else -> {
                                            sortingFilters.add(r)
                                        }
                                    }
                                }
                            }
                            // The city value is chosen in this order: the value of a CityFilter
                            // already in vm.getFilters(), then the resultRouter result if the new
                            // filter has no value, and otherwise the new filter unchanged. If no
                            // CityFilter arrived, the result is null.
                            val newCityFilter = cityFiltersNew?.let { cityFilters ->
                                vm.getFilters().filterIsInstance<CityFilter>()
                                    .firstOrNull()?.let { oldCityFilter ->
                                        cityFilters.merge(cityFilter = oldCityFilter.cityFilterValue)
                                    } ?: run {
                                    if (cityFilters.cityFilterValue == null) {
                                        vm.resultRouter.result()?.let { routingResultCityFilter ->
                                            cityFilters.merge(cityFilter = routingResultCityFilter)
                                        } ?: cityFilters
                                    } else {
                                        cityFilters
                                    }
                                }
                            }
                            // The slots are declared as CatalogFilter but are only assigned inside
                            // the BoolFilter branch, so these casts hold.
                            val availabilityUiFilter = AvailabilityUiFilter(
                                onlyAvailableOnline = onlyAvailableOnlineFilters as BoolFilter?,
                                onlyAvailableInCustomerCity = onlyAvailableInCustomerCityFilters as BoolFilter?,
                                cityFilter = newCityFilter,
                            )
                            // List and range filters keep the user's state from an existing filter
                            // with the same key. For example, an old ListFilter with selected
                            // items keeps that selection on the new item list. Any other filter
                            // passes through unchanged.
                            val sortingFiltersMerged = sortingFilters.map { filter ->
                                when(filter) {
                                    is ListFilter -> {
                                        // The old filter is matched by its filterKey() against the
                                        // new filter's key, and the safe cast drops a match of a
                                        // different type.
                                        val oldFilter = vm.getFilters().firstOrNull {
                                            it.filterKey() == filter.key
                                        } as? ListFilter
                                        (oldFilter?.let {
                                            filter.merge(
                                                listItems = oldFilter.listItems,
                                                selectedItems = oldFilter.selectedItems,
                                            )
                                        } ?: filter) as CatalogFilter
                                    }
                                    is RangeFilter -> {
                                        val oldFilter = vm.getFilters().firstOrNull {
                                            it.filterKey() == filter.key
                                        } as? RangeFilter
                                        // Only the temporary min and max are copied over, so the
                                        // new filter keeps its own bounds.
                                        oldFilter?.let {
                                            filter.merge(
                                                temporaryMinValue = oldFilter.temporaryMinValue,
                                                temporaryMaxValue = oldFilter.temporaryMaxValue
                                            )
                                        } ?: filter
                                    }
                                    else -> filter
                                }
                            }
                            // The reset control is visible whenever any filter is currently set.
                            // The city name is read at the moment the event is built.
                            FiltersEvent.NewFiltersArrived(
                                availabilityRange = availabilityUiFilter,
                                topFilters = random,
                                sortingFilters = sortingFiltersMerged,
                                totalResult = success.productCount,
                                isProductsResetVisible = vm.getFilters().isNotEmpty(),
                                currentCity = vm.userInteractor.locationRepository.selectedCity.name,
                            )
                        }
                    }
                )
                Unit
            }
            // The argument is passed to the sink as a nullable ObservableAction.
            3 -> {
                (target as ObservableSink<Any?>).accept(p1 as ObservableAction?)
                Unit
            }
            4 -> {
                // Returns the suggestion stream instead of Unit, so the caller gets an Observable
                // to subscribe to.
                val vm = target as SearchViewModel
                val query = p1 as String
                val repo = vm.repository.addressRepository
                // The city is read when the query arrives, so results follow the city selected at
                // that moment.
                val cityId = vm.repository.locationRepository.selectedCity.cityId
                repo.suggestAddresses(
                    AddressSearchParams(
                        query, cityId,
                    )
                ).toObservable()
            }
            // Records the id of the newly issued auth response as the last session id.
            5 -> {
                (target as UserSessionRepository)
                    .lastSessionId = (p1 as AuthIssueResponse).id
                Unit
            }
            6 -> {
                val fragment = target as SelectDeliveryFragment
                val value = p1 as String
                // The chosen delivery value is passed on with the second argument fixed to true.
                fragment.viewModel.onDeliverySelected(value, true)
                Unit
            }
            7 -> {
                // The Disposable is only cast. The stored action runs if present, and nothing
                // happens when it is null.
                val controller = target as PagingController
                p1 as Disposable
                controller.callbacks.action?.invoke()
                Unit
            }
            8 -> {
                // Returns the bound effect, which may be null, whatever the summary holds; the
                // summary is only cast.
                val effect = target as CheckoutEffect?
                p1 as CheckoutSummary
                effect
            }
            9 -> {
                // Finds the JSON:API type member to pick an adapter. Members whose names are not
                // in nameOptions are skipped, and the first matching member decides the result.
                val holder = target as JsonAdapterHolder
                val reader = p1 as JsonReader
                reader.beginObject()
                while (reader.hasNext()) {
                    // selectName returns -1 and consumes nothing when the name does not match,
                    // which is why skipName and skipValue follow for unmatched members.
                    if (reader.selectName(holder.nameOptions) != -1) {
                        val stringIndex = reader.selectString(holder.typeOptions)
                        // This return leaves invoke directly with the reader inside the object. A
                        // type string found in typeOptions picks the adapter at the same index in
                        // types. Any other string falls back to the generic ResourceObject
                        // adapter.
                        return if (stringIndex != -1) {
                            holder.moshi.adapter<Any>(holder.types[stringIndex])
                        } else {
                            // unknown type
                            holder.moshi.adapter(ResourceObject::class.java)
                        }
                    }
                    reader.skipName()
                    reader.skipValue()
                }
                // Reached only when the whole object has been read without a matching member.
                throw JsonApiException(
                    "Resource object MUST contain top-level " +
                            "member 'type' but it was not found on path " + reader.path
                )
            }
            10 -> {
                val fragment = target as ConstructorFragment
                val stateful = p1 as ProductCatalogStateful
                // The fragment's promo title is sent along with the clicked product state.
                fragment.viewModel.onStatefulProductActionClicked(
                    state = stateful, promoTitle = fragment.promoTitle,
                )
                Unit
            }
            11 -> {
                val vm = target as ConstructorViewModel
                val result = p1 as PagingRequestResult
                // Reports the page's items to analytics, with the page value read from the view
                // model's state container at call time.
                vm.analytics.trackProductList(
                    productItems = result.items,
                    page = (vm.state as StateContainer).state.value.page.error,
                )
                Unit
            }
            12 -> {
                // The Disposable is only cast. The push channel state is re-read from the system
                // permission and sent to both the reducer and the analytics user property.
                val vm = target as NotificationSettingsViewModel
                val channelType = NotificationChannel.Type.mobilepush
                p1 as Disposable?
                val enabled = vm.notificationPermissions.areNotificationsEnabled()
                vm.reducer.reduce(NotificationSettingsEffect.ChannelStateChanged(enabled, channelType))
                vm.analyticsTracker.setUserProperty(
                    AnalyticsProperty.NOTIFICATIONS,
                    vm.notificationPermissions.areNotificationsEnabled()
                )
                Unit
            }
            13 -> {
                val vm = target as DashboardViewModel
                // Each result state maps to one ContentState. A failure is logged before the error
                // state is reduced.
                when (val result = p1 as ResultState<*>) {
                    is ResultState.Loading -> vm.reducer.reduce(
                        DashboardAction.ContentStateChanged(ContentState.Loading)
                    )
                    is ResultState.Success<*> -> vm.reducer.reduce(
                        DashboardAction.ContentStateChanged(ContentState.Loaded(result.value as List<*>))
                    )
                    is ResultState.Failure -> {
                        // The failure's error must be a ParsedError, otherwise the cast throws.
                        val error = result.error as ParsedError
                        Logger.e(error)
                        vm.reducer.reduce(DashboardAction.ContentStateChanged(ContentState.Error(error)))
                    }
                }
                Unit
            }
            14 -> {
                // Logs the failure and returns an UpdateFailed action for this item's product. The
                // Throwable must also be a ParsedError.
                val item = target as BasketItem
                val error = p1 as Throwable
                Logger.e(error)
                BasketAction.UpdateFailed(item.productId, error as ParsedError)
            }
            else -> {
                val vm = target as ReservationDetailViewModel
                // On success, loading is marked finished before refresh is called. On failure, it
                // is marked finished before the error message effect is sent.
                when (val result = p1 as ResultState<*>) {
                    is ResultState.Loading -> vm.reducer.reduce(ReservationDetailEvent.Loading)
                    is ResultState.Success<*> -> {
                        vm.reducer.reduce(ReservationDetailEvent.LoadingFinished)
                        vm.refresh()
                    }
                    is ResultState.Failure -> {
                        val error = result.error as ParsedError
                        Logger.e(error)
                        vm.reducer.reduce(ReservationDetailEvent.LoadingFinished)
                        vm.sendEffects(ReservationDetailEffect.ShowError(ErrorMessages.from(error)))
                    }
                }
                Unit
            }

        }
    }
}
