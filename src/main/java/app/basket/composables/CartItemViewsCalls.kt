@file:JvmName("CartItemViewsCalls")

package app.basket.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.basket2.BasketProductState
import app.ui.sizing.LocalAppColors

/**
 * CartItemViews' cart item composables for the lowered Java callers (SheetScaffoldComposable,
 * SheetDragComposable), which hold the colour as a packed long: the same calls with the colour unpacked.
 * Parameters, their order and their defaults are CartItemContent's, so a caller's defaults mask means the same.
 */
@Composable
@JvmName("CartItemContent")
fun cartItemContentWithPackedColor(
    modifier: Modifier,
    state: BasketProductState,
    ratio: Long = LocalAppColors.current.textPrimary.value.toLong(),
    weight: Float = 1f,
    onDeleteBtnClick: (BasketProductState) -> Unit,
    onBookmarkBtnClick: (BasketProductState) -> Unit,
    onSaleHintClick: () -> Unit,
    content: ((Boolean) -> Unit)? = null,
    dragLambda: @Composable RowScope.() -> Unit,
) {
    CartItemContent(
        modifier, state, Color(ratio.toULong()), weight, onDeleteBtnClick, onBookmarkBtnClick,
        onSaleHintClick, content, dragLambda
    )
}

@Composable
@JvmName("CartItemDetails")
fun cartItemDetailsWithPackedColor(
    modifier: Modifier,
    state: BasketProductState,
    onMinusClick: (BasketProductState) -> Unit,
    onSaleHintClick: () -> Unit,
    onPlusClick: ((Boolean) -> Unit)?,
    ratio: Long,
    weight: Float,
    content: @Composable RowScope.() -> Unit,
) {
    CartItemDetails(modifier, state, onMinusClick, onSaleHintClick, onPlusClick, Color(ratio.toULong()), weight, content)
}
