package app.promo

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dashboard.model.PromoEntry
import im.PromoBanner

/**
 * One page of the promo shelf pager: a banner for each entry of pages[page]; a tap on a banner
 * reports its entry.
 */
@Composable
fun PromoPage(pages: List<List<PromoEntry>>, page: Int, onItemClick: (PromoEntry) -> Unit) {
    pages[page].forEach { entry ->
        when (entry) {
            is PromoEntry.StorePromoEntry -> PromoBanner(
                modifier = Modifier.fillMaxWidth(),
                id = entry.promotion.id,
                product = entry.promotion.previewImage,
                onBannerClick = { onItemClick(entry) }
            )
            is PromoEntry.PlatformPromoEntry -> PromoBanner(
                modifier = Modifier.fillMaxWidth(),
                id = entry.promotion.code,
                product = entry.promotion.bannerImage,
                onBannerClick = { onItemClick(entry) }
            )
        }
    }
}
