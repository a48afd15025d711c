/*
 * Builds the page lambda for a looping pager. Each page is mapped to an article and drawn as a
 * clickable card, and the card reports itself as the current page once it is visible at rest.
 */
package app.loyalty

import androidx.compose.foundation.clickable
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.records.RecordHolder
import app.ui.extensions.onVisibilityChanged

fun ArticlePageContent(
    articles: List<RecordHolder>,
    onArticleClick: (RecordHolder, Int) -> Unit,
    startPage: Int,
    pagerState: PagerState,
    onPageChanged: (RecordHolder, Int) -> Unit,
): @Composable PagerScope.(Int) -> Unit = { page ->
    // The pager repeats the list, so map the page back to an article index
    val eventIndex = page % articles.size
    val cachedEvent = articles.getOrNull(eventIndex)

    if (cachedEvent != null) {
        // Both click handlers receive the raw pager page, not the wrapped article index.
        ArticleCard(
            Modifier
                .clickable(onClick = { onArticleClick(cachedEvent, page) })
                .onVisibilityChanged { isVisible ->
                    if (isVisible && startPage == eventIndex && !pagerState.isScrollInProgress) {
                        // This fires only when the page matches the caller's settled index and no
                        // scroll is running, so cards that pass by mid-swipe are not reported.
                        onPageChanged(articles[eventIndex], eventIndex)
                    }
                },
            cachedEvent,
            { onArticleClick(cachedEvent, page) }
        )
    }
}
