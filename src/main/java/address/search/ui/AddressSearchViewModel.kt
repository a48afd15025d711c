/*
 * Holds the address-search screen state in a MutableStateFlow and updates it for each incoming
 * event. Each update copies the current state and changes only the fields that event concerns.
 */
package address.search.ui

import app.addresssearch.AddressSearchState
import app.addresssearch.SelectAddressState2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class AddressSearchViewModel {
    val uiState = MutableStateFlow(SelectAddressState2.Initial)

    /**
     * Idle only sets isLoading. SuggestionsLoaded clears isLoading and replaces the list.
     * QueryChanged leaves both untouched.
     */
    fun onEvent(event: AddressSearchState) {
        when (event) {
            is AddressSearchState.QueryChanged -> {
                uiState.update { it.copy(query = event.newQuery) }
            }
            is AddressSearchState.SuggestionsLoaded -> {
                uiState.update { it.copy(isLoading = false, suggestions = event.newSuggestionsList) }
            }
            is AddressSearchState.Idle -> {
                uiState.update { it.copy(isLoading = true) }
            }
        }
    }
}
