/*
 * Acts as the measure block of a subcompose layout with three slots: the main sheet, the swipe
 * actions and the scrim. The main sheet is composed and measured first because its tallest child
 * sets the height handed to the other two slots and the height of the whole layout. All three
 * lists of placeables, together with the width and the sheet height, are then passed to the object
 * that places them.
 */
package app.basket.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import app.basket.actions.SwipeActionsContent
import app.basket2.BasketProductState
import app.otp.CardState
import kotlinx.coroutines.CoroutineScope

class BasketLayoutMeasure(
    private val swipeState: CardState<AnchoredBasketWishSnapshot>,
    private val sheetHeight: Float,
    private val scrollState: BasketProductState,
    private val coroutineScope: CoroutineScope,
    private val onDismiss: () -> Unit,
    private val onExpand: (Boolean) -> Unit,
    private val contentSize: Long,
    private val minHeight: Float,
    private val contentLambda: @Composable (() -> Unit)?,
    private val onOpen: (BasketProductState) -> Unit,
    private val onClose: (BasketProductState) -> Unit,
) : Function2<SubcomposeMeasureScope, Constraints, MeasureResult> {
    /**
     * Runs on every measure pass, and the slot keys let subcompose reuse each slot's composition
     * between passes.
     */
    override fun invoke(scope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult {
        val maxWidth = constraints.maxWidth
        // Children keep the parent's maximum size but may be smaller than its minimum
        val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)

        // This slot must be measured before the others because sheetHeightMax depends on it.
        val sheetPlaceables = scope.subcompose(SheetSlot.MAIN) {
            AnchoredSheetComposable(
                swipeState,
                sheetHeight,
                scrollState,
                coroutineScope,
                onDismiss,
                onExpand,
                contentSize,
                minHeight,
                contentLambda
            )
        }.map { it.measure(looseConstraints) }
        // The tallest main content defines the height of the whole layout
        val sheetHeightMax = sheetPlaceables.maxOfOrNull { it.height } ?: 0

        // The swipe actions receive the measured main-sheet height, so they size to the sheet
        // rather than to the constraints.
        val basketContentPlaceables = scope.subcompose(SheetSlot.SWIPE) {
            SwipeActionsContent(scrollState, onOpen, onClose, sheetHeightMax)
        }.map { it.measure(looseConstraints) }
        val dimmerPlaceables = scope.subcompose(SheetSlot.SCRIM) {
            ScrimContent(scrollState, sheetHeightMax)
        }.map { it.measure(looseConstraints) }
        // It receives maxWidth under totalContentListHeightInt and the constructor's sheetHeight
        // rather than the measured height.
        val placement =
            AuthSmsInputViewModel(
                basketContentProduct = basketContentPlaceables,
                sheetContentOrientInt = sheetPlaceables,
                scrimContentNode = dimmerPlaceables,
                totalContentListHeightInt = maxWidth,
                bottomaryPagesInt = sheetHeight
            )
        // The layout is maxWidth wide and as tall as the tallest main child, so an empty main slot
        // gives a layout of zero height.
        return scope.layout(maxWidth, sheetHeightMax, emptyMap(), placement)
    }

}
