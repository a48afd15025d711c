/*
 * Shows a product's media in a horizontal pager with overlays, and a page indicator below it. The
 * pager is a shared element, so it can animate between screens inside the caller's transition
 * scopes. Its measured height goes into a state holder that every page receives. Top right shows
 * either the caption or the status icons, bottom right the bonus counter, and bottom left the
 * optional video button. The indicator takes its count from media.size and its active page from
 * pagerState.
 */
package app.product.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppDimens
import app.ui.sizing.LocalAppStrings
import ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful.ProductMedia as ProductMediaPagerItem
import ru.galtano.mobile.ui.composables.primitive.BonusCount
import ru.galtano.mobile.ui.composables.primitive.PagerIndicator

/**
 * The caller's modifier goes only to the media Box, so the spacer and indicator stay outside any
 * size or padding the caller sets. pagerState must not report more pages than media holds, because
 * each page index is used directly as media[page] and a larger index throws.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun ProductCardOtherEditions(
    modifier: Modifier = Modifier,
    media: List<ProductMediaPagerItem>,
    isAvailable: Boolean,
    isPreorder: Boolean,
    isOutOfStock: Boolean,
    showCaption: Boolean,
    bonusCount: Int,
    showVideoButton: Boolean,
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedVisibilityScope,
    pagerState: PagerState,
    itemCallbacks: LazyListState,
    onVideoBtnClick: () -> Unit,
) {
    // pagerHeight is remembered so it survives recomposition. The holder itself goes to each page,
    // not its int value, so this composable never reads it.
    Column {
        // Размер пейджера, передаётся в страницы
        val pagerHeight = remember { mutableIntStateOf(0) }

        // Фото + кнопка видео
        Box(modifier = modifier) {
            with(sharedTransitionScope) {
                // Running inside sharedTransitionScope makes sharedElement and
                // rememberSharedContentState available. The transition pairs elements across
                // screens by the "product_media" key. onSizeChanged runs after layout, so pages
                // first see the initial 0 and then the measured height in pixels.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .fillMaxWidth()
                        .sharedElement(
                            rememberSharedContentState(key = "product_media"),
                            animatedVisibilityScope,
                            placeHolderSize = remember {
                                // The placeholder keeps the content's own size rather than the
                                // animated bounds. remember keeps one lambda instance across
                                // recompositions.
                                SharedTransitionScope.PlaceHolderSize { contentSize, _ -> contentSize }
                            }
                        )
                        .onSizeChanged { pagerHeight.intValue = it.height }
                ) { page ->
                    ProductMediaPage(item = media[page], pagerHeight = pagerHeight)
                }
            }

            if (showVideoButton) {
                // clip comes before clickable, so the press indication is cut to the circle.
                // padding comes after clickable, so the 8dp ring around the icon counts as touch
                // area.
                Icon(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .clip(CircleShape)
                        .background(LocalAppColors.current.videoButtonBackground, CircleShape)
                        .clickable { onVideoBtnClick() }
                        .padding(8.dp),
                    painter = painterResource(2131231271),
                    contentDescription = "to video",
                    tint = LocalAppColors.current.videoButtonIcon
                )
            }

            // Информация о товаре
            if (showCaption) {
                val small = LocalAppDimens.current.small
                // 19.6sp is 1.4 × 14sp. Center alignment with Trim.None splits the extra 5.6sp
                // evenly above and below the text. The same small dimension serves as both corner
                // radius and vertical padding.
                Text(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .background(LocalAppColors.current.captionBackground, RoundedCornerShape(small))
                        .padding(horizontal = 10.dp, vertical = small),
                    text = LocalAppStrings.current.productCardCaption,
                    color = LocalAppColors.current.captionText,
                    style = TextStyle(
                        fontSize = 14.sp,
                        lineHeight = 19.6.sp,
                        fontFamily = FontFamily(Font(2131296262)),
                        fontWeight = FontWeight(400),
                        lineHeightStyle = LineHeightStyle(
                            alignment = LineHeightStyle.Alignment.Center,
                            trim = LineHeightStyle.Trim.None
                        )
                    )
                )
            } else {
                // The status icons take the caption's top-right slot, moved 24dp in from the edge.
                ProductStatusIcons(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(end = 24.dp),
                    isAvailable = isAvailable,
                    isPreorder = isPreorder,
                    isOutOfStock = isOutOfStock
                )
            }

            // Счетчик бонусов
            BonusCount(
                modifier = Modifier
                    .size(32.dp)
                    .align(Alignment.BottomEnd),
                count = bonusCount
            )
        }

        Spacer(modifier = Modifier.height(24.dp))

        // Reading pagerState.currentPage here recomposes the indicator on every page change. The
        // 92dp width equals 4 × 20dp indicators plus 3 × 4dp of spacing.
        PagerIndicator(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .height(2.dp)
                .width(92.dp),
            pagerState = itemCallbacks,
            pageCount = media.size,
            currentPage = pagerState.currentPage,
            indicatorWidth = 20.dp,
            indicatorShape = RoundedCornerShape(4.dp),
            spacing = 4.dp,
            inactiveColor = LocalAppColors.current.indicatorInactive,
            activeColor = LocalAppColors.current.indicatorActive
        )
    }
}
