/*
 * Renders the filter list for a product list and sends each edit to FiltersViewModel, which
 * answers with NavigationAction effects. handleEffect turns ShowFilters into filtersState through
 * toListState, and Content redraws from that state: a spinner until content arrives, then the
 * switches, the grouped filters and the apply bar. Edits go through addFilter, removeFilter,
 * selectFilter, applyFilter or filtersSubject. The match and ladder screens are opened through
 * navigateTo with a requester id. Apply writes the active filters into sharedFiltersManager for
 * viewModel.requesterId and then navigates back.
 */
package ru.galtano.mobile.ui.featureScreens.filters

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.RangeSlider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.filter2.BooleanFilterValue
import app.filter2.CatalogFilter
import app.filter2.FilterState.Companion.withActiveFilters
import app.filter2.FiltersScreenDomain
import app.filters.AvailabilityUiFilter
import app.filters.FilterListState
import app.filters.NavigationAction
import app.galtano.callbacks.ActionFromFiltersToLadderFilter
import app.galtano.callbacks.ActionFromFiltersToMatchFilter
import app.galtano.callbacks.FiltersViewModel
import app.ui.buttons.BackNavigationIcon
import app.ui.compose2.LadderFilterContent
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import dagger.hilt.android.AndroidEntryPoint
import mapping.toBlocks
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinner
import ru.galtano.mobile.ui.composables.primitive.PrimaryButton

/**
 * The filters screen of a product list (requesterId in the arguments): the availability and boolean
 * filters, the value, ladder and range filters, reset, and apply, which hands the chosen filters back
 * to the requesting list through SharedFiltersManager.
 */
@AndroidEntryPoint
class FiltersFragment : Hilt_FiltersFragment<NavigationAction, FiltersViewModel>() {

    /**
     * The view model is fragment-scoped through viewModels(), so it lives as long as this
     * fragment's entry and is the one instance that every method here uses.
     */
    override val viewModel: FiltersViewModel by viewModels()

    /** Kept on the fragment, so it outlives the trips to the match and ladder filter screens. */
    var filtersState: FilterListState by mutableStateOf<FilterListState>(FilterListState.Loading)

