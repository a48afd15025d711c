/*
 * Draws the promotion list screen: a scaffold with a collapsing back-button top bar over the list,
 * plus the composable for a single promotion card. The top bar and the list share one scroll
 * behavior, and the Scaffold's nestedScroll passes list scrolling to the toolbar so it collapses
 * and expands. The screen only routes callbacks, and PromoConstructorList receives the padding,
 * the state and the handlers by position.
 */
package ui.promoconstructorlist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.ui.buttons.TopBarWithBackButton
import app.ui.sizing.LocalAppStrings
import app.tabs.PromoBanner
import promo.ActionButton
import promo.PromoDetails
import constructor.nav.PromoConstructorListState
import app.promo2.PromoCard
import app.promo2.PromoBadge
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppShapes
import app.titlebar.rememberCollapsingToolbarScrollBehavior
import product.ui.LoadingPlaceholder
import product.ui.ProductImage

@Composable
internal fun PromoConstructorContent(modifier: Modifier, item: PromoCard, onRetry: () -> Unit, onPrimary: (PromoCard) -> Unit) {
    // A tap anywhere on the card runs onRetry.
    Column(modifier = modifier.clickable(onClick = onRetry)) {
        Box(modifier = Modifier.clip(LocalAppShapes.current.small)) {
            // The banner is cropped to a width-to-height ratio of 1.27, so a card 360 dp wide
            // shows an image about 283 dp tall.
            ProductImage(
                modifier = Modifier.aspectRatio(1.27f),
                pictureResizable = item.bannerImage,
                contentScale = ContentScale.Crop,
                loadingContent = { LoadingPlaceholder() }
            )
            // The action button sits over the image's top-right corner only when the card has a
            // countdown, and tapping it passes the card to onPrimary.
            if (item.countdown != null) {
                ActionButton(modifier = Modifier.align(Alignment.TopEnd).padding(top = 14.dp, end = 12.dp), onClick = {
                    onPrimary(item)
                })
            }
        }
        PromoDetails(modifier = Modifier.padding(top = 12.dp), promo = item)
        // The extra banner below the details appears only for cards with the AUTHORIZED badge.
        if (item.badge == PromoBadge.AUTHORIZED) {
            PromoBanner(modifier = Modifier.padding(top = 8.dp))
        }
    }
}

@Composable
internal fun PromoConstructorScreen(
    state: PromoConstructorListState,
    onRetry: () -> Unit,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit = {},
    onTertiary: (PromoCard) -> Unit,
    onQuaternary: (PromoCard) -> Unit,
    onBack: (PromoCard) -> Unit
) {
    val behavior = rememberCollapsingToolbarScrollBehavior()
    Scaffold(
        modifier = Modifier.nestedScroll(behavior.nestedScrollConnection),
        topBar = { TopBarWithBackButton(Modifier, scrollBehavior = behavior, title = LocalAppStrings.current.promoTitle, onBackClick = onPrimary) },
        containerColor = LocalAppColors.current.background,
        content = { padding ->
            PromoConstructorList(padding, state, onSecondary, onRetry, onBack, onTertiary, onQuaternary)
        }
    )
}
