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
import matchfilter.FilterScaffold
import app.cysatec.ui.MatchFilterViewModel
import navigation.findNavController
import ru.galtano.mobile.ui.base.BaseSingleViewFilterFragment
import app.snackbar.SnackbarType

@AndroidEntryPoint
class MatchFilterFragment : BaseSingleViewFilterFragment<MatchFilterViewModel, ScreenState>() {
    override val viewModel: MatchFilterViewModel by viewModels()

    override val viewConfig: SystemBarsController = SystemBarsController.Default

    @Composable
    override fun Content() {
        val filterSearchResults = viewModel.viewState.store.collectAsState().value
        FilterScaffold(
            filterSearchResults = filterSearchResults,
            onValueChange = {
                if (it == viewModel.getSearchQuery()) return@FilterScaffold
                val minimalRequestLength = viewModel.matchFilter.minimalRequestLength
                val trim = it.trim()
                // A blank or too short query shows the full list again, keeping the chosen values checked
                if (trim.isBlank() || trim.length < minimalRequestLength) {
                    // No return follows, so the trimmed query is still passed to the search below.
                    viewModel.viewState.handleEffect(
                        FilterEffect.NewValues(
                            viewModel.matchFilterState.chosenValues,
                            viewModel.matchFilter.values.map { value ->
                                if (viewModel.matchFilterState.chosenValues.any { it.value == value.value }) {
                                    value.copy(isChecked = true)
                                } else {
                                    value
                                }
                            }
                        )
                    )
                }
                if (viewModel.searchJob?.isCancelled != false) {
                    // A null or cancelled search job both give true here, so the match search is
                    // subscribed again before the new query is sent.
                    viewModel.subscribeToMatchSearch()
                }
                viewModel.viewModelScope.launch {
                    // Launched in viewModelScope, so the search outlives recomposition of this
                    // content.
                    viewModel.subscribeToSearch(trim)
                }
            },
            onClick = {
                if (it.isChecked) {
                    // Unchecking removes every entry with this value from the state rather than
                    // keeping it unchecked.
                    viewModel.matchFilterState =
                        viewModel.matchFilterState.withValues(viewModel.matchFilterState.values.filter { element ->
                            element.value != it.value
                        })
                    // enableButton is true only while the chosen set differs from the one the
                    // filter was opened with, so undoing every change disables it again.
                    viewModel.viewState.handleEffect(
                        FilterEffect.CheckmarkDropped(
                            it.copy(isChecked = false),
                            enableButton = viewModel.matchFilterState.chosenValues != viewModel.matchFilter.chosenValues
                        )
                    )
                } else {
                    viewModel.matchFilterState = viewModel.matchFilterState.withValues(
                        viewModel.matchFilterState.values + it.copy(isChecked = true)
                    )
                    viewModel.viewState.handleEffect(
                        FilterEffect.CheckmarkAdded(
                            it.copy(isChecked = true),
                            enableButton = viewModel.matchFilterState.chosenValues != viewModel.matchFilter.chosenValues
                        )
                    )
                }
            },
            onSubmit = {
                viewModel.sharedFilterManager.send(
                    requesterId = viewModel.filterId,
                    changedFilter = viewModel.matchFilterState
                )
                viewModel.postSingleEvents(ScreenState.Idle)
            },
            onBackPress = {
                viewModel.postSingleEvents(ScreenState.Idle)
            },
            onDropAllCheckboxes = {
                val newFilter =
                    viewModel.matchFilterState.withValues(
                        viewModel.matchFilterState.values.map {
                            // Entries are kept but unchecked, so the list itself stays the same.
                            it.copy(isChecked = false)
                        }
                    )
                viewModel.matchFilterState = newFilter
                viewModel.viewState.handleEffect(
                    FilterEffect.DropAllCheckboxes(
                        enableButton = newFilter.chosenValues !=
                                viewModel.matchFilter.chosenValues
                    )
                )
            },
            updateFilterServer = {
                viewModel.subscribeToMatchSearch()
            }
        )
    }

    override fun handleSingleEvent(event: ScreenState) {
        when (event) {
            is ScreenState.Loaded -> {
                showSnackbar(message = null, type = SnackbarType.ERROR)
            }

            is ScreenState.Idle -> {
                // Submit and back both post Idle, so either one closes this screen; submit first
                // sends the edited filter to the requester.
                findNavController().popBackStack()
            }
        }
    }
}
