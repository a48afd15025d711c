package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * The on-positioned callback ComposedLinkModifier puts on each banner page of the horizontal pager: the
 * page's laid-out height, in dp of [density], raises the shared minimum height in [stateHolder] when it is
 * taller, so every page is drawn at least as tall as the tallest one seen (HorizontalPagerItem reads it
 * with heightIn(min = ...)).
 */
class PositionTrackingModifier(
    private val density: Density,
    private val stateHolder: MutableState<Dp>,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        val height = with(density) { coordinates.size.height.toDp() }
        if (height > stateHolder.value) {
            stateHolder.value = height
        }
    }
}
