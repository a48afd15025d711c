/*
 * Seeds a reservation for a signed-in user in the test backend, opens My reservations by its site
 * link, and taps the reservation's shop card to reach the detail screen. The tests then check the
 * detail either through the view model's reservationDetailStore state or through on-screen texts.
 * They cover the loaded content, an error state after the backend stops, the status sheet held by
 * the nav host's child fragment manager, and a cancellation written back to the backend's store.
 * Each test creates its reservation before the app starts, so the list loads with it.
 */
package ru.galtano.mobile.ui.featureScreens.reservationDetail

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
import ru.galtano.mobile.BackendUser.Companion.get
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.featureScreens.reservationlist.statusbottomsheet.ReservationStatusBottomSheet

/** One reservation, reached from My reservations: its content, its status sheet, cancelling it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class ReservationDetailTest {
    @get:Rule
    val app = AppRun()

    /**
     * The waits in this helper are not asserted, so a card or screen that never shows surfaces as
     * a failed cast on the return line.
     */
    private fun openDetail(): ReservationDetailFragment {
        app.start()
        app.activity.openLink(OpenType.NATIVE_OR_WEB, "https://galtano.ru/personal/reservations")
        app.idle()
        // The user's one reservation shows as a card with its shop; a tap on the card opens it.
        app.idleUntil { "Магазин на Тверской" in app.texts() }
        app.tap("Магазин на Тверской")
        app.idleUntil { app.fragment() is ReservationDetailFragment }
        return app.fragment() as ReservationDetailFragment
    }

    @Test
    fun showsReservationFromBackend() {
        // The id the backend seed returns is compared as text with the loaded reservation's id.
        val id = BackendUser(app).reservation(101, shopId = 601)
        val screen = openDetail()
        assertTrue(app.idleUntil { screen.viewModel.reservationDetailStore.state.value.reservation != null })
        // The body is a LazyColumn, which Robolectric does not lay out yet: the screen's state is read.
        val reservation = screen.viewModel.reservationDetailStore.state.value.reservation!!
        assertEquals(id.toString(), reservation.id)
        assertEquals("Евгений Онегин", reservation.productItems.single().product?.title)
        // The shop title checked here is the same text openDetail taps on the list card for shopId
        // 601.
        assertEquals("Магазин на Тверской", reservation.shop?.title)
    }

    @Test
    fun failedLoadShowsErrorInsteadOfSpinner() {
        BackendUser(app).reservation(101, shopId = 601)
        app.start()
        app.activity.openLink(OpenType.NATIVE_OR_WEB, "https://galtano.ru/personal/reservations")
        // The list must load before the backend stops, so that only the detail screen's own
        // request fails.
        app.idleUntil { "Магазин на Тверской" in app.texts() }
        // The connection drops before the card is tapped, so the reservation's request fails.
        app.backend.stop()
        app.tap("Магазин на Тверской")
        // Обновить is the text the test takes as the error state, and the fragment check keeps a
        // list-screen text from satisfying the wait.
        assertTrue("texts: ${app.texts()}", app.idleUntil { app.fragment() is ReservationDetailFragment && "Обновить" in app.texts() })
    }

    @Test
    fun statusClickOpensStatusSheet() {
        BackendUser(app).reservation(101, shopId = 601)
        openDetail()
        // Новый is the new reservation's status label, and the tap on it opens the status sheet.
        app.idleUntil { "Новый" in app.texts() }
        app.tap("Новый")
        val host = app.activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
        // The sheet is looked for among the nav host's child fragments, and single() then requires
        // exactly one of them.
        assertTrue(app.idleUntil { host.childFragmentManager.fragments.any { it is ReservationStatusBottomSheet } })
        val sheet = host.childFragmentManager.fragments.filterIsInstance<ReservationStatusBottomSheet>().single()
        // The sheet's texts are read from its dialog window, which lists the status names, Новый
        // and Готов к выдаче among them.
        assertTrue(app.idleUntil { app.texts(sheet.dialog!!.window!!.decorView).containsAll(listOf("Статус", "Новый", "Готов к выдаче")) })
    }

    @Test
    fun cancelCancelsReservationInBackend() {
        val user = BackendUser(app)
        val id = user.reservation(101, shopId = 601)
        val screen = openDetail()
        app.idleUntil { "Отменить заказ" in app.texts() }
        // This first tap hits the screen's button; the confirm sheet then shows the same label.
        app.tap("Отменить заказ")
        // The confirm sheet is a window of its own.
        app.tap("Отменить заказ", WindowManagerGlobal.getInstance().run { getRootView(viewRootNames.last()) })
        // The backend's record is fetched once and read again inside the wait, so the check
        // depends on the status changing in that same map.
        val reservation = (user.store.get("reservations") as Map<*, *>)[id]!!
        assertTrue(app.idleUntil { reservation.get("status") == "canceled" })
        // The screen's own state must also pick up the cancellation, through its statusRaw field.
        assertTrue(app.idleUntil { screen.viewModel.reservationDetailStore.state.value.reservation?.statusRaw == "canceled" })
    }
}
