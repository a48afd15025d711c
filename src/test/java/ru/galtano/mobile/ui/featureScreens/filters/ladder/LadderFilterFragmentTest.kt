/*
 * Walks from the books category through the filters screen into the category ladder and picks a
 * subcategory. It then applies twice: once on the ladder, which returns to the filters screen, and
 * once on filters, which returns to the catalog. Each wait checks the state that gates the next
 * tap: ladder content, then the apply button enabled, then the filters' product count of 2, then
 * the catalog's two titles.
 */
package ru.galtano.mobile.ui.featureScreens.filters.ladder

import app.filters.FilterListState
import ladder.filter.LadderFilterState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.ui.featureScreens.catalog.CatalogFragment
import ru.galtano.mobile.ui.featureScreens.catalog.CatalogSteps

/** The category ladder opened from the filters screen: a category chosen there narrows the list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class LadderFilterFragmentTest {
    @get:Rule
    val app = AppRun()

    @Test
    fun categoryChosenOnLadderNarrowsCategoryProducts() {
        val catalog = CatalogSteps.openCategory(app, "Книги")
        val filters = CatalogSteps.openFilters(app, catalog)
        app.tap("Категория")
        val state = { (app.fragment() as? LadderFilterFragment)?.viewModel?.stateHolder?.state?.value }
        app.idleUntil { state() is LadderFilterState.ContentState }
        app.tap("Детские книги")
        app.idleUntil { (state() as? LadderFilterState.ContentState)?.isApplyBtnEnabled == true }
        app.tap("Применить")
        // filters is compared by identity, so the wait holds only when that same filters fragment
        // is back on top with a count of 2.
        app.idleUntil { app.fragment() === filters && (filters.filtersState as? FilterListState.Content)?.filteredProductsCount == 2 }
        app.tap("Применить")
        val titles = { (app.fragment() as? CatalogFragment)?.let { CatalogSteps.products(it) }.orEmpty() }
        app.idleUntil { app.fragment() === catalog && titles().size == 2 }
        assertEquals(setOf("Мойдодыр", "Сказки Пушкина"), titles().toSet())
    }
}
