/*
 * Opens an article from the home screen and checks the constructor page it leads to. The
 * dashboard's articles must load first. The article is chosen by subtitle, and the page is checked
 * by its block texts.
 */
package ru.galtano.mobile.ui.featureScreens.constructor

import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.ui.featureScreens.dashboard.DashboardFragment

/** Content page: an article tapped on the home screen opens its constructor page with the blocks from the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class ConstructorFragmentTest {
    @get:Rule
    val app = AppRun()

    @Test
    fun articleTappedOnHomeOpensItsPage() {
        app.start()
        val home = (app.fragment() as DashboardFragment).viewModel
        // Waits until the article list has data.
        assertTrue(app.idleUntil { home.viewActions.state.value.articlesState.getDataOrNull()?.isNotEmpty() == true })
        // The article is passed with index 0.
        home.handleArticleClick(home.viewActions.state.value.articlesState.getDataOrNull()!!.first { it.subtitle == "Как выбрать книгу ребёнку" }, 0)
        // Waits for the page and one of its blocks; the texts go into the failure message.
        val shown = app.idleUntil { app.fragment() is ConstructorFragment && "Советы родителям: возраст, интересы, иллюстрации." in app.texts() }
        assertTrue("texts: ${app.texts()}", shown)
        // The title and the other block are shown too.
        assertTrue("texts: ${app.texts()}", app.texts().containsAll(listOf("Как выбрать книгу ребёнку", "Читайте вместе")))
    }
}
