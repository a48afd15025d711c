/*
 * Drives the app from its home screen into an event page. The test waits on the home view model's
 * events state, taps an event by its title, then waits for the page fragment showing that event's
 * description text.
 */
package ru.galtano.mobile.ui.featureScreens.event.page

import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.ui.featureScreens.dashboard.DashboardFragment

/** Event page: an event tapped on the home screen opens its page with the backend's description. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class EventPageFragmentTest {
    @get:Rule
    val app = AppRun()

    @Test
    fun eventTappedOnHomeOpensItsPage() {
        app.start()
        val home = (app.fragment() as DashboardFragment).viewModel
        // Waits on the view model's loaded events rather than on screen text, so the tap below
        // finds the event already listed.
        assertTrue(app.idleUntil { home.viewActions.state.value.eventsState.getDataOrNull()?.isNotEmpty() == true })
        app.tap("Детские чтения")
        val shown = app.idleUntil { app.fragment() is EventPageFragment && "Чуковский для самых маленьких." in app.texts() }
        assertTrue("texts: ${app.texts()}", shown)
    }
}
