/*
 * Shows the page-selections section of a dashboard according to its content state. While the state
 * is NotSeen or Loading, it shows a placeholder that calls onPageChange once. When content is
 * present, it shows a title and an endless pager. On error it shows nothing. PageSelectionsContent
 * picks the branch from the section's selections state. PagerRow multiplies the page list into a
 * very large page count so that swiping never reaches an end, and maps every pager position back
 * to a list index with modulo. The settled page decides which card is drawn as selected, while the
 * indicator follows the current page.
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
import pages.PageContent
import app.dashboard.ContentState
import app.dashboard.model.DashboardSection
import app.ui.sizing.LocalAppStrings
import app.ui.extensions.loadingPlaceholder
import app.ui.ListTitle
import ru.galtano.mobile.ui.composables.primitive.PagerIndicator

@Composable
fun PageSelectionsContent(
    pageSelections: DashboardSection.PageSelectionsSection,
    onItemClick: (Int) -> Unit,
    onTitleClick: () -> Unit,
    content: (PageContent, Int) -> Unit,
    onPageChange: () -> Unit,
) {
    val state = pageSelections.selections

    when (state) {
        is ContentState.NotSeen, is ContentState.Loading -> {
            // Whether loading has already been requested from this placeholder
            val selectedState = remember { mutableStateOf(false) }

            // The effect restarts whenever the state changes. A return to NotSeen clears the flag,
            // so the placeholder may request loading again.
            LaunchedEffect(state) {
                if (pageSelections.selections is ContentState.NotSeen) {
                    selectedState.value = false
                }
            }

            PageSelectionsPlaceholder(
                modifier = Modifier.loadingPlaceholder(state is ContentState.Loading) {
                    // The flag stops repeated placeholder callbacks from calling onPageChange more
                    // than once until the state goes back to NotSeen.
                    if (!selectedState.value) {
                        selectedState.value = true
                        onPageChange()
                    }
                },
                contentPadding = PaddingValues(horizontal = 20.dp)
            )
        }
        is ContentState.Content -> {
            Column(
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .fillMaxWidth()
            ) {

                ListTitle(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    listTitle = LocalAppStrings.current.pageSelections,
                    onClick = onTitleClick
                )

                Spacer(
                    modifier = Modifier
                        .height(16.dp)
                )
                // onItemClick receives an index into the pages list, never the raw pager position.
                PagerRow(
                    pages = state.data,
                    content = content,
                    onItemClick = { index -> onItemClick(index) }
                )
            }
        }
        is ContentState.Error -> {}
    }
}

@Composable
fun PagerRow(
    modifier: Modifier = Modifier,
    pages: List<PageContent>,
    content: (PageContent, Int) -> Unit,
    onItemClick: (Int) -> Unit
) {
    // A large page count started in the middle lets the pager scroll endlessly both ways
    val pageCount = pages.size * 1000
    // The start position always maps to the list's first page. For example, 3 pages give 3000
    // positions and a start of 1500, and 1500 % 3 = 0.
    val start = pageCount / 2
    val pagerState = rememberPagerState(start) { pageCount }
    // The pages list must not be empty, because with size 0 this modulo throws
    // ArithmeticException. The value is recomputed only when the settled page changes, so the
    // selected highlight moves after a swipe stops rather than during the drag.
    val page = remember(pagerState.settledPage) { pagerState.settledPage % pages.size }

    Column(
        modifier = modifier
    ) {
        // Keying by the raw pager position makes each repeated copy of a page a distinct item.
        HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(horizontal = 20.dp),
            pageSpacing = 12.dp,
            key = { it },
        ) { pagerPage ->
            val index = pagerPage % pages.size
            // onShown passes the card to content only while no scroll is running, so cards that
            // merely slide past during a swipe are not reported.
            PageSelectionCard(
                item = pages[index],
                isSelected = index == page,
                onClick = { onItemClick(index) },
                onShown = {
                    if (!pagerState.isScrollInProgress) content(pages[index], index)
                },
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        // currentPage changes while scrolling, unlike settledPage, so the indicator can move
        // before the card highlight does.
        PagerIndicator(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .height(2.dp)
                .width(92.dp),
            pageCount = pages.size,
            currentPage = pagerState.currentPage % pages.size,
            indicatorWidth = 20.dp,
            maxVisibleCount = 4,
        )
    }
}
