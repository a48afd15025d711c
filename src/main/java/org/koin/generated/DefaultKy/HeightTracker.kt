/*
 * Keeps a shared Dp state at the largest layout height reported: each call converts the pixel
 * height to Dp with the given density and stores it only if it is larger.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * Отслеживает максимальную высоту.
 */
internal class HeightTracker(
    private val density: Density,
    private val maxHeight: MutableState<Dp>
) : (LayoutCoordinates) -> Unit {
    /**
     * Вызывается при получении координат.
     */
    override fun invoke(coordinates: LayoutCoordinates) {
        // берётся высота: младшие 32 бита упакованного размера
        val decDp = with(density) { coordinates.size.height.toDp() }
        // Equal or smaller heights leave the state untouched, so it never shrinks.
        if (maxHeight.value.value.compareTo(decDp.value) < 0) maxHeight.value = decDp
    }
}
