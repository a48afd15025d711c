/*
 * Renders a filter screen for picking match values and sends each user action from FilterScaffold
 * back into MatchFilterViewModel. Query edits restore the full list or run a search. Checkbox
 * toggles and reset rewrite matchFilterState and post effects that say whether the checked set now
 * differs from matchFilter. Apply sends matchFilterState through sharedFilterManager under
 * filterId. Apply and close both post a single event, and handleSingleEvent turns that event into
 * a back navigation.
 */
package ru.galtano.mobile.ui.featureScreens.filters.match

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import systembars.SystemBarsController
import dagger.hilt.android.AndroidEntryPoint
import app.filter.FilterEffect
import app.filter.ScreenState
import kotlinx.coroutines.launch
import app.cysatec.ui.FilterScaffold
import app.cysatec.ui.MatchFilterViewModel
import androidx.navigation.fragment.findNavController
import ru.galtano.mobile.ui.base.BaseSingleViewFilterFragment
import app.snackbar.SnackbarType

@AndroidEntryPoint
internal class MatchFilterFragment : BaseSingleViewFilterFragment<MatchFilterViewModel, ScreenState>() {
    override val viewModel: MatchFilterViewModel by viewModels()

    override val viewConfig: SystemBarsController = SystemBarsController.Default

    @Composable
    override fun Content() {
        // Reads the store as Compose state, so each new emission recomposes the scaffold with the
        // latest results.
        val filterSearchResults = viewModel.viewState.store.collectAsState().value
        FilterScaffold(
            state = filterSearchResults,
            onQueryChange = {
                if (it == viewModel.searchQuery) return@FilterScaffold
                val minimalRequestLength = viewModel.matchFilter.minimalRequestLength
                val trim = it.trim()
                // A blank or too short query shows the full list again, keeping the chosen values checked
                if (trim.isBlank() || trim.length < minimalRequestLength) {
                    // No return follows this block, so the trimmed query is still emitted below.
                    // For example, with a minimum length of 3, " ab " trims to "ab" (length 2):
                    // the full list comes back and "ab" is still sent to the search flow.
                    viewModel.viewState.handleEffect(
                        FilterEffect.NewValues(
                            viewModel.matchFilterState.checkedValues,
                            viewModel.matchFilter.values.map { value ->
                                if (viewModel.matchFilterState.checkedValues.any { it.value == value.value }) {
                                    value.copy(checked = true)
                                } else {
                                    value
                                }
                            }
                        )
                    )
                }
                if (viewModel.searchJob?.isCancelled != false) {
                    // A null job makes the safe call yield null, and null != false is true. So a
                    // search subscription starts when there is no job or the job was cancelled,
                    // but not while one is running.
                    viewModel.subscribeToMatchSearch()
                }
                viewModel.viewModelScope.launch {
                    // The callback is not suspending, so the emit runs in a coroutine on the view
                    // model's scope.
                    viewModel.searchQueryFlow.emit(trim)
                }
            },
            onFilterChange = {
                if (it.checked) {
                    // Clicking a checked item unchecks it. Every entry with the same value is
                    // removed from the state rather than flagged unchecked.
                    viewModel.matchFilterState =
                        viewModel.matchFilterState.copy(values = viewModel.matchFilterState.values.filter { element ->
                            element.value != it.value
                        })
                    // The comparison uses the state after the removal above, so the screen learns
                    // whether the selection now differs from the one it opened with.
                    viewModel.viewState.handleEffect(
                        FilterEffect.CheckmarkDropped(
                            it.copy(checked = false),
                            isItNotEqualToOriginal = viewModel.matchFilterState.checkedValues != viewModel.matchFilter.checkedValues
                        )
                    )
                } else {
                    // Appends a checked copy without looking for an existing entry with the same
                    // value.
                    viewModel.matchFilterState = viewModel.matchFilterState.copy(values =
                        viewModel.matchFilterState.values + it.copy(checked = true)
                    )
                    viewModel.viewState.handleEffect(
                        FilterEffect.CheckmarkAdded(
                            it.copy(checked = true),
                            isItNotEqualToOriginal = viewModel.matchFilterState.checkedValues != viewModel.matchFilter.checkedValues
                        )
                    )
                }
            },
            onApply = {
                viewModel.sharedFilterManager.send(
                    requesterId = viewModel.filterId,
                    changedFilter = viewModel.matchFilterState
                )
                viewModel.postSingleEvents(ScreenState.HistoryScreenInitLambda.INSTANCE)
            },
            onClose = {
                viewModel.postSingleEvents(ScreenState.HistoryScreenInitLambda.INSTANCE)
            },
            onReset = {
                val newFilter =
                    viewModel.matchFilterState.copy(values =
                        viewModel.matchFilterState.values.map {
                            // Unlike unchecking a single item, reset keeps every value in the
                            // state and only clears its checked flag.
                            it.copy(checked = false)
                        }
                    )
                viewModel.matchFilterState = newFilter
                viewModel.viewState.handleEffect(
                    FilterEffect.DropAllCheckboxes(
                        isItNotEqualToOriginal = newFilter.checkedValues !=
                                viewModel.matchFilter.checkedValues
                    )
                )
            },
            onRetry = {
                viewModel.subscribeToMatchSearch()
            }
        )
    }

    override fun handleSingleEvent(event: ScreenState) {
        when (event) {
            is ScreenState.InitialLoadFailed -> {
                // Shows an error snackbar with a null message.
                showSnackbar(message = null, type = SnackbarType.ERROR)
            }

            is ScreenState.HistoryScreenInitLambda -> {
                // Both apply and close end here, leaving the screen by popping the navigation back
                // stack.
                findNavController().popBackStack()
            }
        }
    }
}
