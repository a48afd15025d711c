package ru.galtano.mobile.ui.featureScreens.zenrimex

import app.reservationmap.ActionFromReservationMapToZenriMex
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.BackendUser
import ru.galtano.mobile.BackendUser.Companion.get
import ru.galtano.mobile.ui.featureScreens.zenrimex.models.ZenriMexArgs

/** "Reserved" confirmation: shows the reservation and turns push updates on in the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class ZenriMexTest {
    @get:Rule
    val app = AppRun()

    @Test
    fun showsReservationAndSubscribesToPush() {
        val user = BackendUser(app)
        val reservationId = user.reservation(101, shopId = 601)
        @Suppress("UNCHECKED_CAST")
        val subscriptions = (user.store.get("users") as Map<Int, Any>)[user.id]!!.get("subscriptions") as MutableMap<String, Boolean>
        subscriptions["mobilepush"] = false
        app.start()
        // What the reservation map does once the reservation is made (the map V2 is out of the build).
        app.activity.navController!!.navigate(ActionFromReservationMapToZenriMex(ZenriMexArgs(reservationId.toString(), "https://img.local/product/101.jpg", 1)))
        app.idle()
        val screen = app.fragment() as ZenriMexFragment
        assertTrue(app.idleUntil { app.texts().contains("№ $reservationId") })
        screen.viewModel.sendNotificationSubscriptionResult(true)
        assertTrue(app.idleUntil { subscriptions["mobilepush"] == true })
    }
}
