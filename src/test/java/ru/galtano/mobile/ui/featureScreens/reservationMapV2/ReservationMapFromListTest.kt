/*
 * Drives the app from the dashboard to a selection list and opens the "Классика" page. It then
 * taps the "where to buy" button on a product card and checks the reservation map that opens. Each
 * step waits with app.idleUntil for the expected fragment before casting app.fragment() to it, so
 * every cast runs only after navigation has settled. The final checks read both the rendered texts
 * and the map view model's placemark state, so the shop shown on screen and the map's markers must
 * agree.
 */
package ru.galtano.mobile.ui.featureScreens.reservationMapV2

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pages.PageContent
import paging2.PagingState
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ru.galtano.mobile.ui.featureScreens.dashboard.DashboardFragment
import ru.galtano.mobile.ui.featureScreens.pageSelectionDetail.PageSelectionDetailFragment
import ru.galtano.mobile.ui.featureScreens.pageSelectionList.PageSelectionListFragment

/** The reservation map opened from a product list (a selection's page) shows the shops of that product. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class ReservationMapFromListTest {
    /**
     * Every step below goes through this rule, and the test calls app.start() before it reads any
     * fragment.
     */
    @get:Rule
    val app = AppRun()

    @Test
    fun whereToBuyOnASelectionListsTheShopsOfThatProduct() {
        app.start()
        (app.fragment() as DashboardFragment).viewModel.navigateToPageSelectionList()
        // Waits for both the fragment type and the "Классика" title, because the click below takes
        // the product from the list's loaded paging content.
        assertTrue(app.idleUntil { app.fragment() is PageSelectionListFragment && "Классика" in app.texts() })
        val list = (app.fragment() as PageSelectionListFragment).viewModel
        // The cast to PagingState.Content throws if the list is not in its content state, and
        // first { } throws NoSuchElementException if no item is named "Классика".
        list.handlePageContentClick((list.reducer.state.value.paging as PagingState.Content<PageContent>).products.first { it.name == "Классика" })
        assertTrue(app.idleUntil { app.fragment() is PageSelectionDetailFragment })
        val page = (app.fragment() as PageSelectionDetailFragment).viewModel
        // This is a lambda rather than a value, so each idleUntil poll reads the current state
        // again; any paging state other than content gives an empty list instead of failing.
        val products = { (page.effects.stateFlow.value.nonConstructorPaging as? PagingState.Content<ProductDomain>)?.products.orEmpty() }
        assertTrue(app.idleUntil { products().any { it.title == "Анна Каренина" } })
        // Анна Каренина is out of online stock and held by one Moscow shop (Арбат, 2): its card offers "where to buy".
        assertTrue(app.idleUntil { "Где купить?" in app.texts() })
        app.tap("Где купить?")
        assertTrue(app.idleUntil { app.fragment() is ReservationMapFragmentV2 })
        val map = app.fragment() as ReservationMapFragmentV2
        assertTrue("texts: ${app.texts()}", app.idleUntil { "Магазин на Арбате" in app.texts() })
        assertFalse("Магазин на Тверской" in app.texts())
        // Compares the placemark names as an exact list, so an extra marker for another shop, or a
        // duplicate, fails here even when the text checks above passed.
        assertEquals(listOf("Магазин на Арбате"), map.viewModel.mapEventSink.state.value.placemarks.map { it.info.name })
    }
}
