/*
 * Three search states: idle, a changed query carrying the new field value, and a loaded list of
 * address suggestions.
 */
package app.addresssearch

import androidx.compose.ui.text.input.TextFieldValue
import ru.galtano.mobile.domain.address_search.model.AddressDomain

sealed class AddressSearchState {
    object Idle : AddressSearchState()
    class QueryChanged(val newQuery: TextFieldValue) : AddressSearchState()
    class SuggestionsLoaded(val newSuggestionsList: List<AddressDomain>) : AddressSearchState()
}
