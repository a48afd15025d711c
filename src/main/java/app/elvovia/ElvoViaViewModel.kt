package app.elvovia

import app.cityfilter.CityFilterNavigation
import app.interactors.AddressSuggestionInteractor
import app.productcard.MultiActionCallback
import app.search3.AddressSearchParams
import app.selectdelivery.SelectedShopStore
import app.state4.ShopState
import app.user.UserSessionRepository
import app.zip.ZipCombiner
import androidx.lifecycle.SavedStateHandle
import io.reactivex.Single
import security.keys.CryptoCallbackAdapter
import ui.BaseViewModel

class ElvoViaViewModel(
    savedState: SavedStateHandle,
    val store: FilterMapStore,
    private val userInteractor: UserSessionRepository,
    private val searchGateway: AddressSuggestionInteractor,
    private val cityCache: SelectedShopStore,
) : BaseViewModel<CityFilterNavigation>(savedState) {
    init {
        // Loading starts as soon as the view model is built.
        loadFilterValues()
    }

    fun loadFilterValues() {
        // A null cached state falls back to a default ShopState.
        val shopsState = cityCache.manager.stateFlow.value ?: ShopState()
        // The state is read once here; later cache changes do not reach this load.
        val shopsSingle = Single.just(shopsState)
        val location = userInteractor.localDataCleaner.getSelectedCity()
        val promoCodeInfo = AddressSearchParams(
            limit = 1,
            query = location.cityNameWithType,
            selectedCityId = location.cityCode,
            streetKey = null,
            houseKey = null,
        )
        val searchPromoInfo = searchGateway.source.suggestAddresses(promoCodeInfo)
            .map(CryptoCallbackAdapter())
        // zip emits only when both sources succeed; an error from the suggestion call fails the
        // whole load.
        val zip = Single.zip(shopsSingle, searchPromoInfo, ZipCombiner())
        subscribeSingle(zip, MultiActionCallback(this))
    }
}
