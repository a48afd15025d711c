/*
 * Measures a sheet layout with three slots, MAIN, SWIPE and SCRIM. Each slot gets its content from
 * r0 and is measured with the same relaxed constraints. MAIN is measured first because its tallest
 * child sets the height that is passed into the swipe and scrim content and used as the layout
 * height. The resulting placeables then go to PreorderPlacementBlock along with the width and
 * offset.
 */
package app.preorder

import J0.J0_2
import J0.Z0_2
import J0.k0_2
import app.otp.CardState
import app.sheet.SheetLayerContent
import kotlinx.coroutines.CoroutineScope

class PreorderLayoutMeasure(
    val sheetState: CardState<PreorderState>,
    val offset: Float,
    val state: PreorderProductItemState,
    val scope: CoroutineScope,
    val padding: Float,
    val modifier: g0.f_2,
    val content: (Any?) -> Any?,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val measureScope = p1 as Z0_2
        val constraints = p2 as j1.a_2
        val width = j1.a_2.h(constraints.a)
        // the incoming constraints without minimum width and height
        val childConstraints = j1.a_2.a(constraints.a, 0, 0, 0, 0, 10)
        val mainContent = MainSheetContent(sheetState, offset, state, scope, padding, modifier)
        val mainPlaceables = (measureScope.r0(MainSheetSlot.MAIN, g0.f_2(641299155, mainContent, true)) as Iterable<k0_2>)
            .mapTo(ArrayList<J0_2>()) { it.W(childConstraints) }
        // the tallest main placeable defines the height of the whole layout
        val height = mainPlaceables.maxByOrNull { it.b_4 }?.b_4 ?: 0
        val swipeContent = SwipeSheetContent(height, 0, state, content)
        val swipePlaceables = (measureScope.r0(MainSheetSlot.SWIPE, g0.f_2(155353475, swipeContent, true)) as Iterable<k0_2>)
            .mapTo(ArrayList<J0_2>()) { it.W(childConstraints) }
        val scrimContent = SheetLayerContent(height, 2, state)
        val scrimPlaceables = (measureScope.r0(MainSheetSlot.SCRIM, g0.f_2(121726681, scrimContent, true)) as Iterable<k0_2>)
            .mapTo(ArrayList<J0_2>()) { it.W(childConstraints) }
        val placementBlock = PreorderPlacementBlock(swipePlaceables, mainPlaceables, scrimPlaceables, width, offset)
        // The width is the value j1.a_2.h returns for the incoming constraints, not a measured
        // child width.
        return measureScope.S0(width, height, emptyMap<Any?, Any?>(), placementBlock)
    }
}
