/*
 * Renders the certificate order list from one CertificateOrderListState and reports every user
 * action through callbacks; the toolbar's scroll behaviour is its only state. The paging state
 * chooses which of PagedUI's loading, error, empty or content branches shows. The private chip row
 * shows while loading and with content, and in the empty branch only when a filter is set, so
 * filtering stays in reach. In the content branch, showing the last card of a settled page calls
 * onErrorRetry, the same callback the retry button uses, so the caller's one handler serves both
 * the next page and a retry.
 */
package app.cysatec

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.certificate3.CertificateOrderListState
import app.orders2.OrderCardWithPayButton
import app.orders3.OrdersFilter
import app.otp.showErrorWithRetry
import app.paging.ui.PagedUI
import app.refresh.PullToRefreshBox
import app.titlebar.CollapsingTitle
import app.titlebar.CollapsingToolbar
import app.titlebar.rememberCollapsingToolbarScrollBehavior
import app.ui.buttons.BackNavigationIcon
import app.ui.invokers.CertificateBuyButton
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import paging2.PagingState
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinner
import ru.galtano.mobile.ui.composables.primitive.PrimaryButton
import suggestion.Order
import suggestion.OrderFilter

/**
 * The certificate orders: collapsing top bar, filter chips, the paged order cards under
 * pull-to-refresh (the next page is asked for when the last card shows) and the buy button
 * (centred with the "why a certificate" text while the list is empty, in the bottom bar otherwise).
 * Plain form of the lowered app/cysatec/ScreenScaffoldKt (TopBarContent / BottomBarContent /
 * ScreenContent, PagedOrdersContent, ProductListBodyLambda, PullToRefreshLambda, OrderSortRowLambda).
 */
@Composable
fun CertificateOrderListScreen(
    state: CertificateOrderListState,
    onErrorRetry: () -> Unit,
    onDetail: () -> Unit,
    onFiltering: (OrdersFilter) -> Unit,
    onResumePayment: (Order) -> Unit,
    onOpenDetail: (String) -> Unit,
    onBuy: () -> Unit,
    onRefresh: () -> Unit,
) {
    // Shared by the Scaffold's nested scroll connection and the toolbar, so scrolling the list
    // collapses the title.
    val scrollBehavior = rememberCollapsingToolbarScrollBehavior()
    val paging = state.ordersPaging
    // The selected filter's type decides in the empty branch whether the chips stay, and it is
    // passed on to the centred buy button.
    val filter = state.getSelectedFilterType()
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            CollapsingToolbar(
                navigationIcon = { BackNavigationIcon(onDetail) },
                title = CollapsingTitle(
                    AnnotatedString(LocalAppStrings.current.certificateTitle),
                    LocalAppTypography.current.titleLarge,
                    emptyMap(),
                ),
                scrollBehavior = scrollBehavior,
                horizontalPadding = 20.dp,
            )
        },
        bottomBar = {
            if (paging is PagingState.Content) {
                // The bottom buy button shows only with content; an empty list has the centred
                // CertificateBuyButton instead, and loading or an error shows neither.
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp),
                    label = LocalAppStrings.current.buyCertificate,
                    onClick = onBuy,
                )
            }
        },
        containerColor = LocalAppColors.current.background,
    ) { padding ->
        PagedUI(
            modifier = Modifier.padding(padding).fillMaxSize(),
            pagingState = paging,
            loadingContent = {
                CertificateOrderFilters(state.filters, onFiltering)
                LoadingSpinner(Modifier.align(Alignment.Center))
            },
            errorContent = { showErrorWithRetry(Modifier.align(Alignment.Center), onRefresh, it.error) },
            emptyContent = {
                // The chips stay while a filter other than ALL is chosen, so it can be changed back.
                if (filter != OrderFilter.ALL) {
                    CertificateOrderFilters(state.filters, onFiltering)
                }
                CertificateBuyButton(Modifier.align(Alignment.Center), filter, onBuy)
            },
            content = { content ->
                PullToRefreshBox(refreshing = content.isRefreshing, onRefresh = onRefresh) {
                    // Spacing of 16 dp separates the chip row from the first card and each card
                    // from the next.
                    LazyColumn(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                        // The chips are the list's first item, so they scroll away with the cards
                        // instead of staying pinned.
                        item { CertificateOrderFilters(state.filters, onFiltering) }
                        // filterIsInstance keeps only the Order entries of the page's products;
                        // the index counts positions in that kept list.
                        itemsIndexed(content.products.filterIsInstance<Order>()) { index, order ->
                            OrderCardWithPayButton(
                                modifier = Modifier.padding(horizontal = 20.dp),
                                order = order,
                                onStatusClick = {},
                                onOrderClick = onOpenDetail,
                                onPayForOrderClick = onResumePayment,
                            )
                            // The last card asks for more only while the content is settled;
                            // otherwise it just shows.
                            if (index == content.products.lastIndex && content.isSettled) {
                                // Keyed on the product count: with 20 products it fires when card
                                // 19 is composed and, while that card stays composed, not again
                                // until the count changes, say to 40.
                                LaunchedEffect(content.products.size) { onErrorRetry() }
                            }
                        }
                        // A loading page puts a spinner after the cards; the retry button appears
                        // only when nothing is loading and an error is set.
                        if (content.isLoading) {
                            item { CircularProgressIndicator(modifier = Modifier.padding(20.dp)) }
                        } else if (content.error != null) {
                            // A failed next page: retry asks for it again.
                            item {
                                PrimaryButton(
                                    modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                                    label = LocalAppStrings.current.retry,
                                    onClick = onErrorRetry,
                                )
                            }
                        }
                    }
                }
            },
        )
    }
}

// One chip per order filter; a tap reports the tapped filter.
@Composable
private fun CertificateOrderFilters(filters: List<OrdersFilter>, onFiltering: (OrdersFilter) -> Unit) {
    val strings = LocalAppStrings.current
    LazyRow(
        contentPadding = androidx.compose.foundation.layout.PaddingValues(horizontal = 20.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // One chip per entry in list order; whether it looks selected comes from the entry's own
        // isSelected, not from the screen's selected filter.
        items(filters) { item ->
            FilterChip(
                selected = item.isSelected,
                onClick = { onFiltering(item) },
                label = {
                    Text(
                        text = when (item.type) {
                            // As an expression this when has to cover every OrderFilter value, so
                            // a new value needs its own label string here.
                            OrderFilter.ALL -> strings.ordersFilterAll
                            OrderFilter.NEW -> strings.ordersFilterNew
                            OrderFilter.ACTIVE -> strings.ordersFilterActive
                            OrderFilter.CANCELLED -> strings.ordersFilterCancelled
                        }
                    )
                },
            )
        }
    }
}
