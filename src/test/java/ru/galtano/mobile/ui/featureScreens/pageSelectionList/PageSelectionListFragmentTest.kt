package ru.galtano.mobile.ui.featureScreens.pageSelectionList

import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.ui.featureScreens.dashboard.DashboardFragment
import ru.galtano.mobile.ui.featureScreens.pageSelectionDetail.PageSelectionDetailFragment

/** Selections list: "all selections" on the home screen lists the backend's selections; a tap opens one. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class PageSelectionListFragmentTest {
    @get:Rule
    val app = AppRun()


    @Test
    fun allSelectionsFromHomeListsThemAndOpensOne() {
        app.start()
        (app.fragment() as DashboardFragment).viewModel.navigateToPageSelectionList()
        assertTrue("texts: ${app.texts()}", app.idleUntil { app.fragment() is PageSelectionListFragment && "Классика" in app.texts() })
        assertTrue("Новинки" in app.texts())
        app.tap("Классика")
        val shown = app.idleUntil { app.fragment() is PageSelectionDetailFragment && "Война и мир" in app.texts() }
        assertTrue("texts: ${app.texts()}", shown)
    }
}
