/*
 * Drives the home screen's view model directly instead of tapping views. It waits for the home
 * state to hold loaded page selections, then asks the view model to navigate to the one with the
 * expected name. It then waits until the detail fragment is current and its texts include that
 * selection's products.
 */
package ru.galtano.mobile.ui.featureScreens.pageSelectionDetail

import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.ui.featureScreens.dashboard.DashboardFragment

/** Selection page: a selection tapped on the home screen opens with its products from the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class PageSelectionDetailFragmentTest {
    @get:Rule
    val app = AppRun()

    @Test
    fun selectionTappedOnHomeShowsItsProducts() {
        app.start()
        val home = (app.fragment() as DashboardFragment).viewModel
        // Selections load asynchronously; navigating before they arrive would make the !! on the
        // next line throw.
        assertTrue(app.idleUntil { home.viewActions.state.value.pageSelectionsState.getDataOrNull()?.isNotEmpty() == true })
        home.navigateToPageSelectionDetail(home.viewActions.state.value.pageSelectionsState.getDataOrNull()!!.first { it.name == "Новинки" })
        val shown = app.idleUntil { app.fragment() is PageSelectionDetailFragment && "Тетрадь в клетку" in app.texts() }
        assertTrue("texts: ${app.texts()}", shown)
        assertTrue(app.texts().containsAll(listOf("Самые новые книги", "Мойдодыр", "Сказки Пушкина")))
    }
}
