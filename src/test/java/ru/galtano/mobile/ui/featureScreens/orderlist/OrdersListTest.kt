package ru.galtano.mobile.ui.featureScreens.orderlist

import app.core2.OpenType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import paging2.PagingState
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.BackendUser
import ru.galtano.mobile.BackendUser.Companion.set
import suggestion.Order
import suggestion.OrderFilter

/** My orders (/personal/orders): the signed-in user's orders from the backend, the filter chips. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class OrdersListTest {
    @get:Rule
    val app = AppRun()

    private fun openList(): OrdersListFragment {
        app.start()
        app.activity.openLink(OpenType.NATIVE_OR_WEB, "https://galtano.ru/personal/orders")
        app.idle()
        return app.fragment() as OrdersListFragment
    }

    // The list's cards are in a LazyColumn, which Robolectric does not lay out yet (as the dashboard shelves): the screen's state is read.
    private fun OrdersListFragment.shownIds(): List<String>? =
        (viewModel.router.state.value.ordersPaging as? PagingState.Content<Order>)?.products?.map { it.id }

    @Test
    fun showsUsersOrders() {
        val orderId = BackendUser(app).order(101)
        val screen = openList()
        assertTrue(app.idleUntil { screen.shownIds() == listOf(orderId.toString()) })
        assertTrue(app.texts().containsAll(listOf("Мои заказы", "Все", "Отменённые")))
        // The order's pickup shop is the seed's Тверская shop: its address names the point.
        assertTrue("texts: ${app.texts()}", app.idleUntil { "Самовывоз из магазина Москва, Тверская ул., 8" in app.texts() })
        // The seed's 101 sells at 450 ₽ (500 ₽ before discount) and pickup from the shop is free: the pay button names the sum after discount
        // (PriceFormatter writes P for ₽ where the Paint has no ₽ glyph, as under Robolectric).
        assertTrue("texts: ${app.texts()}", app.idleUntil { "Оплатить 450\u00A0P" in app.texts() })
    }

    @Test
    fun cancelledFilterShowsOnlyCancelledOrders() {
        val user = BackendUser(app)
        val cancelled = user.order(102, status = "canceled")
        user.order(101)
        val screen = openList()
        assertTrue(app.idleUntil { screen.shownIds()?.size == 2 })
        app.tap("Отменённые")
        assertTrue(app.idleUntil { screen.shownIds() == listOf(cancelled.toString()) })
        assertEquals(OrderFilter.CANCELLED, screen.viewModel.router.state.value.selectedType)
    }

    @Test
    fun orderDateShowsItsCalendarYear() {
        val user = BackendUser(app)
        val orderId = user.order(101)
        // 30 December 2024 is a Monday, in the first week of 2025.
        with(user) { store.map("orders")[orderId]!!.set("createdAt", "2024-12-30T12:00:00+0300") }
        val screen = openList()
        assertTrue(app.idleUntil { screen.shownIds() == listOf(orderId.toString()) })
        assertTrue("texts: ${app.texts()}", app.idleUntil { app.texts().any { it.startsWith("от 30 ") && it.endsWith(" 2024") } })
    }
}
