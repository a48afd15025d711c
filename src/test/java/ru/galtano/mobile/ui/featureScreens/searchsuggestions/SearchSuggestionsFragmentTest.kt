/*
 * Opens the search screen and waits for "пушкин" among the popular queries. It types "пушк",
 * checks that a suggestion appears, and opens all products. It then goes back and checks that the
 * typed query was kept in the search history.
 */
package ru.galtano.mobile.ui.featureScreens.searchsuggestions

import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.featureScreens.catalog.CatalogSteps
import ru.galtano.mobile.ui.featureScreens.searchresult.SearchResultFragment

/** The search screen: popular phrases, suggestions for typed text, and the query kept in the recent searches. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class SearchSuggestionsFragmentTest {
    @get:Rule
    val app = AppRun()

    @Test
    fun typedTextShowsSuggestionsAndSearchIsRemembered() {
        app.start()
        app.navigate(R.id.action_global_search)
        val search = app.fragment() as SearchSuggestionsFragment
        // A lambda, so each idleUntil poll reads the view model's latest state value.
        val state = { search.viewModel.state.value }
        assertTrue("popular: ${state().popularQueries}", app.idleUntil { "пушкин" in state().popularQueries.queries })
        app.type("пушк")
        assertTrue("texts: ${app.texts()}", app.idleUntil { "Пушкин Александр Сергеевич" in app.texts() })
        app.tap("Показать все товары")
        assertTrue(app.idleUntil { app.fragment() is SearchResultFragment })
        app.activity.onBackPressedDispatcher.onBackPressed()
        // After going back, the fragment is looked up again instead of reusing search; until it is
        // a SearchSuggestionsFragment the history reads as empty and the wait keeps polling.
        val again = { (app.fragment() as? SearchSuggestionsFragment)?.viewModel?.state?.value?.searchHistory.orEmpty() }
        assertTrue("history: ${again()}", app.idleUntil { again().any { it.query == "пушк" } })
    }
}