    /**
     * filtersState is copied into a local val so that the checks for FilterListState.Content
     * smart-cast within this composition. A mutable property like filtersState cannot be
     * smart-cast directly.
     */
    @Composable
    override fun Content() {
        val strings = LocalAppStrings.current
        val state = filtersState
        // Reset pushes an empty list into filtersSubject. It is enabled only for loaded content
        // whose isClearAllAvailable is true, and the bottom bar exists only for loaded content.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(strings.filtersTitle, style = LocalAppTypography.current.title) },
                    navigationIcon = { BackNavigationIcon(onClick = { findNavController().navigateUp() }) },
                    actions = {
                        TextButton(
                            onClick = { viewModel.filtersSubject.onNext(emptyList()) },
                            enabled = state is FilterListState.Content && state.isClearAllAvailable,
                        ) { Text(strings.reset) }
                    },
                )
            },
            bottomBar = {
                if (state is FilterListState.Content) {
                    // With a count of 0, the empty message shows above a disabled button. With any
                    // count above 0, only the enabled button shows.
                    Column(Modifier.fillMaxWidth().padding(20.dp)) {
                        // Nothing matches the chosen filters: say so instead of applying them
                        if (state.filteredProductsCount == 0) Text(strings.filterEmptyMessage, style = LocalAppTypography.current.body)
                        PrimaryButton(
                            modifier = Modifier.fillMaxWidth(),
                            label = strings.applyButton,
                            enabled = state.filteredProductsCount > 0,
                            onClick = ::applyFilters,
                        )
                    }
                }
            },
        ) { paddings ->
            if (state is FilterListState.Content) {
                LazyColumn(Modifier.padding(paddings).fillMaxSize()) {
                    val availability = state.availabilityUiFilter
                    // The two availability switches come first, and listOfNotNull drops either one
                    // that was not found. For example, if only onlyAvailableOnline was loaded, one
                    // availability row is shown, followed by every entry of boolFilters.
                    items(listOfNotNull(availability.onlyAvailableOnline, availability.onlyAvailableInCustomerCity) + state.boolFilters) {
                        BoolFilterRow(it)
                    }
                    // Each remaining filter picks its row by type, and any other CatalogFilter
                    // subclass draws nothing. A ListFilter shows leadFromOtherFilters when that is
                    // set, and otherwise a ladder value built from its own title and value.
                    // Clearing the row removes the filter, and tapping it opens the ladder screen.
                    items(state.filters) { filter ->
                        when (filter) {
                            is CatalogFilter.SuggestFilter -> SuggestFilterGroup(filter)
                            is CatalogFilter.ListFilter -> LadderFilterContent(
                                Modifier.padding(horizontal = 20.dp),
                                filter.leadFromOtherFilters ?: CatalogFilter.ListFilter.LadderFilterValue(filter.title, filter.value),
                                { viewModel.removeFilter(filter) },
                                { openLadderFilter(filter) },
                            )
                            is CatalogFilter.RangeFilter -> RangeFilterGroup(filter)
                            else -> {}
                        }
                    }
                }
            } else {
                // Any state other than Content, including Loading, shows the spinner inside the
                // scaffold padding.
                LoadingSpinner(Modifier.padding(paddings).fillMaxSize())
            }
        }
    }

    @Composable
    fun BoolFilterRow(filter: CatalogFilter.BoolFilter) {
        // The whole row is the tap target and calls selectFilter. The switch has no handler of its
        // own, so its position changes only when a new state arrives.
        Row(
            Modifier.fillMaxWidth().clickable { viewModel.selectFilter(filter) }.padding(horizontal = 20.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(filter.title, Modifier.weight(1f), style = LocalAppTypography.current.body)
            Switch(checked = filter.isEnabled(), onCheckedChange = null)
        }
    }

    /** The title opens the match filter screen (all values, search); a plain list also shows its first values here. */
    @Composable
    fun SuggestFilterGroup(filter: CatalogFilter.SuggestFilter) {
        Column(Modifier.fillMaxWidth()) {
            // Tapping the title block calls viewModel.applyFilter with this filter. The line of
            // chosen values appears only when chosenCount is above 0.
            Column(Modifier.fillMaxWidth().clickable { viewModel.applyFilter(filter) }.padding(horizontal = 20.dp, vertical = 12.dp)) {
                Text(filter.title, style = LocalAppTypography.current.bodyBold)
                if (filter.chosenCount > 0) Text(filter.valueText, style = LocalAppTypography.current.body2)
            }
            // Only in the Disabled suggest mode are values listed inline, and at most the first 5
            // of them. A value whose active flag is false is drawn but cannot be tapped.
            if (filter.mode == CatalogFilter.SuggestFilter.SuggestMode.Disabled) {
                filter.values.take(5).forEach { value ->
                    Row(
                        Modifier.fillMaxWidth().clickable(enabled = value.active) { toggleValue(filter, value) }
                            .padding(horizontal = 20.dp, vertical = 4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The checkbox has no handler; the row's click does the toggling.
                        Checkbox(checked = value.checked, onCheckedChange = null)
                        Spacer(Modifier.width(8.dp))
                        Text(value.name, style = LocalAppTypography.current.body)
                    }
                }
            }
        }
    }

    /** A bound left at the end of the whole range is no bound; a range with none is dropped. */
    @Composable
    fun RangeFilterGroup(filter: CatalogFilter.RangeFilter) {
        // The slider's local range starts from the chosen bounds and falls back to the whole
        // range. It is keyed on filter, so a new filter object from the state resets it.
        var range by remember(filter) {
            mutableStateOf((filter.currentMin ?: filter.minValue).toFloat()..(filter.currentMax ?: filter.maxValue).toFloat())
        }
        Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp)) {
            Text(filter.title, style = LocalAppTypography.current.bodyBold)
            // Bounds are shown truncated to Int, so a thumb at 149.7 reads as 149.
            Text("${range.start.toInt()} – ${range.endInclusive.toInt()}", style = LocalAppTypography.current.body2)
            // While dragging, only the local range moves; the view model hears of the change when
            // the drag ends. A truncated bound that is not strictly inside the whole range becomes
            // null. For example, with a range of 0 to 1000 and thumbs at 0.4 and 600, currentMin
            // is null and currentMax is 600. changed.isChecked then decides between addFilter and
            // removeFilter.
            RangeSlider(
                value = range,
                onValueChange = { range = it },
                valueRange = filter.minValue.toFloat()..filter.maxValue.toFloat(),
                onValueChangeFinished = {
                    val changed = filter.copy(
                        currentMin = range.start.toInt().takeIf { it > filter.minValue },
                        currentMax = range.endInclusive.toInt().takeIf { it < filter.maxValue },
                    )
                    if (changed.isChecked) viewModel.addFilter(changed) else viewModel.removeFilter(changed)
                },
            )
        }
    }

    fun toggleValue(filter: CatalogFilter.SuggestFilter, value: BooleanFilterValue) {
        // The handler gets the value's name and its flipped checked flag. Its isChecked then picks
        // whether the view model adds or removes it.
        val changed = FiltersViewModel.FilterActionHandler(filter, value.name, !value.checked)
        if (changed.isChecked) viewModel.addFilter(changed) else viewModel.removeFilter(changed)
    }

    /** The ladder screen answers through the same request/response pair as the match filter screen. */
    fun openLadderFilter(filter: CatalogFilter.ListFilter) {
        // The requester id joins the view model's hash code and the filter id; for example, 12345
        // and author give 12345author. The request is saved under that id before navigating, so
        // the ladder screen can find it by that id.
        val requesterId = viewModel.hashCode().toString() + filter.id
        viewModel.saveFilterRequest(requesterId, filter)
        navigateTo(ActionFromFiltersToLadderFilter(requesterId))
    }

    /** Hands the chosen filters to the requesting list (it reloads) and leaves the screen. */
    fun applyFilters() {
        // withActiveFilters combines viewModel.filters with the current filterSet. The result is
        // stored for viewModel.requesterId before navigateUp, so it is already in place when the
        // list regains focus.
        viewModel.sharedFiltersManager.updateFiltersForRequester(
            viewModel.requesterId,
            viewModel.filterSet.withActiveFilters(viewModel.filters)
        )
        findNavController().navigateUp()
    }

    /**
     * ShowFilters replaces the whole screen state, while OpenMatchFilterScreen only navigates and
     * leaves filtersState unchanged.
     */
    override fun handleEffect(effect: NavigationAction) {
        when (effect) {
            is NavigationAction.ShowFilters -> filtersState = effect.filters.toListState()
            is NavigationAction.OpenMatchFilterScreen -> navigateTo(ActionFromFiltersToMatchFilter(effect.requesterId))
        }
    }

    /**
     * Splits the loaded filters for the screen: the forced filters are not shown, the two availability
     * switches and the city shops go to the availability block, the other switches to boolFilters.
     * Ladder values and range bounds the user already set are kept over the loaded ones.
     */
    fun FiltersScreenDomain.toListState(): FilterListState.Content {
        // These are the ids of the forced filters, taken from their blocks. Any loaded filter with
        // one of these ids is left out of every section below.
        val forcedIds = viewModel.filterSet.forcedFilters.toBlocks().map { it.id }
        val shown = filters.filter { it.id !in forcedIds }
        // Entries 0 and 1 of this list fill the two availability slots, and the same ids are
        // removed from boolFilters, so each of those switches appears only once.
        val availabilityIds = listOf("onlyAvailableOnline", "onlyAvailableInCustomerCity")
        val boolFilters = shown.filterIsInstance<CatalogFilter.BoolFilter>()
        // If a switch id occurs more than once, lastOrNull keeps the last one, and the city slot
        // takes the last CityFilter. userCity is read from the selected city.
        return FilterListState.Content(
            availabilityUiFilter = AvailabilityUiFilter(
                boolFilters.lastOrNull { it.id == availabilityIds[0] },
                boolFilters.lastOrNull { it.id == availabilityIds[1] },
                shown.filterIsInstance<CatalogFilter.CityFilter>().lastOrNull(),
            ),
            userCity = viewModel.userInteractor.localDataCleaner.getSelectedCity().cityName,
            boolFilters = boolFilters.filter { it.id !in availabilityIds },
            filters = shown.filter { it !is CatalogFilter.BoolFilter && it !is CatalogFilter.CityFilter }.map { filter ->
                val old = viewModel.filters.firstOrNull { it.id == filter.id }
                when {
                    // Values the user already set win over the loaded ones: a ladder keeps its old
                    // values and a range keeps its old bounds. For example, a loaded range of 0 to
                    // 1000 with a stored currentMax of 600 stays at 600. A filter with no stored
                    // entry, or whose stored entry has a different type, comes through as loaded.
                    filter is CatalogFilter.ListFilter && old is CatalogFilter.ListFilter -> filter.copy(values = old.values)
                    filter is CatalogFilter.RangeFilter && old is CatalogFilter.RangeFilter ->
                        filter.copy(currentMin = old.currentMin, currentMax = old.currentMax)
                    else -> filter
                }
            },
            filteredProductsCount = productCount,
            isProductsReloading = false,
            isClearAllAvailable = viewModel.filters.isNotEmpty(),
        )
    }
}
