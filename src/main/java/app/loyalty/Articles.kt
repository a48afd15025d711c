/*
 * Renders an articles section from a ContentState: a shimmer placeholder while loading or unseen,
 * nothing on error, and a title plus a wrapping horizontal pager once content is available.
 * ArticlesContent chooses the branch, and ArticlePager maps a large virtual page range onto the
 * article list by modulo. Both the pager content and the indicator derive the shown article from
 * that modulo, and the click and page callbacks are passed through to ArticlePageContent.
 */
package app.loyalty

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dashboard.ContentState
import app.records.RecordHolder
import app.ui.ListTitle
import ru.galtano.mobile.ui.composables.primitive.PagerIndicator
import app.ui.extensions.clickableIf
import app.ui.sizing.LocalAppStrings

/**
 * Loading and NotSeen show a shimmer placeholder that is clickable only while NotSeen; Error
 * renders nothing.
 */
@Composable
internal fun ArticlesContent(
    modifier: Modifier = Modifier,
    articlesState: ContentState<List<RecordHolder>>,
    onArticleClick: (RecordHolder, Int) -> Unit,
    onTitleClick: () -> Unit,
    onPageChanged: (RecordHolder, Int) -> Unit,
    onClick: () -> Unit,
) {
    when (articlesState) {
        is ContentState.Loading, is ContentState.NotSeen -> {
            // Guards against repeated clicks until the state changes again
            val clickHandled = remember { mutableStateOf(false) }

            // Keyed on articlesState, so the flag resets only when the state changes by equality.
            // A new NotSeen after a Loading accepts one click again.
            LaunchedEffect(articlesState) {
                clickHandled.value = false
            }

            PlaceholderList(
                modifier = modifier.clickableIf(articlesState is ContentState.NotSeen) {
                    // Only the first click after a reset reaches onClick. Later taps are ignored
                    // until the effect above clears the flag.
                    if (!clickHandled.value) {
                        clickHandled.value = true
                        onClick()
                    }
                },
                titleWidth = PaddingValues(start = 20.dp),
            )
        }

        is ContentState.Content -> {
            Column(
                modifier = modifier
                    .padding(bottom = 16.dp)
                    .fillMaxWidth()
            ) {
                ListTitle(
                    listTitle = LocalAppStrings.current.articlesTitle,
                    modifier = Modifier.padding(horizontal = 20.dp),
                    onClick = onTitleClick,
                )
                Spacer(Modifier.height(16.dp))
                ArticlePager(
                    articles = articlesState.data,
                    onArticleClick = onArticleClick,
                    onPageChanged = onPageChanged,
                )
            }
        }

        is ContentState.Error -> Unit
    }
}

@Composable
fun ArticlePager(
    modifier: Modifier = Modifier,
    articles: List<RecordHolder>,
    onArticleClick: (RecordHolder, Int) -> Unit,
    onPageChanged: (RecordHolder, Int) -> Unit,
) {
    // Returning early also avoids a modulo by zero in the index calculations below.
    if (articles.isEmpty()) return
    // Large page count so the pager can be scrolled endlessly in both directions
    val maxPages = articles.size * 1000
    // Half of a multiple of the size is itself a multiple of it, so the first page shown is
    // article 0: 3 articles give 3000 pages, start at 1500, and 1500 % 3 = 0. An empty list shows
    // no pager at all.
    val pagerState = rememberPagerState(
        initialPage = maxPages / 2,
        pageCount = { maxPages }
    )
    // Recomputed only when a scroll settles, not during a drag. With 3 articles, settled page 1504
    // gives index 1504 % 3 = 1.
    val currentIndex = remember(pagerState.settledPage) {
        pagerState.settledPage % articles.size
    }

    Column(modifier = modifier) {
        // The virtual page number is the key, so each wrapped copy of the same article counts as a
        // separate item.
        HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(horizontal = 20.dp),
            pageSpacing = 12.dp,
            key = { it },
            pageContent = ArticlePageContent(
                articles = articles,
                onArticleClick = onArticleClick,
                startPage = currentIndex,
                pagerState = pagerState,
                onPageChanged = onPageChanged
            )
        )
        Spacer(Modifier.height(16.dp))
        // Uses currentPage rather than settledPage, so the indicator follows the page nearest the
        // snap position while a drag is still in progress. For example, page 1502 with 3 articles
        // highlights dot 2.
        PagerIndicator(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .height(2.dp)
                .width(92.dp),
            pageCount = articles.size,
            currentPage = pagerState.currentPage % articles.size,
            indicatorWidth = 20.dp,
            spacing = 4.dp,
        )
    }
}
