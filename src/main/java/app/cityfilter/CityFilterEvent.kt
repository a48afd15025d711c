/*
 * Events that update the city filter screen: query text, errors, loading, map points with the
 * current selection, search results and the chosen city.
 */
package app.cityfilter

import androidx.compose.ui.text.input.TextFieldValue
import app.errors.ParsedError
import app.state4.MapPoints
import ru.galtano.mobile.domain.filters.model.CityFilterValue

sealed class CityFilterEvent {
    class ShowQuery(val query: TextFieldValue) : CityFilterEvent()
    class ShowError(val error: ParsedError) : CityFilterEvent()
    /**
     * ShowLoading carries no flag, while SetLoading sets loading on or off explicitly.
     */
    data object ShowLoading : CityFilterEvent()
    class SetLoading(val isLoading: Boolean) : CityFilterEvent()
    class ShowPoints(val points: MapPoints, val selectedCity: CityFilterValue?) : CityFilterEvent()
    class ShowResults(val results: List<CityFilterValue>) : CityFilterEvent()
    class SelectCity(val city: CityFilterValue?) : CityFilterEvent()
}
