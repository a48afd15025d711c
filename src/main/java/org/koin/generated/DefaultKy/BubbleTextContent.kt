/*
 * Composable wrapper that captures the bubble text parameters at construction and, when invoked,
 * passes all of them unchanged and in the same order to renderBubbleText, so the call can be
 * handed around as an object.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter

class BubbleTextContent(
    private val title: String,
    private val modifier: Modifier,
    private val horizontalPadding: Float,
    private val subtitle: String,
    private val verticalPadding: Float,
    private val textStyle: ContentScale,
    private val spacing: Float,
    private val colorFilter: ColorFilter,
    private val elevation: Long,
    private val startIcon: ColorValue,
    private val endIcon: ColorValue,
    private val contentDescription: String
) {
    @Composable
    operator fun invoke() {
        renderBubbleText(title,modifier,horizontalPadding,subtitle,verticalPadding,textStyle,spacing,colorFilter,elevation,startIcon,endIcon,contentDescription)
    }
}
