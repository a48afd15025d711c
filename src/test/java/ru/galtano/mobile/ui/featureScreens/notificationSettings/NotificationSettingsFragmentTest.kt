/*
 * Signs a backend user in, opens notification settings and toggles the push row. It then checks
 * the stub backend's stored subscription map rather than the screen.
 */
package ru.galtano.mobile.ui.featureScreens.notificationSettings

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

/** Notification settings: a signed-in user turns push notifications off; the backend stores the choice. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class NotificationSettingsFragmentTest {
    @get:Rule
    val app = AppRun()

    @Test
    fun turningChannelOffIsStoredByBackend() {
        val user = BackendUser(app)
        app.start()
        app.navigate(R.id.action_global_notification_settings)
        // Read through a lambda so each call sees the store's current map. single requires exactly
        // one user keyed by phone.
        val subscriptions = { (user.store.get("usersByPhone") as Map<*, *>).values.single()!!.get("subscriptions") as Map<*, *> }
        // Asserted before the tap, so the later false value shows a change.
        assertTrue("${subscriptions()}", subscriptions()["mobilepush"] == true)
        assertTrue(app.idleUntil { "Push-уведомления" in app.texts() })
        app.tap("Push-уведомления")
        assertTrue("${subscriptions()}", app.idleUntil { subscriptions()["mobilepush"] == false })
    }
}
