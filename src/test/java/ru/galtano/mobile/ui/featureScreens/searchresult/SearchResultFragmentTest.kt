/*
 * Opens search results for the query "толстой" and checks the two found titles and the found
 * total. It then switches sorting from the popularity option to cheapest first and checks the new
 * order, both in state and on screen. Titles are read through lambdas over the view model's store,
 * so each wait sees fresh state.
 */
package ru.galtano.mobile.ui.featureScreens.searchresult

import android.view.WindowManagerGlobal
import app.di.SearchResultAction
import app.productlist2.ProductListSortsState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import paging2.PagingState
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful

/** The search results screen: the backend's products for the query, re-sorted on the user's choice. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class SearchResultFragmentTest {
    @get:Rule
    val app = AppRun()

    @Test
    fun queryShowsFoundProductsAndSortReordersThem() {
        app.start()
        val action = SearchResultAction("толстой")
        app.navigate(action.actionId, action.arguments)
        val result = app.fragment() as SearchResultFragment
        val list = { result.viewModel.store.state.value.productsListState }
        val titles = { (list().productsState as? PagingState.Content<ProductCatalogStateful>)?.products.orEmpty().map { it.title } }
        // The result of this wait is not asserted: if the two products or the sort options never
        // load, the assertions below fail instead.
        app.idleUntil { titles().size == 2 && list().sortsAndFilters.sortsState is ProductListSortsState.Content }
        assertEquals(setOf("Война и мир", "Анна Каренина"), titles().toSet())
        assertEquals(2, result.viewModel.store.state.value.foundTotal)
        app.tap("По популярности")
        // The tap looks for the option under the most recently added window root, so it reaches a
        // list shown in its own window above the screen.
        app.tap("Сначала дешевле", WindowManagerGlobal.getInstance().let { it.getRootView(it.viewRootNames.last()) })
        app.idleUntil { titles().firstOrNull() == "Анна Каренина" }
        app.idle()
        // Keeps only the on-screen texts that are product titles, so this checks the order on
        // screen and not just the order in state.
        assertEquals(listOf("Анна Каренина", "Война и мир"), app.texts().filter { it in titles() })
        assertTrue("По популярности" !in app.texts() && "Сначала дешевле" in app.texts())
    }
}
