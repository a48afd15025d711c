@file:JvmName("CardBrandUiCalls")

package app.cardform

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * renderCardInfo for the lowered Java callers (ColorBoxContent), which hold the colour as a packed long:
 * the same call with the colour unpacked.
 */
@Composable
@JvmName("renderCardInfo")
fun renderCardInfoWithPackedColor(modifier: Modifier, color: Long) {
    renderCardInfo(modifier, Color(color.toULong()))
}
