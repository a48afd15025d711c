package app.cysatec

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.certificate3.CertificateOrderListState
import app.orders3.OrdersFilter
import app.titlebar.CollapsingTitle
import app.titlebar.CollapsingToolbar
import app.titlebar.rememberCollapsingToolbarScrollBehavior
import app.ui.buttons.BackNavigationIcon
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinner
import ru.galtano.mobile.ui.composables.primitive.PrimaryButton
import suggestion.Order
import suggestion.OrderFilter

/**
 * The certificate orders: collapsing top bar over the first-commit body (ProductScreenContentLambda:
 * filter chips, the paged order cards under pull-to-refresh, the buy button as the list's footer, or
 * centred with the "why a certificate" text while the list is empty).
 * Plain form of the lowered app/cysatec/ScreenScaffoldKt's scaffold and top bar (TopBarContent);
 * its BottomBarContent (StateComposableLambda) cannot come in yet.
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
    val scrollBehavior = rememberCollapsingToolbarScrollBehavior()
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
        containerColor = LocalAppColors.current.background,
    ) { padding ->
        // The body is the first-commit one (ProductScreenContentLambda: the paging slots, the chips, the
        // pull-to-refresh list with the buy button as its footer). Its order card reports the order's id
        // (a String) to onOrderClick, which the lambda types (Order) -> Unit.
        @Suppress("UNCHECKED_CAST")
        val onOrderClick = onOpenDetail as (Order) -> Unit
        ProductScreenContentLambda(
            state, onRefresh, onBuy, onErrorRetry,
            { type -> state.filters.firstOrNull { it.type == type }?.let(onFiltering) },
            onOrderClick, onResumePayment,
        ).invoke(padding, currentComposer, 0)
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
        items(filters) { item ->
            FilterChip(
                selected = item.isSelected,
                onClick = { onFiltering(item) },
                label = {
                    Text(
                        text = when (item.type) {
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

// For the lowered first-commit screen (app/cysatec/ScreenScaffoldKt): the chips report the tapped filter's type.
@Composable
fun CertificateOrderFilterChips(filters: List<OrdersFilter>, onFilterClick: (OrderFilter) -> Unit) {
    CertificateOrderFilters(filters) { onFilterClick(it.type) }
}

// The loading slot of the lowered screen (FilterHeaderLambda): the chips and a centred spinner.
@Composable
fun BoxScope.CertificateOrderListLoading(filters: List<OrdersFilter>, onFilterClick: (OrderFilter) -> Unit) {
    CertificateOrderFilterChips(filters, onFilterClick)
    LoadingSpinner(Modifier.align(Alignment.Center))
}

// The list footer of the lowered screen (PagedFooterLambda): the buy button after the last card.
@Composable
fun CertificateOrderListFooter(onBuy: () -> Unit) {
    PrimaryButton(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp),
        label = LocalAppStrings.current.buyCertificate,
        onClick = onBuy,
    )
}
