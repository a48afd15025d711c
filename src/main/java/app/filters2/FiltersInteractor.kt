/*
 * Builds the filter screen's data by fetching the available filters and a matching product count
 * at the same time for one filter state. Which count source is used depends on the state's
 * subtype. If the loaded filters include a city filter, its pin icons are requested and a
 * CityIconsState is pushed to the shared view state holder. That push happens after the filter
 * list arrives but before the count is awaited.
 */
package app.filters2

import android.graphics.Bitmap
import app.filter2.CatalogFilter.CityFilter
import app.filter2.FilterState
import app.filter2.FilterState.GaltanoFilters
import app.filter2.FilterState.CatalogFilters
import app.filter2.FilterState.SearchFilters
import app.filter2.PageType as FilterType
import app.filter2.FiltersScreenDomain
import app.filters3.FiltersRepository
import app.state4.CityIconsState
import app.state4.ViewStateHolder
import app.user.RequiredHeadersProvider
import com.bumptech.glide.Glide
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import ru.galtano.mobile.model.commonRepositories.product.ProductsRepository
import search.PlatformSearchRepository

class FiltersInteractor(
    private val filtersDataSource: FiltersRepository,
    private val productsRepository: ProductsRepository,
    private val filtersRepository: PlatformSearchRepository,
    private val avFilterMapManager: ViewStateHolder,
    private val appInfoProvider: RequiredHeadersProvider,
) {

    /**
     * Both requests run as children of coroutineScope, so if either one fails, the other is
     * cancelled and the error is rethrown to the caller.
     */
    suspend fun getAvailablePlatformFilters(domain: FilterState): FiltersScreenDomain =
        coroutineScope {
            val possibleFiltersDeferred = async {
                filtersDataSource.loadFilters(domain)
            }
            val countingDeferred = async {
                when (domain) {
                    is GaltanoFilters -> {
                        when (domain.pageType) {
                            // Only HIGHLIGHT pages of GaltanoFilters are counted, and any other
                            // page type throws. The Rx count is awaited synchronously through
                            // blockingGet, and a null objectId is sent as an empty string.
                            FilterType.HIGHLIGHT -> productsRepository.getHighlightedProductsCount(
                                domain.objectId.orEmpty(),
                                domain.combineFilters(),
                                domain.presetFilters.value
                            ).blockingGet()
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    is CatalogFilters -> {
                        productsRepository.getPlatformFilteredProductsCount(
                            domain.combineFilters(),
                            domain.presetFilters.value
                        )
                    }
                    is SearchFilters -> filtersRepository.countSearchResults(
                        domain.query,
                        domain.combineFilters()
                    )
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            val possibleFilters = possibleFiltersDeferred.await()
            // Only the first CityFilter is used, and when there is none, no icon state is
            // published.
            val cityFilter = possibleFilters.filterIsInstance<CityFilter>().firstOrNull()
            cityFilter?.let {
                val stateFlow = avFilterMapManager.stateFlow
                val metroStationFilters = it.allItems
                // Each distinct pin icon is requested once; the bitmap is filled in when loaded
                val iconPinUrlMap =
                    metroStationFilters.fold(hashMapOf<String, Bitmap?>()) { urlMap, cityValue ->
                        val iconPinUrl = cityValue.iconPinUrl.orEmpty()
                        // Stations that share a URL share one request. For URLs a, a, b the map
                        // ends with keys a and b, and Glide runs two loads. Null URLs all fall
                        // into the empty-string key.
                        if (urlMap.containsKey(iconPinUrl).not()) {
                            urlMap[iconPinUrl] = null
                            Glide.with(appInfoProvider.context)
                                .asBitmap()
                                .load(iconPinUrl)
                                .into(IconPinTarget(iconPinUrl, urlMap))
                        }
                        urlMap
                    }
                // The map is published while loads may still be pending, so some of its entries
                // can still be null at this point.
                stateFlow.onNext(CityIconsState(metroStationFilters, iconPinUrlMap))
            }
            // The count is awaited last so that the icon state goes out without waiting on it.
            val count = countingDeferred.await()
            return@coroutineScope FiltersScreenDomain(filters = possibleFilters, productCount = count)
        }

}
