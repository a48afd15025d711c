/*
 * Opens one order through My orders. The app is started, the orders link is opened in
 * native-or-web mode, the list waits for paged content and the single order is clicked. Each test
 * seeds an order for product 101 before opening. The tests check the detail state and texts, the
 * status sheet's texts inside its dialog, or cancellation. The cancel test moves from detail to
 * the cancel screen and picks a duplicate-order reason. It waits for the backend order to become
 * canceled with a prefixed comment, then expects the detail screen back.
 */
package ru.galtano.mobile.ui.featureScreens.orderdetail

import app.cancel.CancelReason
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
import ru.galtano.mobile.R
import ru.galtano.mobile.BackendUser.Companion.get
import ru.galtano.mobile.ui.featureScreens.cancelorder.CancelOrderFragment
import ru.galtano.mobile.ui.featureScreens.orderlist.OrdersListFragment
import ru.galtano.mobile.ui.featureScreens.orderlist.orderflowbottomsheet.OrderFlowBottomSheet
import suggestion.Order

/** One order, reached from My orders: its content, its status sheet, and cancelling it with a reason. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class OrderDetailTest {
    @get:Rule
    val app = AppRun()

    private fun openDetail(): OrderDetailFragment {
        app.start()
        app.activity.openLink(OpenType.NATIVE_OR_WEB, "https://galtano.ru/personal/orders")
        // There is no conditional wait here, so the list fragment must be current after this idle,
        // or the cast below throws.
        app.idle()
        val list = app.fragment() as OrdersListFragment
        app.idleUntil { list.viewModel.router.state.value.ordersPaging is PagingState.Content }
        // single() requires exactly one order in the list, which is why each test seeds only one.
        list.viewModel.handleOrderClick((list.viewModel.router.state.value.ordersPaging as PagingState.Content<Order>).products.single())
        app.idleUntil { app.fragment() is OrderDetailFragment }
        return app.fragment() as OrderDetailFragment
    }

    @Test
    fun showsOrderFromBackend() {
        val orderId = BackendUser(app).order(101)
        val screen = openDetail()
        // The id in state is a string, so the seeded numeric id is converted before comparing.
        assertTrue(app.idleUntil { screen.viewModel.stateHolder.state.value.order.id == orderId.toString() })
        assertTrue("texts: ${app.texts()}", app.idleUntil { app.texts().any { "Заказ №$orderId" in it } })
        assertEquals("Евгений Онегин", screen.viewModel.stateHolder.state.value.order.orderItemsSummary?.items?.single()?.name)
    }

    @Test
    fun statusClickOpensStatusSheet() {
        BackendUser(app).order(101)
        val screen = openDetail()
        // An empty id means the order has not loaded yet. The click is sent only after it has.
        app.idleUntil { screen.viewModel.stateHolder.state.value.order.id.isNotEmpty() }
        screen.viewModel.handleStatusClick(screen.viewModel.stateHolder.state.value.order)
        // The sheet is searched in the navigation host's child fragment manager, not the
        // activity's.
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
        screen.viewModel.handleCancelOrderClick()
        // The sheet's dismiss is called directly with andNavigateUp set, and the cancel screen is
        // expected after it.
        screen.viewModel.handleCancelOrderBottomSheetDismiss(andNavigateUp = true)
        assertTrue(app.idleUntil { app.fragment() is CancelOrderFragment })
        val cancel = app.fragment() as CancelOrderFragment
        cancel.viewModel.handleReasonClick(CancelReason.DuplicatedOrder(false))
        // The reason text is passed with the call. The backend comment below must hold it behind a
        // [storefront] prefix.
        cancel.viewModel.cancelOrder("Дубль заказа")
        // The order is fetched once and then polled below. This works only if the backend updates
        // that same stored object in place.
        val order = user.store.get("orders").let { (it as Map<*, *>)[orderId]!! }
        assertTrue(app.idleUntil { order.get("status") == "canceled" })
        assertEquals("[storefront] Дубль заказа", order.get("comment"))
        assertTrue(app.idleUntil { app.fragment() is OrderDetailFragment })
    }
}
