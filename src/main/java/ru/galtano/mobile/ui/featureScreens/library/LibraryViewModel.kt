/*
 * Drives the library product listing. A paginator loads pages of products for the current filter
 * from the remote API. UI and listing events go first to that paginator, then may turn into
 * one-shot screen effects. The paginator's loader reads the filter each time it runs, so later
 * page loads use whatever value the filter holds then. The bindings and the item-click
 * subscription start on first attach, and the paginator's own subscriptions are released on
 * dispose.
 */
package ru.galtano.mobile.ui.featureScreens.library

import analytics.AppAnalyticsManager
import androidx.activity.a0_2
import androidx.lifecycle.SavedStateHandle
import attraction.AttractionLogger
import attraction.CustomerAttractionManager
import common.ErrorHandler
import core.FeatureFlagsManager
import filtering.LibraryFilter
import filters.SharedFiltersManager
import libraryremote.LibraryProductsMapper
import libraryrepo.LibraryPageConverter
import libraryrepo.LibraryRepository
import libraryui.LibraryDestination
import libraryui.LibraryUiEffects
import listing.ListingEvent
import listing.ListingViewModel
import navigation.Router
import paginator.PaginatorState
import paginatoritems.QueryCallback
import parsing.LibraryProductsParser
import resources.ResourceProvider
import ru.galtano.mobile.ui.featureScreens.preoder.model.PreorderArgs
import ru.galtano.mobile.ui.featureScreens.preoder.model.PreorderProduct
import rx.CallbackSingle
import rx.MappedSingle
import schedulers.AppSchedulers
import tabevents.TabsUiEvent
import user.UserInteractor

class LibraryViewModel(
    val libraryDataSource: LibraryRepository,
    val router: Router,
    val appAnalyticsManager: AppAnalyticsManager,
    val featureFlagsManager: FeatureFlagsManager,
    savedState: SavedStateHandle,
    sharedFiltersManager: SharedFiltersManager,
    errorHandler: ErrorHandler,
    resourceProvider: ResourceProvider,
    userInteractor: UserInteractor,
    customerAttractionManager: CustomerAttractionManager,
    logger: AttractionLogger,
) : ListingViewModel<LibraryUiEffects>(
    savedState,
    logger,
    errorHandler,
    resourceProvider,
    userInteractor,
    appAnalyticsManager,
    customerAttractionManager,
) {

    /**
     * Runs the base setup first, then binds the paginator and sends item clicks to the product
     * screen with the filter value current at click time.
     */
    override fun onFirstAttach() {
        super.onFirstAttach()
        bookByTabsState.run {
            addDisposable(bind())
            addDisposable(
                itemClicks.subscribe {
                    router.navigate(LibraryDestination.Product(it.productId, this@LibraryViewModel.filter))
                },
            )
        }
    }

    override fun onDispose() {
        // Frees the subscriptions held by the paginator state itself.
        bookByTabsState.subscriptions.release()
    }

    override fun onUiEvent(singleEvent: TabsUiEvent) {
        // The paginator sees every tab event first. Only filter selection and back produce a
        // screen effect here; other events end after this call.
        bookByTabsState.handleUiEvent(singleEvent)
        when (singleEvent) {
            is TabsUiEvent.FilterSelected -> {
                sendEffect(LibraryUiEffects.OpenFilters(a0_2.a0(singleEvent.filter)))
            }

            is TabsUiEvent.BackClicked -> {
                sendEffect(LibraryUiEffects.Close)
            }

            else -> {}
        }
    }

    override fun onLibraryEvent(singleEvent: ListingEvent) {
        // Follows the same pattern as onUiEvent: the paginator state handles the event before any
        // effect is sent.
        bookByTabsState.handleListingEvent(singleEvent)
        when (singleEvent) {
            is ListingEvent.FilterSelected -> {
                sendEffect(LibraryUiEffects.OpenFilters(a0_2.a0(singleEvent.filter)))
            }

            is ListingEvent.AuthRequired -> {
                sendEffect(LibraryUiEffects.OpenAuthorization)
            }

            is ListingEvent.PreorderClicked -> {
                sendEffect(
                    LibraryUiEffects.OpenPreorder(
                        PreorderArgs(PreorderProduct.from(singleEvent.product)),
                    ),
                )
            }
            is ListingEvent.StoresClicked -> {
                // The flag is checked on every stores click, so a change to it applies to the next
                // click without recreating the view model.
                if (featureFlagsManager.isEnabled("map_v2_enabled_Android")) {
                    sendEffect(LibraryUiEffects.OpenStoresMapV2(singleEvent.project))
                } else {
                    sendEffect(LibraryUiEffects.OpenStoresMap(singleEvent.project))
                }
            }

            is ListingEvent.BackClicked -> {
                sendEffect(LibraryUiEffects.Close)
            }

            else -> {}
        }
    }

    /**
     * Read by the page loader and by item-click navigation each time they run; it stays NONE until
     * changed.
     */
    var filter = LibraryFilter.NONE

    /**
     * Paginator for the product list. Its loader uses only offset and limit and ignores its last
     * two parameters. Each page goes through the API call with the parser on the io scheduler,
     * then LibraryProductsMapper, then LibraryPageConverter bound to the repository, and finally
     * to LibraryPageLoadedHandler, which is called with this view model.
     */
    val bookByTabsState =
        PaginatorState(
            sharedFiltersManager,
            QueryCallback(IgnoreStringFunction),
            NullListFunction,
        ) { offset, limit, _, _ ->
            val repository = libraryDataSource
            // The filter is captured once per request, so a page already in flight keeps the
            // filter it started with.
            val filterValue = filter.value
            val remote = repository.remote
            // The fourth argument is a fixed, comma-separated list of product relations sent with
            // every page request.
            val request = remote.execute(
                remote.api.getLibraryProducts(
                    offset,
                    limit,
                    filterValue,
                    "product,product.author,product.category,product.publishingHouse,product.ratingStats",
                ),
                LibraryProductsParser,
            ).scheduleOn(AppSchedulers.io)
            val mapped = MappedSingle(request) { LibraryProductsMapper(it) }
            val converter = LibraryPageConverter(repository)
            val converted = MappedSingle(mapped) { converter(it) }
            val onLoaded = LibraryPageLoadedHandler(this@LibraryViewModel)
            CallbackSingle(converted) { onLoaded(it) }
        }
}
