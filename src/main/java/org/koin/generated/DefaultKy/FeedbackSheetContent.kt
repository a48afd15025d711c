/*
 * Holds a title, modifier, optional text alignment, color and layout callback, and renders them as
 * WarningStyledText when invoked as a composable.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign

class FeedbackSheetContent(
    private val title: String,
    private val modifier: Modifier,
    private val style: TextAlign?,
    private val color: Color,
    private val onClick: ((TextLayoutResult) -> Unit)
) {
    /**
     * Forwards every field to WarningStyledText; onClick gets its text layout result.
     */
    @Composable
    operator fun invoke() {
        // The arguments are passed by position, so their order must match WarningStyledText's
        // parameter order.
        WarningStyledText(title,modifier,style,color,onClick)
    }
}
