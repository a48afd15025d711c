package ru.galtano.mobile.ui.featureScreens.certificateOrderList

import app.core2.OpenType
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import paging2.PagingState
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.BackendUser
import suggestion.Order

/** My gift certificates (/personal/cert): the signed-in user's certificate orders only. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class CertificateOrderListTest {
    @get:Rule
    val app = AppRun()

    @Test
    fun showsOnlyCertificateOrders() {
        val user = BackendUser(app)
        user.order(101)
        val certificateOrder = user.order(101, kind = "certificate")
        app.start()
        app.activity.openLink(OpenType.NATIVE_OR_WEB, "https://galtano.ru/personal/cert")
        app.idle()
        val screen = app.fragment() as CertificateOrderListFragment
        // The cards are in a lazy list, which Robolectric does not lay out yet: the screen's state is read.
        val shown = { (screen.viewModel.store.stateFlow.value.ordersPaging as? PagingState.Content<Order>)?.products?.map { it.id } }
        assertTrue("${screen.viewModel.store.stateFlow.value}", app.idleUntil { shown() == listOf(certificateOrder.toString()) })
    }
}
