/*
 * States of loading the sort list: not started, loading, an empty answer, the loaded sorts, or a
 * parsed error.
 */
package app.user

import app.errors.ParsedError
import sort2.SortDomain

sealed class SortsState {
    data object NotInitialized : SortsState()
    data object Loading : SortsState()
    data object EmptyAnswer : SortsState()
    data class Content(val sorts: List<SortDomain>) : SortsState()
    data class Error(val error: ParsedError) : SortsState()
}
