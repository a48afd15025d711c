/*
 * Draws one basket product as a row card that can be swiped left to uncover delete and bookmark
 * buttons. CartItem and CartItemWithDefaults both hand off to CartItemContent. They differ in what
 * fills the middle row (a quantity stepper or nothing), the title color and the cover alpha.
 * CartItemContent owns the swipe state and subcomposes CartItemDetails first to learn the card
 * height. It then measures CartItemActions at that height and slides the details over them by the
 * swipe offset. Tapping delete or bookmark, or a loading state, animates the card back to closed.
 */
@file:JvmName("CartItemViews")

package app.basket.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import app.basket2.BasketProductState
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.rememberSwipeableState
import app.ui.extensions.PriceFormatter
import app.ui.extensions.swipeable
import product.ui.ProductImage
import ru.galtano.mobile.ui.composables.primitive.QuantityStepper
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import app.ui.product.showTitle as ProductTitle
import app.ui.sizing.AppTypography
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppShapes
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import app.ui.extensions.conditional as applyIf

// Карточка товара в корзине со счётчиком количества
@Composable
fun CartItem(
    modifier: Modifier,
    state: BasketProductState,
    onMinusClick: (BasketProductState) -> Unit,
    onPlusClick: (BasketProductState) -> Unit,
    onDeleteBtnClick: (BasketProductState) -> Unit,
    onBookmarkBtnClick: (BasketProductState) -> Unit,
    onSaleHintClick: () -> Unit,
    content: ((Boolean) -> Unit)?,
) {
    // The stepper goes in as dragLambda, so it fills the middle row of the details. The nullable
    // content callback becomes the handler of the selection checkbox drawn over the cover.
    CartItemContent(
        modifier = modifier,
        state = state,
        onDeleteBtnClick = onDeleteBtnClick,
        onBookmarkBtnClick = onBookmarkBtnClick,
        onSaleHintClick = onSaleHintClick,
        content = content,
        dragLambda = {
            QuantityStepper(count = state.item.quantity, plusEnabled = state.isPlusEnabled, onMinusClick = { onMinusClick(state) }, onPlusClick = { onPlusClick(state) })
        },
    )
}

