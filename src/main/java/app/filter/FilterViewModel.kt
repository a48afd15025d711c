/*
 * Keeps the filter screen state in a StateFlow and turns each FilterEffect into a new state
 * through update, so every change is a copy of the previous state. The checkbox effects rewrite
 * the Content lists, adjust chosenCount and take the apply button's enabled flag from the effect.
 * The search, loading and error effects set the search indicator and replace the body. Callers
 * read store and change it only by sending effects.
 */
package app.filter

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class FilterViewModel(
    initialState: MatchFilterScreenState
) {

    /**
     * This is the private mutable source, and only handleEffect writes to it; collectors observe
     * the read-only view below.
     */
    private val _store = MutableStateFlow(initialState)

    val store: StateFlow<MatchFilterScreenState> = _store.asStateFlow()

    /**
     * Each branch applies one atomic update built as a copy of the current state. NewValues
     * replaces the whole Content with the given lists and stops the search indicator, but it
     * leaves chosenCount and the apply button untouched.
     */
    fun handleEffect(effect: FilterEffect) {
        when (effect) {
            is FilterEffect.CheckmarkAdded -> _store.update { state ->
                val newContentState = state.contentState.cast<ContentState.Content> {
                    // Any entry with the same value is removed before the added one is appended,
                    // so a value appears once and moves to the end; for example, [A, B] plus B
                    // gives [A, B], and plus C gives [A, B, C].
                    ContentState.Content(
                        checkedValues = checkedValues
                            .filter { it.value != effect.addedCheckbox.value } + effect.addedCheckbox,
                        values = values.map {
                            // Entries are matched by value, so only the matching entry in values
                            // is marked checked through withChecked, and the order of values is
                            // kept.
                            if (it.value == effect.addedCheckbox.value) {
                                it.withChecked(true)
                            } else {
                                it
                            }
                        }
                    )
                }
                // chosenCount rises by one for each added effect, so 2 becomes 3. The apply button
                // follows the effect's flag and is not computed here.
                state.copy(
                    chosenCount = state.chosenCount + 1,
                    isApplyBtnEnabled = effect.isItNotEqualToOriginal,
                    contentState = newContentState,
                )
            }

            is FilterEffect.CheckmarkDropped -> _store.update { state ->
                val newContentState = state.contentState.cast<ContentState.Content> {
                    // Removes every checked entry that has the dropped value; values keep their
                    // order and only the matching entry is unchecked.
                    ContentState.Content(
                        checkedValues = checkedValues
                            .filter { it.value != effect.droppedCheckbox.value },
                        values = values.map {
                            if (it.value == effect.droppedCheckbox.value) {
                                it.withChecked(false)
                            } else {
                                it
                            }
                        }
                    )
                }
                // chosenCount falls by one, so 1 becomes 0, and at zero hasChosenValues becomes
                // false.
                state.copy(
                    chosenCount = state.chosenCount - 1,
                    isApplyBtnEnabled = effect.isItNotEqualToOriginal,
                    contentState = newContentState,
                )
            }

            is FilterEffect.DropAllCheckboxes -> _store.update { state ->
                val newContentState = state.contentState.cast<ContentState.Content> {
                    // Empties the checked list and unchecks every value, in step with chosenCount
                    // being reset to zero below.
                    ContentState.Content(
                        checkedValues = emptyList(),
                        values = values.map { it.withChecked(false) }
                    )
                }
                state.copy(
                    chosenCount = 0,
                    isApplyBtnEnabled = effect.isItNotEqualToOriginal,
                    contentState = newContentState,
                )
            }

            is FilterEffect.NewValues -> _store.update { state ->
                state.copy(
                    searchState = state.searchState.withLoading(false),
                    contentState = ContentState.Content(
                        checkedValues = effect.chosenValues,
                        values = effect.allValues
                    ),
                )
            }

            is FilterEffect.SearchStarted -> _store.update { state ->
                state.copy(
                    searchState = state.searchState.withLoading(true),
                )
            }

            is FilterEffect.ShowLoading -> _store.update { state ->
                state.copy(
                    searchState = state.searchState.withLoading(false),
                    contentState = ContentState.Loading,
                )
            }

            is FilterEffect.SearchError -> _store.update { state ->
                state.copy(
                    searchState = state.searchState.withLoading(false),
                    contentState = ContentState.Error(effect.parsedError),
                )
            }
        }
    }

    companion object {
        /**
         * Only Searchable carries a loading flag, so it is rebuilt with the new flag and its
         * placeholder is kept.
         */
        private fun SearchState.withLoading(isLoading: Boolean) = when(this) {
            // Idle has no indicator, so loading changes leave it unchanged.
            SearchState.Idle -> this
            is SearchState.Searchable -> SearchState.Searchable(isLoading, placeholder)
        }
    }
}
