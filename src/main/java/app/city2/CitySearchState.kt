/*
 * Lists the city search screen's steps as a closed set: objects for the steps that carry no data,
 * and classes that carry the popular cities, the found cities with the query they answer, or the
 * edited query text.
 */
package app.city2

import androidx.compose.ui.text.input.TextFieldValue
import citysearch.PopularLocation
import ru.galtano.mobile.domain.city.model.LocationDomain

/** What the city screen's store (CityViewModel.onEvent) folds into CitySelectState2. */
sealed class CitySearchState {
    object Cleared : CitySearchState()
    object Empty : CitySearchState()
    object Failure : CitySearchState()
    object Initial : CitySearchState()
    object Loading : CitySearchState()
    object Retry : CitySearchState()
    class PopularCitiesSucceed(val cities: List<PopularLocation>) : CitySearchState()
    class SearchCitiesSucceed(val cities: List<LocationDomain>, val answeredQuery: String) : CitySearchState()
    class SearchRequestChanged(val newRequest: TextFieldValue) : CitySearchState()
}
