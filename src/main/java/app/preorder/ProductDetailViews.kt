/*
 * Renders a preorder product row whose summary can be swiped left to reveal a bookmark button
 * lying behind it. ProductBottomSheet owns the swipe state, subcomposes ProductSummary on top and
 * ProductActionBar beneath, and sizes the action bar to the summary's measured height. Tapping the
 * summary's trailing icon animates the swipe open, and a side effect animates it closed when the
 * item is not bookmarked. QuantityControls fills the summary's bottom row through the content
 * slot, and a bookmark click reports the item's bkIdIntOrZero.
 */
package app.preorder

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.ui.product.BookmarkButton
import app.callbacks.ComposeLambda
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppShapes
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import app.ui.extensions.PriceFormatter.formatWeight
import app.ui.extensions.swipeable
import app.ui.product.showTitle
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import picture.ImageSourceKind
import picture.PictureResizable
import product.ui.ProductImage

/**
 * The 96.dp button width matches actionWidthPx in ProductBottomSheet, so when the row is open the
 * button exactly fills the strip the summary uncovers.
 */
@Composable
fun ProductActionBar(
    modifier: Modifier,
    bookmarked: Boolean,
    selected: Boolean,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier.fillMaxHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The selected flag controls visibility, and the caller sets it only while the swipe
        // state's current value is not CLOSED.
        BookmarkButton(
            modifier = Modifier
                .width(96.dp)
                .fillMaxHeight()
                .align(Alignment.CenterVertically),
            checked = bookmarked,
            visible = selected,
            onClick = onClick,
        )
    }
}

@Composable
fun ProductBottomSheet(
    item: PreorderProductItemState,
    sheetPeek: Float,
    onBookmarkBtnClick: (Int) -> Unit,
    content: @Composable RowScope.() -> Unit
) {
    // The row always starts closed, and the state is remembered across recompositions so an open
    // row stays open.
    val swipeState = rememberSwipeableState(BookmarkSwipeValue.CLOSED)
    // Width of the bookmark action revealed behind the summary
    val actionWidthPx = with(LocalDensity.current) { 96.dp.toPx() }
    val scope = rememberCoroutineScope()
    // Runs after each successful recomposition. If the item is not bookmarked but the swipe is not
    // closed, it launches an animation back to CLOSED.
    SideEffect {
        if (!item.item.isBookmarked && swipeState.currentValue != BookmarkSwipeValue.CLOSED) {
            scope.launch { swipeState.animateTo(BookmarkSwipeValue.CLOSED) }
        }
    }
    // With a density of 2, actionWidthPx is 192, so the open anchor is -192. Under the 0.5
    // fractional threshold, a drag that passes -96 settles OPEN and a shorter drag settles back to
    // CLOSED.
    val anchors = mapOf(0f to BookmarkSwipeValue.CLOSED, -actionWidthPx to BookmarkSwipeValue.OPEN)
    // Subcomposition lets the summary be measured first, so its height can size the action bar
    // that is composed next.
    SubcomposeLayout(Modifier.swipeable(swipeState, anchors) { _, _ -> FractionalThreshold(0.5f) }) { constraints ->
        val summary = subcompose("summary") {
            ProductSummary(
                Modifier.offset { IntOffset(swipeState.offset.value.roundToInt(), 0) },
                item,
                { scope.launch { swipeState.animateTo(BookmarkSwipeValue.OPEN) } },
                1f,
                content
            )
        }.map { it.measure(constraints) }
        // If the summary emits nothing, the height falls back to 0.
        val height = summary.maxOfOrNull { it.height } ?: 0
        val actions = subcompose("actions") {
            ProductActionBar(
                Modifier.height(height.toDp()),
                item.item.isBookmarked,
                swipeState.currentValue != BookmarkSwipeValue.CLOSED
            ) { onBookmarkBtnClick(item.item.bkIdIntOrZero) }
        }.map { it.measure(constraints) }
        // With maxWidth 1080 and actionWidthPx 192, the actions are placed at x 888. The summary
        // is placed last, so it draws on top and hides them until its offset slides it left.
        layout(constraints.maxWidth, height) {
            actions.forEach { it.place(constraints.maxWidth - actionWidthPx.roundToInt(), 0) }
            summary.forEach { it.place(0, 0) }
        }
    }
}

@Composable
fun QuantityControls(
    modifier: Modifier,
    item: PreorderProductItemState,
    onMinusClick: (Int) -> Unit,
    onPlusClick: (Int) -> Unit,
    onBookmarkBtnClick: (Int) -> Unit
) {
    ProductBottomSheet(
        item = item,
        sheetPeek = 0f,
        onBookmarkBtnClick
    ) {
        // The ComposeLambda result is invoked with this RowScope as its receiver, so it becomes
        // the summary's bottom row.
        ComposeLambda(item, onMinusClick, onPlusClick, 1)(this)
    }
}

@Composable
fun ProductSummary(
    modifier: Modifier,
    item: PreorderProductItemState,
    onClick: () -> Unit,
    sp: Float,
    content: @Composable RowScope.() -> Unit
) {
    Row(
        modifier = modifier
    ) {
        val productItem = item.item
        Column(modifier = Modifier.width(50.dp)) {
            val imageUrl = productItem.mainPicUrl

            // Both branches build the same id from the URL's hash. Only the image source kind
            // differs, chosen by whether the URL contains the "book24" substring.
            val picture = if (imageUrl.contains("book24")) {
                PictureResizable(
                    id = imageUrl.hashCode().toString(),
                    url = imageUrl,
                    cdn = ImageSourceKind.BOOK24
                )
            } else {
                PictureResizable(
                    id = imageUrl.hashCode().toString(),
                    url = imageUrl,
                    cdn = ImageSourceKind.CHG
                )
            }

            // The sp argument sets the image alpha. ProductBottomSheet passes 1f, so the image is
            // drawn fully opaque there.
            ProductImage(
                modifier = Modifier.height(58.dp).fillMaxWidth().alpha(sp),
                pictureResizable = picture,
                height = 58.dp,
                contentScale = ContentScale.Fit
            )
            Spacer(Modifier.height(4.dp))
            Text(
                text = formatWeight(productItem.weight),
                modifier = Modifier.fillMaxWidth(),
                color = LocalAppColors.current.textSecondary,
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.caption
            )
        }
        Spacer(Modifier.width(16.dp))
        Column {
            Row {
                showTitle(
                    Modifier.weight(1f),
                    productItem.title,
                    productItem.authorsFullNames
                )
                // Clicking this icon calls onClick. In ProductBottomSheet, that opens the swipe to
                // reveal the bookmark action.
                Icon(
                    painter = painterResource(2131231193),
                    contentDescription = LocalAppStrings.current.iconDescription,
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .clip(LocalAppShapes.current.small)
                        .clickable { onClick() },
                    tint = LocalAppColors.current.iconPrimary
                )
            }
            Spacer(Modifier.height(16.dp))
            Row(
                modifier = Modifier.padding(bottom = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This row holds the caller-supplied trailing content, such as the quantity
                // controls.
                content()
            }
        }
    }
}

/**
 * These are the two swipe anchors: CLOSED at offset 0 and OPEN at minus the action width.
 */
enum class BookmarkSwipeValue { CLOSED, OPEN }
