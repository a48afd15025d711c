/*
 * Loads the starting data for the filter map as soon as the view model is created. It zips the
 * current shop state with a one-result address suggestion for the user's selected city and runs
 * the pair through execute. Each result state is turned into a store event. On success the store
 * gets the selected city and the cached current city. A start point is built from the first
 * address's coordinates and handed to ZoomToStartPositionJob. On failure the error is logged and
 * stored.
 */
package app.elvovia

import app.cityfilter.CityFilterNavigation
import app.cityfilter.CityFilterEvent
import app.cityfilter.model.SelectedCity
import app.core2.ResultState
import app.errors.ParsedError
import app.interactors.AddressSuggestionInteractor
import app.search3.AddressSearchParams
import app.shops.ShopsInteractor as SelectedShopStore
import app.state4.ShopState
import app.user.UserSessionRepository
import app.zip.ZipCombiner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.yandex.mapkit.geometry.Point
import io.reactivex.Single
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import logging.Logger
import ru.galtano.mobile.domain.address_search.model.AddressDomain
import ui.BaseViewModel

class ElvoViaViewModel(
    savedState: SavedStateHandle,
    val store: FilterMapStore,
    private val userInteractor: UserSessionRepository,
    private val searchGateway: AddressSuggestionInteractor,
    val shopRepository: SelectedShopStore,
) : BaseViewModel<CityFilterNavigation>(savedState) {
    init {
        loadFilterValues()
    }

    fun loadFilterValues() {
        // Falls back to an empty ShopState when the manager holds null, so the zip always has a
        // first value.
        val shopsState = shopRepository.manager.stateFlow.value ?: ShopState()
        val shopsSingle = Single.just(shopsState)
        val location = userInteractor.localDataCleaner.getSelectedCity()
        // Limit 1 is enough because only the first suggestion is read later; the query is the
        // selected city's name and code.
        val promoCodeInfo = AddressSearchParams(
            limit = 1,
            query = location.cityNameWithType,
            selectedCityId = location.cityCode,
            streetKey = null,
            houseKey = null,
        )
        val searchPromoInfo = searchGateway.source.suggestAddresses(promoCodeInfo)
        // If either source fails, Single.zip fails too and the Failure branch runs.
        val zip = Single.zip(shopsSingle, searchPromoInfo, ZipCombiner())
        // Loading, then Success or Failure, reach the callback on the main thread.
        viewModelScope.launch { execute(::onFilterPointsResult, { zip.await() }) }
    }

    fun onFilterPointsResult(filterPointsState: ResultState<Any?>) {
        when (filterPointsState) {
            is ResultState.Loading -> store.onEvent(CityFilterEvent.ShowLoading)
            is ResultState.Success -> {
                // These casts throw if the zipped value is not a Pair of a SelectedCity and a
                // List.
                val (first, second) = filterPointsState.value as Pair<*, *>
                val selectedCity = first as SelectedCity
                val addresses = second as List<*>
                val currentCity = shopRepository.cityCache.currentCity()
                store.onEvent(CityFilterEvent.ShowPoints(selectedCity, currentCity))
                // An empty suggestion list gives null here, so no start point is set.
                val firstAddress = addresses.firstOrNull() as AddressDomain?
                val firstPoint = firstAddress?.let { address ->
                    val lat = address.geoLatitude
                    val lon = address.geoLongitude
                    // Both coordinates are needed; for example, a latitude with a null longitude
                    // yields no point.
                    if (lat != null && lon != null) Point(lat.toDouble(), lon.toDouble()) else null
                }
                // Launched in viewModelScope, so the delayed zoom is cancelled if the view model
                // is cleared.
                viewModelScope.launch { ZoomToStartPositionJob(this@ElvoViaViewModel, firstPoint).run() }
            }
            is ResultState.Failure -> {
                // Any throwable that is not a ParsedError fails this cast.
                val error = filterPointsState.throwable as ParsedError
                Logger.e(error)
                store.onEvent(CityFilterEvent.ShowError(error))
            }
        }
    }
}
