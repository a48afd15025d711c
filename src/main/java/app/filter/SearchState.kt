/*
 * The search bar is either Idle, or Searchable with a loading flag and an optional placeholder.
 */
package app.filter

sealed class SearchState {
    object Idle: SearchState()
    data class Searchable(
        val isLoading: Boolean,
        val placeholder: String?,
    ) : SearchState()
}