// Содержимое карточки сдвигается свайпом и открывает кнопки действий шириной 192 dp
@Composable
fun CartItemContent(
    modifier: Modifier,
    state: BasketProductState,
    ratio: Color = LocalAppColors.current.textPrimary,
    weight: Float = 1f,
    onDeleteBtnClick: (BasketProductState) -> Unit,
    onBookmarkBtnClick: (BasketProductState) -> Unit,
    onSaleHintClick: () -> Unit,
    content: ((Boolean) -> Unit)? = null,
    dragLambda: @Composable RowScope.() -> Unit,
) {
    // Starts CLOSED and is kept across recompositions; its offset is read during layout below, so
    // a drag only repositions the details and does not remeasure them.
    val swipeState = rememberSwipeableState(CartItemSwipeValue.CLOSED)
    // Must equal the two 96 dp buttons in CartItemActions. At density 2.75 this is 528 px, so the
    // anchors become 0 and -528.
    val actionsWidthPx = with(LocalDensity.current) { 192.dp.toPx() }
    val scope = rememberCoroutineScope()
    // SideEffect runs after every committed recomposition, so while isLoading stays true each
    // recomposition asks for the close animation again, shutting a card that was left open.
    SideEffect {
        if (state.isLoading) {
            scope.launch { swipeState.animateTo(CartItemSwipeValue.CLOSED) }
        }
    }
    // The open anchor is negative because the details move left to reveal buttons on the right;
    // the anchors and a 0.5 fractional threshold go to the swipeable modifier.
    val anchors = mapOf(0f to CartItemSwipeValue.CLOSED, -actionsWidthPx to CartItemSwipeValue.OPEN)
    // Subcomposition lets the buttons be measured with a height taken from the already measured
    // details; the whole card, buttons included, drops to half alpha while loading.
    SubcomposeLayout(modifier.applyIf(state.isLoading) { alpha(0.5f) }.swipeable(swipeState, anchors) { _, _ -> FractionalThreshold(0.5f) }) { constraints ->
        val details = subcompose("details") {
            // The details get onDeleteBtnClick for their delete icon, the optional content
            // callback for the checkbox, and dragLambda for the middle row.
            CartItemDetails(
                // Opaque, so that the details hide the action buttons under them (placed first, below).
                modifier = Modifier.background(LocalAppColors.current.background),
                state = state,
                onMinusClick = onDeleteBtnClick,
                onSaleHintClick = onSaleHintClick,
                onPlusClick = content,
                ratio = ratio,
                weight = weight,
                content = dragLambda,
            )
        }.first().measure(constraints)
        // A fixed height of details.height stretches both buttons to the card's height. Width
        // stays open, so the row takes its natural 192 dp. Each click starts the close animation
        // and then calls the callback at once, without waiting for the animation.
        val actions = subcompose("actions") {
            CartItemActions(
                modifier = Modifier,
                isUpdating = state.isLoading,
                isDeleteLoading = state.isDeleteLoading,
                isBookmarkLoading = state.isBookmarkLoading,
                onDeleteClick = {
                    scope.launch { swipeState.animateTo(CartItemSwipeValue.CLOSED) }
                    onDeleteBtnClick(state)
                },
                onBookmarkClick = {
                    scope.launch { swipeState.animateTo(CartItemSwipeValue.CLOSED) }
                    onBookmarkBtnClick(state)
                },
            )
        }.first().measure(Constraints.fixedHeight(details.height))
        // Clamped so an overshooting drag, for example -600 px against a 528 px limit, never
        // pushes the details past the buttons or right of their start.
        val offset = swipeState.offset.value.coerceIn(-actionsWidthPx, 0f).roundToInt()
        layout(constraints.maxWidth, details.height) {
            // Pins the buttons to the right edge: with maxWidth 1080 and buttons 528 px wide they
            // sit at x = 552, exactly the strip uncovered when the details reach -528.
            actions.placeRelative(constraints.maxWidth - actions.width, 0)
            details.placeRelative(offset, 0)
        }
    }
}

// Обложка с ценой слева; название, авторы и действия справа
@Composable
fun CartItemDetails(
    modifier: Modifier,
    state: BasketProductState,
    onMinusClick: (BasketProductState) -> Unit,
    onSaleHintClick: () -> Unit,
    onPlusClick: ((Boolean) -> Unit)?,
    ratio: Color,
    weight: Float,
    content: @Composable RowScope.() -> Unit,
) {
    val item = state.item
    val product = item.product
    Row(modifier) {
        // The same width sizes the cover and the left column, so the price text below is centered
        // under the cover.
        val imageWidth = 50.dp
        Column(Modifier.width(imageWidth)) {
            val imageHeight = 58.dp
            Box(Modifier.height(imageHeight).fillMaxWidth()) {
                // weight is used as the cover's alpha: 1 by default, 0.5 in CartItemWithDefaults.
                ProductImage(
                    modifier = Modifier.fillMaxSize().alpha(weight),
                    pictureResizable = product.mainPicture,
                    width = imageWidth,
                    height = imageHeight,
                    contentScale = ContentScale.Fit,
                )
                // The checkbox appears only when a selection callback is supplied;
                // CartItemWithDefaults supplies none.
                if (onPlusClick != null) {
                    // A zero minimum interactive size stops material3 from padding the checkbox to
                    // its touch-target size inside the 58 dp box.
                    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 0.dp) {
                        Checkbox(checked = item.isSelected, onCheckedChange = onPlusClick)
                    }
                }
            }
            Spacer(Modifier.height(4.dp))
            Text(
                text = PriceFormatter.formatPrice(item.discountedAmount, 3),
                modifier = Modifier.fillMaxWidth(),
                color = LocalAppColors.current.textSecondary,
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.body,
            )
        }
        Spacer(Modifier.width(16.dp))
        Column {
            Row {
                // ratio is passed as the title color. weight(1f) lets the title take whatever
                // width the trailing icon leaves.
                ProductTitle(Modifier.weight(1f), item.name, product.productAuthorsShortNames, ratio)
                // Clicking calls onMinusClick, which CartItemContent wires to the delete callback,
                // so an item can be deleted without swiping.
                Icon(
                    painter = painterResource(2131231193),
                    contentDescription = LocalAppStrings.current.delete,
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .clip(LocalAppShapes.current.circle)
                        .clickable { onMinusClick(state) },
                    tint = LocalAppColors.current.textPrimary,
                )
            }
            Spacer(Modifier.height(16.dp))
            // Hosts dragLambda: the quantity stepper from CartItem, or nothing for
            // CartItemWithDefaults.
            Row(Modifier.padding(bottom = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                content()
            }
            if (item.isBook24) {
                CartItemLabel(Modifier.fillMaxWidth().padding(top = 4.dp))
            }
            // Clipped before clickable so the ripple follows the small shape; a click only reports
            // the hint request, with no state.
            if (product.onSale) {
                CartItemFooter(
                    Modifier
                        .padding(top = 4.dp)
                        .clip(LocalAppShapes.current.small)
                        .clickable { onSaleHintClick() }
                )
            }
        }
    }
}

