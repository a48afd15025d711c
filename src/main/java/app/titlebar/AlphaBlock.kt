package app.titlebar

import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Функция, которая устанавливает коэффициент прозрачности для блока.
 *
 * @param alpha Прозрачность блока, задается от 0.0 (полностью прозрачный) до 1.0
 *   (полностью непрозрачный).
 */
class AlphaBlock(private val alpha: Float) : (GraphicsLayerScope) -> Unit {

    /**
     * Passes alpha through unchanged, so at 0 the block is fully transparent.
     */
    override fun invoke(layer: GraphicsLayerScope) {
        layer.alpha = alpha
    }
}
