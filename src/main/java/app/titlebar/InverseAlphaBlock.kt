package app.titlebar

import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Функция, которая устанавливает коэффициент обратной прозрачности для блока.
 *
 * @param alpha Значение от 0.0 до 1.0; блоку задается прозрачность 1 - alpha.
 */
class InverseAlphaBlock(private val alpha: Float) : (GraphicsLayerScope) -> Unit {

    /**
     * With alpha 0.25 the block gets 0.75. Values outside 0 to 1 are not clamped here.
     */
    override fun invoke(layer: GraphicsLayerScope) {
        layer.alpha = 1 - alpha
    }
}
