/*
 * Composable holder that captures a title, modifier, style, color and click callback and, when
 * invoked, passes them unchanged to WarningStyledText.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

class FeedbackSheetContent(
    private val title: String,
    private val modifier: Modifier,
    private val style: TextStyle,
    private val color: Long,
    private val onClick: ((ColorValue?) -> Unit)
) {
    @Composable
    operator fun invoke() {
        WarningStyledText(title,modifier,style,color,onClick)
    }
}
