/*
 * Builds one scrolling column: the title bar is its first item and every paged position after it
 * is another item. Each promotion kind feeds PromoBanner from different fields: a store promotion
 * gives its id and preview image, and a platform promotion gives its code and banner image.
 */
package im

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.dashboard.model.PromoEntry
import app.ui.sizing.LocalAppStrings
import ru.galtano.mobile.ui.composables.primitive.TitleBarWithNav

/**
 * The promotions list: a title bar with back, then one banner per loaded promotion; the column
 * asks [stateHolder] for the next page as it scrolls. A tap on a banner reports its entry.
 */
@Composable
fun ActionButton(
    stateHolder: LazyPagingItems<PromoEntry>,
    handleBannerClick: (PromoEntry) -> Unit,
    onBack: () -> Unit,
) {
    // The title bar sits in the same column as the banners, so the 16 dp spacing also separates it
    // from the first banner.
    LazyColumn(contentPadding = PaddingValues(bottom = 16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        item { TitleBarWithNav(onNavBackClick = onBack, title = LocalAppStrings.current.promoTitle) }
        // Reading stateHolder[index] tells the paging source which positions are in view, so the
        // next page loads as the list is scrolled.
        items(stateHolder.itemCount) { index ->
            when (val entry = stateHolder[index]) {
                is PromoEntry.StorePromoEntry -> PromoBanner(
                    modifier = Modifier.fillMaxWidth(),
                    id = entry.promotion.id,
                    product = entry.promotion.previewImage,
                    onBannerClick = { handleBannerClick(entry) }
                )
                is PromoEntry.PlatformPromoEntry -> PromoBanner(
                    modifier = Modifier.fillMaxWidth(),
                    id = entry.promotion.code,
                    product = entry.promotion.bannerImage,
                    onBannerClick = { handleBannerClick(entry) }
                )
                // A position whose entry has not loaded yet reads as null and draws nothing.
                null -> {}
            }
        }
    }
}
