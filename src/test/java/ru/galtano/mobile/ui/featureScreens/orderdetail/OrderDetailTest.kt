/*
 * Seeds an order for product 101 through a backend user, then opens My orders by link and taps the
 * first order title to reach its detail screen. The tests read three things: the detail view
 * model's order, the status bottom sheet among the nav host's child fragments, and, after
 * cancelling with a reason, the order's status and comment in the stub backend's store.
 */
package ru.galtano.mobile.ui.featureScreens.orderdetail

import android.view.WindowManagerGlobal
import app.core2.OpenType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.BackendUser
import ru.galtano.mobile.R
import ru.galtano.mobile.BackendUser.Companion.get
import ru.galtano.mobile.ui.featureScreens.cancelorder.CancelOrderFragment
import ru.galtano.mobile.ui.featureScreens.orderlist.orderflowbottomsheet.OrderFlowBottomSheet

/** One order, reached from My orders: its content, its status sheet, and cancelling it with a reason. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class OrderDetailTest {
    @get:Rule
    val app = AppRun()

    private fun openDetail(): OrderDetailFragment {
        app.start()
        app.activity.openLink(OpenType.NATIVE_OR_WEB, "https://galtano.ru/personal/orders")
        // Idles once after the link so the orders screen is shown before its titles are awaited.
        app.idle()
        app.idleUntil { app.texts().any { it.startsWith("Заказ №") } }
        // Taps the first order title on screen. Each test seeds one order, so this is the seeded
        // one.
        app.tap(app.texts().first { it.startsWith("Заказ №") })
        app.idleUntil { app.fragment() is OrderDetailFragment }
        return app.fragment() as OrderDetailFragment
    }

    @Test
    fun showsOrderFromBackend() {
        val orderId = BackendUser(app).order(101)
        val screen = openDetail()
        assertTrue(app.idleUntil { screen.viewModel.stateHolder.state.value.order.id == orderId.toString() })
        assertTrue("texts: ${app.texts()}", app.idleUntil { app.texts().any { "Заказ №$orderId" in it } })
        assertEquals("Евгений Онегин", screen.viewModel.stateHolder.state.value.order.orderItemsSummary?.items?.single()?.name)
    }

    @Test
    fun statusClickOpensStatusSheet() {
        BackendUser(app).order(101)
        val screen = openDetail()
        // An empty id means the order is not loaded yet, so the status tap waits for it.
        app.idleUntil { screen.viewModel.stateHolder.state.value.order.id.isNotEmpty() }
        app.tap("Новый")
        val host = app.activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
        assertTrue(app.idleUntil { host.childFragmentManager.fragments.any { it is OrderFlowBottomSheet } })
        val sheet = host.childFragmentManager.fragments.filterIsInstance<OrderFlowBottomSheet>().single()
        assertTrue(app.idleUntil { app.texts(sheet.dialog!!.window!!.decorView).containsAll(listOf("Статус заказа", "Новый", "Заказ создан")) })
    }

    @Test
    fun cancelWithReasonCancelsOrderInBackend() {
        val user = BackendUser(app)
        val orderId = user.order(101)
        val screen = openDetail()
        app.idleUntil { screen.viewModel.stateHolder.state.value.order.id.isNotEmpty() }
        app.tap("Отменить заказ")
        // The confirm sheet is a window of its own.
        app.tap("Отменить заказ", WindowManagerGlobal.getInstance().run { getRootView(viewRootNames.last()) })
        assertTrue(app.idleUntil { app.fragment() is CancelOrderFragment })
        app.tap("Оформил заказ повторно")
        app.tap("Отменить заказ на 450")
        // The order map is taken once, after the reason is submitted, and the wait below reads its
        // status from it.
        val order = user.store.get("orders").let { (it as Map<*, *>)[orderId]!! }
        assertTrue(app.idleUntil { order.get("status") == "canceled" })
        // The backend's comment holds the chosen reason after a bracketed prefix.
        assertEquals("[storefront] Оформил заказ повторно", order.get("comment"))
        assertTrue(app.idleUntil { app.fragment() is OrderDetailFragment })
    }
}
