/*
 * Opens the Книги category and its filters screen through CatalogSteps and works the filters' view
 * model directly. One test ticks a Толстой author value, applies it, and expects the catalog list
 * to narrow to two titles. The other ticks an author and a publisher that match nothing together.
 * It expects a zero product count while both choices stay in the filter list.
 */
package ru.galtano.mobile.ui.featureScreens.filters

import app.filter2.CatalogFilter
import app.filters.FilterListState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.ui.featureScreens.catalog.CatalogFragment
import ru.galtano.mobile.ui.featureScreens.catalog.CatalogSteps

/** The filters screen opened from a category's product list: the facets from the backend, applied to the list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class FiltersFragmentTest {
    @get:Rule
    val app = AppRun()

    @Test
    fun authorChosenInFiltersNarrowsCategoryProducts() {
        val catalog = CatalogSteps.openCategory(app, "Книги")
        val filters = CatalogSteps.openFilters(app, catalog)
        // The author filter is found by its values, not by its id: it is the first suggest filter
        // holding any name starting with Толстой.
        val author = (filters.filtersState as FilterListState.Content).filters.filterIsInstance<CatalogFilter.SuggestFilter>()
            .first { filter -> filter.values.any { it.name.startsWith("Толстой") } }
        filters.toggleValue(author, author.values.first { it.name.startsWith("Толстой") })
        // The toggle is allowed to settle before applying, so the applied selection includes the
        // tick.
        app.idle()
        filters.applyFilters()
        val titles = { (app.fragment() as? CatalogFragment)?.let { CatalogSteps.products(it) }.orEmpty() }
        // Waits for the same catalog instance to be current again with two products. The assertion
        // then checks which two they are.
        app.idleUntil { app.fragment() === catalog && titles().size == 2 }
        assertEquals(setOf("Война и мир", "Анна Каренина"), titles().toSet())
    }

    @Test
    fun choiceMatchingNothingLeavesNoProductsToApply() {
        val filters = CatalogSteps.openFilters(app, CatalogSteps.openCategory(app, "Книги"))
        val content = { filters.filtersState as FilterListState.Content }
        val suggest = { id: String -> content().filters.filterIsInstance<CatalogFilter.SuggestFilter>().first { it.id == id } }
        val author = suggest("author")
        val publisher = suggest("publisher")
        filters.toggleValue(author, author.values.first { it.name.startsWith("Чуковский") })
        filters.toggleValue(publisher, publisher.values.first { it.name == "Азбука" })
        // The filters screen recounts products for the current selection. Zero here means no
        // product matches both the author and the publisher.
        app.idleUntil { content().filteredProductsCount == 0 }
        assertEquals(0, content().filteredProductsCount)
        // Both chosen filters stay in the view model's list even though they match nothing.
        assertEquals(2, filters.viewModel.filters.size)
    }
}
