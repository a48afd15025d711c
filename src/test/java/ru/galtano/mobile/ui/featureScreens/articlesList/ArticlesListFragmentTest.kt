/*
 * Goes from the home dashboard to the articles list by clicking the section's "Все" through its
 * semantics. It then opens one article through the list's view model, using the article object
 * taken from the dashboard's state. The waits are on the current fragment and on the screen's
 * texts.
 */
package ru.galtano.mobile.ui.featureScreens.articlesList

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
import ru.galtano.mobile.ui.featureScreens.constructor.ConstructorFragment

/** Articles: "all articles" on the home screen lists the backend's articles; a tap opens the article's page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class ArticlesListFragmentTest {
    @get:Rule
    val app = AppRun()

    @Test
    fun allArticlesFromHomeListsThemAndOpensOne() {
        app.start()
        val home = (app.fragment() as DashboardFragment).viewModel
        // The section's "Все" is clicked only once the dashboard holds a non-empty articles list.
        assertTrue(app.idleUntil { home.viewActions.state.value.articlesState.getDataOrNull()?.isNotEmpty() == true })
        // "Все" of the articles' section (each section has one).
        val nodes = composeRoot(app.fragment().requireView())!!.semanticsOwner.getAllSemanticsNodes(true)
        // Nodes before the "Статьи" header are skipped, so the first "Все" after it belongs to
        // that section. If there is no header, indexOfFirst gives -1 and drop throws.
        nodes.drop(nodes.indexOfFirst { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Статьи" } == true })
            .first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Все" } == true }.config[SemanticsActions.OnClick].action!!()
        // The wait needs the fragment to have switched and exactly two texts with that ending.
        assertTrue("texts: ${app.texts()}", app.idleUntil { app.fragment() is ArticlesListFragment && app.texts().count { it.endsWith("2025") } == 2 })
        val list = (app.fragment() as ArticlesListFragment).viewModel
        // The article is picked by its subtitle from the dashboard's loaded state and handed to
        // the list's click handler.
        list.handleArticleClick(1, home.viewActions.state.value.articlesState.getDataOrNull()!!.first { it.subtitle == "Пушкин: с чего начать" })
        val shown = app.idleUntil { app.fragment() is ConstructorFragment && "Мой дядя самых честных правил…" in app.texts() }
        assertTrue("texts: ${app.texts()}", shown)
    }

    /**
     * The search goes depth first and returns the first Compose root found, or null when the tree
     * has none.
     */
    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }
}
