/*
 * Opens the catalog tab against AppRun's backend and checks it through the category view model's
 * state, not only through screen texts. Opening a category and reading the name and title lists
 * come from CatalogSteps. The sort test also needs the sort menu's popup window, which lives
 * outside the activity's view tree.
 */
package ru.galtano.mobile.ui.featureScreens.catalog

import android.view.WindowManagerGlobal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.R
import app.category2.CategoryViewState
import paging2.PagingState
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful

/** The catalog tab: the category tree from the backend, and a category's product list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class CatalogFragmentTest {
    @get:Rule
    val app = AppRun()

    @Test
    fun catalogTabShowsRootCategories() {
        app.start()
        app.navigate(R.id.navigation_catalog)
        val catalog = app.fragment() as CatalogFragment
        val shown = app.idleUntil { categoryNames(catalog).containsAll(listOf("Книги", "Канцтовары")) }
        // On failure the message prints the state the catalog reached.
        assertTrue("catalog state: ${catalog.viewModel.eventSink.state.value}", shown)
    }

    @Test
    fun categoryOpensWithSubcategoriesAndProducts() {
        val catalog = openCategory("Книги")
        // Compared as a list, so the order of the subcategories counts too.
        assertEquals(listOf("Художественная литература", "Детские книги"), categoryNames(catalog))
        assertTrue(CatalogSteps.products(catalog).containsAll(listOf("Мойдодыр", "Война и мир", "Евгений Онегин")))
        // The product list stays inside the opened category: a title from outside Книги must be
        // absent.
        assertTrue("Тетрадь в клетку" !in CatalogSteps.products(catalog))
    }

    @Test
    fun sortChosenInCategoryReordersProducts() {
        val catalog = openCategory("Книги")
        val list = { (catalog.viewModel.eventSink.state.value as CategoryViewState.Content).productsListState }
        app.idleUntil { "По популярности" in app.texts() }
        app.tap("По популярности")
        // The sort menu opens in a popup window of its own.
        app.tap("Сначала дороже", WindowManagerGlobal.getInstance().let { it.getRootView(it.viewRootNames.last()) })
        val titles = { (list().productsState as? PagingState.Content<ProductCatalogStateful>)?.products.orEmpty().map { it.title } }
        // Under the price-descending order "Война и мир" must come first; titles stays a lambda so
        // each poll rereads the list.
        val sorted = app.idleUntil { titles().firstOrNull() == "Война и мир" }
        assertTrue("sorted titles: ${titles()}", sorted)
    }

    private fun openCategory(name: String) = CatalogSteps.openCategory(app, name)

    private fun categoryNames(catalog: CatalogFragment) = CatalogSteps.categoryNames(catalog)
}
