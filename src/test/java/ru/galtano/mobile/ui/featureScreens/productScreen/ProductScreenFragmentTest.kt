/*
 * Opens the books category through CatalogSteps and triggers the discounted-products click on the
 * catalog view model. It then reads product titles from the product-list screen's state, expecting
 * exactly three titles from the backend.
 */
package ru.galtano.mobile.ui.featureScreens.productScreen

import app.productlist.ProductsListScreenState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import paging2.PagingState
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.ui.featureScreens.catalog.CatalogSteps

/** The product list of a source: the discounted products opened from the catalog. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class ProductScreenFragmentTest {
    @get:Rule
    val app = AppRun()

    @Test
    fun discountedProductsOpenFromCatalog() {
        val catalog = CatalogSteps.openCategory(app, "Книги")
        catalog.viewModel.onGoToDiscountedClick()
        // The result of this wait is not asserted; the cast below fails instead if the screen
        // never opens.
        app.idleUntil { app.fragment() is ProductScreenFragment }
        val screen = app.fragment() as ProductScreenFragment
        // A lambda, so each call re-reads the current state; any state other than Content with
        // loaded paging gives an empty list instead of throwing.
        val titles = {
            ((screen.viewModel.eventSink.state.value as? ProductsListScreenState.Content)?.productsListState?.productsState
                as? PagingState.Content<ProductCatalogStateful>)?.products.orEmpty().map { it.title }
        }
        app.idleUntil { titles().isNotEmpty() }
        assertEquals(setOf("Евгений Онегин", "Анна Каренина", "Мойдодыр"), titles().toSet())
    }
}
