/*
 * Holds the city selection screen's state: whether a user request is loading, the search field's
 * full text value, and which kind of result the screen shows. isSearchState groups the states that
 * come from a search, and DEFAULT starts with an empty field in Initial.
 */
package app.city2

import androidx.compose.ui.text.input.TextFieldValue
import citysearch.PopularLocation
import ru.galtano.mobile.domain.city.model.LocationDomain

data class CitySelectState2(
    val isUserRequestLoading: Boolean,
    val userSearchRequest: TextFieldValue,
    val cityRequestState: CityRequestState,
) {

    /**
     * Computed once when the instance is built, so every copy() recomputes it from the new
     * cityRequestState; true for search results, Error and Empty, false for Initial,
     * PopularContent and Idle.
     */
    val isSearchState =
        cityRequestState is CityRequestState.SearchContent ||
            cityRequestState is CityRequestState.Error ||
            cityRequestState is CityRequestState.Empty

    override fun toString(): String =
        "CitySelectState(isUserRequestLoading=$isUserRequestLoading, userSearchRequest=$userSearchRequest, " +
            "cityRequestState=$cityRequestState)"

    sealed class CityRequestState {
        object Initial : CityRequestState()
        /**
         * answeredQuery is the query string these cities were found for, which can lag behind the
         * text still being typed.
         */
        data class SearchContent(val foundCities: List<LocationDomain>, val answeredQuery: String) :
            CityRequestState()
        data class PopularContent(val popularCities: List<PopularLocation>) : CityRequestState()
        object Error : CityRequestState()
        object Empty : CityRequestState()
        object Idle : CityRequestState()
    }

    companion object {
        val DEFAULT = CitySelectState2(
            isUserRequestLoading = false,
            userSearchRequest = TextFieldValue(),
            cityRequestState = CityRequestState.Initial,
        )
    }
}
