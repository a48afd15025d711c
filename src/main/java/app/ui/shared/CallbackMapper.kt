package app.ui.shared

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Колбек с двумя режимами: 0 — передаёт наружу значение текстового поля,
 * иначе — долю высоты элемента, ушедшую за верхний край.
 */
class CallbackMapper(
    @JvmField val mode: Int,
    @JvmField val callback: (Any?) -> Unit,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // A value of the wrong type for the mode throws ClassCastException.
                val value = p1 as TextFieldValue
                callback(value)
            }
            else -> {
                val dragProgress = p1 as LayoutCoordinates
                // Доля высоты элемента выше верхнего края: 0, если элемент не ушёл вверх,
                // 1, если он скрыт целиком.
                val top = dragProgress.size.height
                val scroll = dragProgress.positionInRoot().y
                val bottom = scroll + top.toFloat()
                val progress = when {
                    scroll >= 0f -> 0f
                    // Reached only with scroll < 0 and bottom > 0, so top > 0 and the division is
                    // safe; e.g. top 100, scroll -30 gives bottom 70 and 0.3.
                    bottom > 0f -> 1f - bottom / top.toFloat()
                    else -> 1f
                }
                callback(progress)
            }
        }
    }
}
