/*
 * Starts at the dashboard, waits for its articles, opens the full list, then opens one article and
 * checks that its page shows the article's text.
 */
package ru.galtano.mobile.ui.featureScreens.articlesList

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
        // The "all" click is made only once articles have loaded, since the list screen is
        // compared with them.
        assertTrue(app.idleUntil { home.viewActions.state.value.articlesState.getDataOrNull()?.isNotEmpty() == true })
        home.handleArticleAllClick()
        // The list counts as loaded when exactly two texts end in "2025", one per article shown.
        assertTrue("texts: ${app.texts()}", app.idleUntil { app.fragment() is ArticlesListFragment && app.texts().count { it.endsWith("2025") } == 2 })
        val list = (app.fragment() as ArticlesListFragment).viewModel
        // The article is taken from the dashboard's loaded data by its subtitle and passed with
        // position 1.
        list.handleArticleClick(1, home.viewActions.state.value.articlesState.getDataOrNull()!!.first { it.subtitle == "Пушкин: с чего начать" })
        // The article page opens as a ConstructorFragment.
        val shown = app.idleUntil { app.fragment() is ConstructorFragment && "Мой дядя самых честных правил…" in app.texts() }
        assertTrue("texts: ${app.texts()}", shown)
    }
}
