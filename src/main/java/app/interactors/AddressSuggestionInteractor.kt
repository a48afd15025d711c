package app.interactors

import app.address.AddressSuggestionRepository
import app.city.platform.LocationRepository
import app.search3.AddressSearchParams
import io.reactivex.Single
import ru.galtano.mobile.domain.address_search.model.AddressDomain

/**
 * Address suggestions for a typed query, limited to the city the user has selected.
 */
class AddressSuggestionInteractor(
    val source: AddressSuggestionRepository,
    private val locationRepository: LocationRepository
) {
    fun searchAddresses(query: String): Single<List<AddressDomain>> =
        source.suggestAddresses(
            AddressSearchParams(query = query, selectedCityId = locationRepository.getSelectedCity().cityCode)
        )
}
