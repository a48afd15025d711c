/*
 * Opens the Книги category through CatalogSteps, taps its Распродажа entry, and checks that the
 * product list shows the discounted titles and leaves out one that is not discounted.
 */
package ru.galtano.mobile.ui.featureScreens.productScreen

import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.ui.featureScreens.catalog.CatalogSteps

/** The product list of a source: the discounted products opened from the catalog. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class ProductScreenFragmentTest {
    @get:Rule
    val app = AppRun()

    @Test
    fun discountedProductsOpenFromCatalog() {
        CatalogSteps.openCategory(app, "Книги")
        // This wait's result is not asserted; only the tap that follows depends on the entry being
        // shown.
        app.idleUntil { "Распродажа" in app.texts() }
        app.tap("Распродажа")
        val shown = app.idleUntil {
            app.fragment() is ProductScreenFragment && app.texts().containsAll(listOf("Евгений Онегин", "Анна Каренина", "Мойдодыр"))
        }
        // Война и мир is checked in the same texts that already hold the three discounted titles,
        // so its absence is judged once the list has loaded.
        assertTrue("on screen: ${app.texts()}", shown && "Война и мир" !in app.texts())
    }
}
