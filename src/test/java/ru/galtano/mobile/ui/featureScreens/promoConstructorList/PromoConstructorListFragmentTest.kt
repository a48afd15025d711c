/*
 * Reaches the CMS promotions list from the home screen's promotions section and checks it by the
 * date ranges the backend's promotions carry. It then opens one promotion and checks the title of
 * its page. The home view model's promosState is awaited first, so the section and its Все control
 * exist before the semantics tree is searched. composeRoot finds the fragment's Compose root depth
 * first.
 */
package ru.galtano.mobile.ui.featureScreens.promoConstructorList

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
import ru.galtano.mobile.ui.featureScreens.constructor.ConstructorFragment
import ru.galtano.mobile.ui.featureScreens.dashboard.DashboardFragment

/** CMS promotions: "all promotions" on the home screen lists the backend's promotions (their dates); a tap opens the promotion's page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class PromoConstructorListFragmentTest {
    @get:Rule
    val app = AppRun()

    @Test
    fun allPromotionsFromHomeListsThemAndOpensOne() {
        app.start()
        val home = (app.fragment() as DashboardFragment).viewModel
        assertTrue(app.idleUntil { home.viewActions.state.value.promosState.getDataOrNull()?.isNotEmpty() == true })
        // "Все" of the promotions' section (each section has one).
        val nodes = composeRoot(app.fragment().requireView())!!.semanticsOwner.getAllSemanticsNodes(true)
        // The node list is cut at the first node whose text is Акции, so the first Все after it is
        // the promotions section's and not an earlier section's; with no Акции node, indexOfFirst
        // gives -1 and drop(-1) throws IllegalArgumentException.
        nodes.drop(nodes.indexOfFirst { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Акции" } == true })
            .first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Все" } == true }.config[SemanticsActions.OnClick].action!!()
        // Both date ranges must be on screen together, and the fragment check keeps the home
        // screen's texts from satisfying the wait.
        val listed = app.idleUntil { app.fragment() is PromoConstructorListFragment && app.texts().containsAll(listOf("01.01 - 31.12", "01.01 - 30.06")) }
        assertTrue("${app.fragment()} texts: ${app.texts()}", listed)
        // A tap on the first range opens that promotion's page in a ConstructorFragment, whose
        // title the next wait looks for.
        app.tap("01.01 - 31.12")
        val shown = app.idleUntil { app.fragment() is ConstructorFragment && "Скидки на классику до 30%" in app.texts() }
        assertTrue("texts: ${app.texts()}", shown)
    }

    /**
     * Returns the view itself if it is a ViewRootForTest, otherwise the first child subtree
     * holding one, or null for a leaf or an empty group.
     */
    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }
}
