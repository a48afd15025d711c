/*
 * Placement block that puts every top placeable at the origin and every bottom placeable at x 0, y
 * layoutHeight minus gap, treating a null gap as zero.
 */
package app.core2

import androidx.compose.ui.layout.Placeable

/** Размещает верхние элементы в начале, а нижние — на высоте [layoutHeight] за вычетом [gap] */
internal class BottomAlignedLayout(
    private val topPlaceables: List<Placeable>,
    private val bottomPlaceables: List<Placeable>,
    private val layoutHeight: Int,
    private val gap: Int?
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            topPlaceables.forEach { placeable ->
                placeable.place(
                    x = 0,
                    y = 0,
                )
            }
            // With layoutHeight 800 and gap 120, bottom items start at y 680, so an item exactly
            // gap tall ends flush with the layout's lower edge.
            bottomPlaceables.forEach { placeable ->
                placeable.place(
                    x = 0,
                    y = layoutHeight - (gap ?: 0)
                )
            }
        }
    }
}
