/*
 * Starts on the home screen and triggers its all-events action through the view model. It waits
 * until the events list is current and shows one backend event title. The second title is then
 * checked without waiting, so it must already be present once the first appears.
 */
package ru.galtano.mobile.ui.featureScreens.event.list

import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.ui.featureScreens.dashboard.DashboardFragment

/** Events list: reached from the home screen's "all events", it lists the events the backend holds. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class EventListFragmentTest {
    @get:Rule
    val app = AppRun()

    @Test
    fun allEventsFromHomeListsBackendEvents() {
        app.start()
        (app.fragment() as DashboardFragment).viewModel.handleEventsAllClick()
        val shown = app.idleUntil { app.fragment() is EventListFragment && "Детские чтения" in app.texts() }
        assertTrue("texts: ${app.texts()}", shown)
        assertTrue("Вечер поэзии" in app.texts())
    }
}
