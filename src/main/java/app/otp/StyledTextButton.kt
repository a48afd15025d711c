/*
 * Shows clickable text with a dashed underline under every laid-out line. onTextLayout stores the
 * layout in state, and the drawBehind lambda reads it to get each line's left, right and bottom.
 * It then strokes a 3-pixel path with 8-pixel dashes and 8-pixel gaps. Until the first layout the
 * state is null and no dashes are drawn. color is a packed ULong turned into a Color.
 */
package app.otp

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle

@Composable
fun StyledTextButton(
    text: String,
    color: ULong,
    style: TextStyle,
    onClick: () -> Unit
) {

    // Holding the layout in state means a new layout, such as different wrapping, makes the
    // drawing read the new line positions.
    var layoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }
    // The lambda is remembered per color, so the modifier keeps the same instance until color
    // changes. It reads layoutResult through the state delegate, so it still sees each new layout.
    val textDecorDrawer: (DrawScope) -> Unit = remember(color) {
        { drawScope: DrawScope ->
            layoutResult?.let { layoutResult ->
                for (i in 0..<layoutResult.lineCount) {
                    val dashLength = 8f
                    val dashGap = 8f

                    // Create a new path for each line
                    val path = Path().apply {
                        // The path runs from the line's left edge to its right edge, and y works
                        // out to getLineBottom(i).
                        moveTo(layoutResult.getLineLeft(i), layoutResult.getLineBottom(i) - dashLength + dashLength)
                        lineTo(layoutResult.getLineRight(i), layoutResult.getLineBottom(i) - dashLength + dashLength)
                    }

                    val strokeWidthItem = 3f
                    // With phase 0, the intervals {8, 8} start each line with a dash at its left
                    // edge.
                    val pathEffect = PathEffect.dashPathEffect(
                        floatArrayOf(dashLength, dashGap), 0f
                    )

                    drawScope.drawPath(
                        path = path,
                        color = Color(color),
                        style = Stroke(width = strokeWidthItem, pathEffect = pathEffect)
                    )
                }
            }
        }
    }

    // drawBehind paints before the text, so the dashes sit beneath the glyphs.
    Text(
        text = text,
        style = style,
        color = Color(color),
        modifier = Modifier
            .drawBehind(textDecorDrawer)
            .clickable(onClick = onClick),
        onTextLayout = { layoutResult = it },
    )
}