// Кнопки действий, открываемые свайпом
@Composable
fun CartItemActions(modifier: Modifier, isUpdating: Boolean, isDeleteLoading: Boolean, isBookmarkLoading: Boolean, onDeleteClick: () -> Unit, onBookmarkClick: () -> Unit) {
    // Two 96 dp buttons make 192 dp, the distance CartItemContent uses for its open anchor.
    // Changing one width means changing actionsWidthPx too.
    Row(modifier.fillMaxHeight()) {
        val buttonWidth = 96.dp
        DeleteButton(
            Modifier.width(buttonWidth).fillMaxHeight().align(Alignment.CenterVertically),
            isDeleteLoading,
            onDeleteClick,
        )
        // isUpdating reaches only the bookmark button; the delete button sees just its own loading
        // flag.
        BookmarkButton(
            Modifier.width(buttonWidth).fillMaxHeight().align(Alignment.CenterVertically),
            isUpdating,
            isBookmarkLoading,
            onBookmarkClick,
        )
    }
}

// Приглушённый вариант карточки: полупрозрачная обложка и бледный текст
@Composable
fun CartItemWithDefaults(modifier: Modifier, state: BasketProductState, onDeleteBtnClick: (BasketProductState) -> Unit, onBookmarkBtnClick: (BasketProductState) -> Unit, onSaleHintClick: () -> Unit) {
    // With an empty dragLambda and no selection callback, the muted card shows neither stepper nor
    // checkbox, but still offers the swipe actions.
    CartItemContent(modifier, state, ratio = LocalAppColors.current.textTertiary, weight = 0.5f, onDeleteBtnClick = onDeleteBtnClick, onBookmarkBtnClick = onBookmarkBtnClick, onSaleHintClick = onSaleHintClick, dragLambda = {})
}

/**
 * Shown in the details when item.isBook24 is true. Unspecified tint keeps the drawable's own
 * colors, and the text color is fixed rather than taken from LocalAppColors.
 */
@Composable
fun CartItemLabel(modifier: Modifier) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Icon(painter = painterResource(2131231095), contentDescription = null, tint = Color.Unspecified)
        Spacer(Modifier.width(4.dp))
        Text(
            text = LocalAppStrings.current.warning,
            modifier = Modifier.weight(1f),
            color = Color(0xFFFE6564),
            style = LocalAppTypography.current.caption,
        )
    }
}

/**
 * Shown when the product is on sale. Text and icon share the accent color, but the style comes
 * from AppTypography directly rather than from LocalAppTypography.
 */
@Composable
fun CartItemFooter(modifier: Modifier) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = LocalAppStrings.current.saleHint,
            color = LocalAppColors.current.accent,
            style = AppTypography.caption,
        )
        Spacer(Modifier.width(4.dp))
        Icon(painter = painterResource(2131231163), contentDescription = null, tint = LocalAppColors.current.accent)
    }
}

/** Where the swiped card rests: closed, or open with the action buttons revealed. */
enum class CartItemSwipeValue { CLOSED, OPEN }
