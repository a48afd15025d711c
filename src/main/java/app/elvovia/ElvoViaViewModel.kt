package app.elvovia

import app.cityfilter.CityFilterNavigation
import app.interactors.AddressSuggestionInteractor
import app.productcard.MultiActionCallback
import app.search3.AddressSearchParams
import app.shops.ShopsInteractor as SelectedShopStore
import app.state4.ShopState
import app.user.UserSessionRepository
import app.zip.ZipCombiner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import io.reactivex.Single
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import ui.BaseViewModel

class ElvoViaViewModel(
    savedState: SavedStateHandle,
    val store: FilterMapStore,
    private val userInteractor: UserSessionRepository,
    private val searchGateway: AddressSuggestionInteractor,
    val shopRepository: SelectedShopStore,
) : BaseViewModel<CityFilterNavigation>(savedState) {
    init {
        // Loading starts as soon as the view model is built.
        loadFilterValues()
    }

    fun loadFilterValues() {
        // A null cached state falls back to a default ShopState.
        val shopsState = shopRepository.manager.stateFlow.value ?: ShopState()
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
        // zip emits only when both sources succeed; an error from the suggestion call fails the
        // whole load.
        val zip = Single.zip(shopsSingle, searchPromoInfo, ZipCombiner())
        // Loading, then Success or Failure, reach the callback on the main thread.
        viewModelScope.launch { execute({ MultiActionCallback(this@ElvoViaViewModel, 6).invoke(it) }, { zip.await() }) }
    }
}
