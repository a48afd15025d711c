package ru.galtano.mobile.ui.featureScreens.reservationlist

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
import ru.galtano.mobile.BackendUser.Companion.set

/** My reservations (/personal/reservations, the dashboard's link): the signed-in user's reservations and the status filter. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class ReservationsListTest {
    @get:Rule
    val app = AppRun()

    private fun openList(): ReservationsListFragment {
        app.start()
        app.activity.openLink(OpenType.NATIVE_OR_WEB, "https://galtano.ru/personal/reservations")
        app.idle()
        return app.fragment() as ReservationsListFragment
    }

    // The cards are in a lazy list, which Robolectric does not lay out yet: the screen's state is read.
    private fun ReservationsListFragment.shownIds() =
        (viewModel.router.state.value.paging as? PagingState.Content)?.products?.map { it.id }

    @Test
    fun showsUsersReservations() {
        val id = BackendUser(app).reservation(101, shopId = 601)
        val screen = openList()
        assertTrue(app.idleUntil { screen.shownIds() == listOf(id.toString()) })
    }

    @Test
    fun completedFilterShowsOnlyCompletedReservations() {
        val user = BackendUser(app)
        val screen = openList()
        // The filter chips show while the list loads or is empty: the user has no reservations yet.
        assertTrue(app.idleUntil { screen.viewModel.router.state.value.paging is PagingState.Empty })
        user.reservation(101, shopId = 601)
        val done = user.reservation(102, shopId = 601)
        user.store.let { (it.javaClass.getDeclaredField("reservations").apply { isAccessible = true }.get(it) as Map<*, *>)[done]!! }
            .set("status", "completed")
        app.tap("Выполнен")
        assertTrue(app.idleUntil { screen.shownIds() == listOf(done.toString()) })
    }
}
