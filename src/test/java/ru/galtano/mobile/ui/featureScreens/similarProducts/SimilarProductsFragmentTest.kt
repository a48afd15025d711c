package ru.galtano.mobile.ui.featureScreens.similarProducts

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import paging2.PagingState
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.BackendUser.Companion.get
import ru.galtano.mobile.shopStock
import ru.galtano.mobile.ui.featureScreens.catalog.CatalogSteps

/** The similar products of a product out of stock: its action button in the catalog opens them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class SimilarProductsFragmentTest {
    @get:Rule
    val app = AppRun()

    @Test
    fun unavailableProductOpensItsSimilarProducts() {
        // Анна Каренина is out of online stock; with its one shop (Арбат) sold out too, it is unavailable everywhere.
        app.backend.shopStock(602).remove("103")
        CatalogSteps.openCategory(app, "Книги")
        app.idleUntil { "Похожее" in app.texts() }
        app.tap("Похожее")
        app.idleUntil { app.fragment() is SimilarProductsFragment }
        val similar = app.fragment() as SimilarProductsFragment
        val shown = { similar.viewModel.store.stateFlow.value }
        val found = app.idleUntil { (shown().productsPaging as? PagingState.Content<*>)?.products?.isNotEmpty() == true }
        assertTrue("similar: ${shown()}", found)
        assertTrue(shown().product?.title == "Анна Каренина")
    }

    @Test
    fun productWithNoSimilarProductsEndsLoading() {
        app.backend.shopStock(602).remove("103")
        CatalogSteps.openCategory(app, "Книги")
        app.idleUntil { "Похожее" in app.texts() }
        // Анна Каренина shares its author and category only with 102: with 102 moved away it has no similar products.
        val products = app.backend.get("store")!!.get("products") as Map<*, *>
        (products[102] as JsonObject).apply { addProperty("categoryId", 99); add("authorIds", JsonArray()) }
        app.tap("Похожее")
        app.idleUntil { app.fragment() is SimilarProductsFragment }
        val similar = app.fragment() as SimilarProductsFragment
        val shown = { similar.viewModel.store.stateFlow.value }
        assertTrue("similar: ${shown()}", app.idleUntil { shown().product?.title == "Анна Каренина" })
        // The empty answer must leave the list empty, not loading.
        assertTrue("similar: ${shown()}", app.idleUntil { shown().productsPaging is PagingState.Empty })
    }

    @Test
    fun productThatFailsToLoadShowsItsOwnError() {
        app.backend.shopStock(602).remove("103")
        CatalogSteps.openCategory(app, "Книги")
        app.idleUntil { "Похожее" in app.texts() }
        // Анна Каренина is taken off the shop before its similar products open, so its own load fails.
        (app.backend.get("store")!!.get("products") as MutableMap<*, *>).remove(103)
        app.tap("Похожее")
        app.idleUntil { app.fragment() is SimilarProductsFragment }
        val similar = app.fragment() as SimilarProductsFragment
        val error = { similar.viewModel.store.stateFlow.value.initError }
        assertTrue(app.idleUntil { error() != null })
        // The screen shows the error of that load.
        assertTrue("error: ${error()?.message} texts: ${app.texts()}", app.idleUntil { error()!!.message in app.texts() })
    }
}
