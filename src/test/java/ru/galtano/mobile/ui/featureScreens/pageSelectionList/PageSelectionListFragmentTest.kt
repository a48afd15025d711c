/*
 * Opens the selections list from the home screen by calling the dashboard view model's
 * navigateToPageSelectionList instead of tapping. It then checks the list by the backend's
 * selection titles and leaves it in one of two ways: a tap on a selection, or the top bar's back
 * arrow. Both tests start the app and navigate in the same order, and each waits for the list
 * fragment and the title Классика before acting. The composeRoot helper walks the view tree to
 * reach the Compose root whose semantics tree the back-arrow test searches.
 */
package ru.galtano.mobile.ui.featureScreens.pageSelectionList

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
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
        // The wait needs both the fragment type and a title, so the test fails if the list opens
        // but its backend data never shows; the texts go into the failure message.
        assertTrue("texts: ${app.texts()}", app.idleUntil { app.fragment() is PageSelectionListFragment && "Классика" in app.texts() })
        // There is no wait here, so Новинки must already be on screen together with Классика.
        assertTrue("Новинки" in app.texts())
        app.tap("Классика")
        // The result is kept apart so the assertion's message can carry the texts shown at that
        // moment.
        val shown = app.idleUntil { app.fragment() is PageSelectionDetailFragment && "Война и мир" in app.texts() }
        assertTrue("texts: ${app.texts()}", shown)
    }

    @Test
    fun backArrowLeavesTheList() {
        app.start()
        (app.fragment() as DashboardFragment).viewModel.navigateToPageSelectionList()
        assertTrue(app.idleUntil { app.fragment() is PageSelectionListFragment && "Классика" in app.texts() })
        // The top bar's back arrow: the first control without a text.
        composeRoot(app.fragment().requireView())!!.semanticsOwner.getAllSemanticsNodes(true)
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text).isNullOrEmpty() }
            .config[SemanticsActions.OnClick].action!!()
        // Any fragment other than the list counts as having left it; the test does not say where
        // back leads.
        assertTrue("fragment: ${app.fragment()}", app.idleUntil { app.fragment() !is PageSelectionListFragment })
    }

    /**
     * Searches depth first: it returns the view itself if it is a ViewRootForTest, otherwise the
     * first child subtree that holds one, or null for a leaf or an empty group.
     */
    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }
}
