/*
 * Opens the author search from the filters screen and feeds it a typed query through the view
 * model's query flow. It checks that exactly one matching author is found. It then repeats the
 * screen's own tick and apply: the found value is added to the match state as checked and sent
 * through the shared filter manager under the filter's id. A single event then returns to the
 * filters screen. That screen must then count two products and hold one suggest filter whose
 * checked value is 11.
 */
package ru.galtano.mobile.ui.featureScreens.filters.match

import androidx.lifecycle.viewModelScope
import app.filter.ContentState
import app.filter.ScreenState
import app.filter2.CatalogFilter
import app.filters.FilterListState
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.ui.featureScreens.catalog.CatalogSteps
import ru.galtano.mobile.ui.featureScreens.filters.FiltersFragment

/** The author search opened from the filters screen: typed text finds authors, the chosen one becomes the filter. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class MatchFilterFragmentTest {
    @get:Rule
    val app = AppRun()

    @Test
    fun authorFoundByTypedTextBecomesTheFilter() {
        val filters = CatalogSteps.openFilters(app, CatalogSteps.openCategory(app, "Книги"))
        val author = (filters.filtersState as FilterListState.Content).filters.filterIsInstance<CatalogFilter.SuggestFilter>()
            .first { filter -> filter.values.any { it.name.startsWith("Толстой") } }
        // Applying a suggest filter from the filters view model is what opens the match screen for
        // it.
        filters.viewModel.applyFilter(author)
        app.idleUntil { app.fragment() is MatchFilterFragment }
        val match = app.fragment() as MatchFilterFragment
        // What the search box does with typed text
        if (match.viewModel.searchJob?.isCancelled != false) match.viewModel.subscribeToMatchSearch()
        // The emit runs inside the view model's scope because emit is a suspend call and the test
        // body is not a coroutine.
        match.viewModel.viewModelScope.launch { match.viewModel.searchQueryFlow.emit("Пушк") }
        val found = { (match.viewModel.viewState.store.value.contentState as? ContentState.Content)?.values.orEmpty() }
        // Waits until no Толстой value is listed, which shows that the result reflects the query
        // and not the initial list.
        app.idleUntil { found().none { it.name.startsWith("Толстой") } }
        assertEquals(listOf("Пушкин Александр Сергеевич"), found().map { it.name })
        // A tick on the found author, then the apply button
        match.viewModel.matchFilterState = match.viewModel.matchFilterState.copy(values = match.viewModel.matchFilterState.values + found().first().copy(checked = true))
        // The updated state is sent first, so it is in place before the event below takes the
        // screen back.
        match.viewModel.sharedFilterManager.send(match.viewModel.filterId, match.viewModel.matchFilterState)
        match.viewModel.postSingleEvents(ScreenState.HistoryScreenInitLambda.INSTANCE)
        app.idleUntil { app.fragment() === filters && (filters.filtersState as? FilterListState.Content)?.filteredProductsCount == 2 }
        // single() fails if the filters screen holds any other suggest filter. 11 is the value the
        // test expects for the chosen author.
        assertEquals(listOf("11"), filters.viewModel.filters.filterIsInstance<CatalogFilter.SuggestFilter>().single().checkedValues.map { it.value })
    }
}
