package ui.promoconstructorlist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.catalog.ui.EmptyResult
import app.game.background.loadingFooterItem
import app.game.background.spacerItem
import app.otp.showErrorWithRetry
import app.productlist2.ProductListStatesComposables
import app.products.ui.PagedLoadingIndicatorComposable
import app.products.ui.PagingErrorFooter
import app.products.ui.pagingContentWithLoadMore
import app.promo2.PromoCard
import constructor.nav.PromoConstructorListState

/**
 * The constructor promotions, one card each, paged: the list asks for the next page near its end;
 * a failed load shows a retry. A tap on a card reports it to onPromoClick, the advertisement
 * marker button of a card to onMarkerClick, and every card that is shown to onPromoShown.
 */
@Composable
internal fun PromoConstructorList(
    padding: PaddingValues,
    state: PromoConstructorListState,
    onLoadMore: () -> Unit,
    onRetry: () -> Unit,
    onPromoClick: (PromoCard) -> Unit,
    onMarkerClick: (PromoCard) -> Unit,
    onPromoShown: (PromoCard) -> Unit,
) {
    LazyColumn(modifier = Modifier.padding(padding).fillMaxSize(), contentPadding = PaddingValues(horizontal = 20.dp, vertical = 16.dp)) {
        pagingContentWithLoadMore(
            pagingState = state.paging,
            verticalArrangementSpacing = Arrangement.spacedBy(24.dp),
            listStates = ProductListStatesComposables(
                { item(content = PagedLoadingIndicatorComposable) },
                { pagingState -> item { showErrorWithRetry(onRefreshClick = onRetry, parsedError = pagingState.getError()!!) } },
                { item { EmptyResult(Modifier.fillParentMaxSize(), true) } },
                { item(content = spacerItem) },
                { item(content = loadingFooterItem) },
                { item { PagingErrorFooter(Modifier.fillMaxWidth().padding(bottom = 52.dp), onRetry) } },
                { item(content = spacerItem) },
            ),
            onLoadMore = onLoadMore,
        ) { item, _ ->
            val promo = item as PromoCard
            LaunchedEffect(promo) { onPromoShown(promo) }
            PromoConstructorContent(Modifier.fillMaxWidth(), promo, { onPromoClick(promo) }, onMarkerClick)
        }
    }
}
