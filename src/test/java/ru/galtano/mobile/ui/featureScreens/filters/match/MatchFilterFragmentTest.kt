/*
 * Tests the author search reached from a category's filters screen, reading the search's state
 * store rather than the screen. openAuthorSearch waits for the author row, taps it and returns the
 * store, so each test opens filters first. The tests cover a narrowing search, an empty result,
 * recovery after the backend is stopped and restarted on the same port, and the view model's
 * search job ending once the screen is left.
 */
package ru.galtano.mobile.ui.featureScreens.filters.match

import app.filter.ContentState
import app.filter2.CatalogFilter
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.ui.featureScreens.catalog.CatalogSteps
import ru.galtano.mobile.ui.featureScreens.filters.FiltersFragment
import stubs.backend.BackendServer

/** The author search opened from the filters screen: typed text finds authors, the one ticked becomes the filter. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class MatchFilterFragmentTest {
    @get:Rule
    val app = AppRun()

    /** Taps the filters' author row; the author search's state. */
    private fun openAuthorSearch() = run {
        app.idleUntil { "Автор" in app.texts() }
        app.tap("Автор")
        assertTrue(app.idleUntil { app.fragment() is MatchFilterFragment })
        (app.fragment() as MatchFilterFragment).viewModel.viewState.store
    }

    @Test
    fun authorFoundByTypedTextBecomesTheFilter() {
        val filters = CatalogSteps.openFilters(app, CatalogSteps.openCategory(app, "Книги"))
        val match = openAuthorSearch()
        val listed = { (match.value.contentState as? ContentState.Content)?.values.orEmpty() }
        // Read before typing: the unfiltered author list, used as the upper bound for a narrowed
        // result.
        val all = listed()
        app.type("Пушк")
        // 1 until all.size means at least one author and fewer than all, so the typed text both
        // matched and filtered.
        assertTrue(app.idleUntil { listed().size in 1 until all.size })
        // single fails the test unless exactly one author is listed.
        val found = listed().single()
        assertTrue(found.name.startsWith("Пушк"))
        app.tap(found.name)
        app.tap("Применить")
        // Reads the applied filter from the filters view model: the ticked values of the single
        // suggest filter, or null when there is none or more than one.
        val chosen = { filters.viewModel.filters.filterIsInstance<CatalogFilter.SuggestFilter>().singleOrNull()?.checkedValues?.map { it.value } }
        assertTrue(app.idleUntil { app.fragment() === filters && chosen() == listOf(found.value) })
    }

    @Test
    fun textThatFindsNoAuthorShowsAnEmptyResult() {
        CatalogSteps.openFilters(app, CatalogSteps.openCategory(app, "Книги"))
        val match = openAuthorSearch()
        app.type("Щщщщ")
        assertTrue(app.idleUntil { (match.value.contentState as? ContentState.Content)?.values?.isEmpty() == true })
    }

    @Test
    fun searchAfterAFailedOneStillFindsAuthors() {
        CatalogSteps.openFilters(app, CatalogSteps.openCategory(app, "Книги"))
        val match = openAuthorSearch()
        val all = (match.value.contentState as ContentState.Content).values
        // The connection drops while the first text is searched, then comes back.
        val port = app.backend.port()
        app.backend.stop()
        app.type("Пушк")
        assertTrue(app.idleUntil { match.value.contentState is ContentState.Error })
        // Restarted on the port read before stopping, and set back on app so later backend calls
        // in the test reach the new server.
        app.backend = BackendServer.start(port)
        app.type("Пушки")
        assertTrue(app.idleUntil { (match.value.contentState as? ContentState.Content)?.values.orEmpty().size in 1 until all.size })
    }

    @Test
    fun leavingTheSearchEndsItsSearch() {
        CatalogSteps.openFilters(app, CatalogSteps.openCategory(app, "Книги"))
        openAuthorSearch()
        val viewModel = (app.fragment() as MatchFilterFragment).viewModel
        app.type("Пушк")
        app.activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(app.idleUntil { app.fragment() !is MatchFilterFragment })
        assertTrue(app.idleUntil { viewModel.searchJob?.isActive == false })
    }
}
