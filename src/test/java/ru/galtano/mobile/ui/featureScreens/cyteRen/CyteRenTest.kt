/*
 * Puts a notification straight into the backend user's list before the app starts, checks that the
 * notification screen shows its header, then marks all read through the view model. The final wait
 * polls the very object put in the list, so it passes only when the backend changes that entry in
 * place.
 */
package ru.galtano.mobile.ui.featureScreens.cyteRen

import com.google.gson.JsonObject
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

/** Notification centre: the user's notifications from the backend, and "mark all read" marking them in the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class CyteRenTest {
    @get:Rule
    val app = AppRun()

    @Test
    fun showsNotificationAndMarksAllRead() {
        val user = BackendUser(app)
        // A notification as the backend writes one for a placed order.
        @Suppress("UNCHECKED_CAST")
        val notifications = (user.store.get("users") as Map<Int, Any>)[user.id]!!.get("notifications") as MutableList<JsonObject>
        val notification = JsonObject().apply {
            addProperty("id", "900"); addProperty("group", "orders"); addProperty("header", "Заказ №77 оформлен")
            addProperty("body", "Сумма 450.00"); addProperty("datetime", "2026-12-01T10:00:00+03:00"); addProperty("read", false)
            addProperty("orderId", 77)
        }
        // Added before app.start, so the screen's first load already holds it.
        notifications.add(notification)
        app.start()
        app.navigate(R.id.action_global_notifications)
        val screen = app.fragment() as CyteRenFragment
        assertTrue("texts: ${app.texts()}", app.idleUntil { app.texts().any { "Заказ №77 оформлен" in it } })
        // Waiting on the check-all flag first means the screen has loaded the notifications before
        // they are marked.
        assertTrue(app.idleUntil { screen.viewModel.router.state.value.isCheckAllTopBarBtnNeeded })
        screen.viewModel.markAllNotificationsRead()
        assertTrue(app.idleUntil { notification.get("read").asBoolean })
    }
}
