package compose.lambdas

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

// Draws a circle whose radius is the screen width, centred at half the width and half the given height.
class CircleBackgroundDrawer(
    private val paddingX: Float,
    private val paddingY: Float,
    private val color: Color
) : (DrawScope) -> Unit {
    /**
     * Dp values become pixels via the scope's density. With 360 by 900 dp, the radius is 360 dp
     * and the centre is (180, 450) dp.
     */
    override fun invoke(drawScope: DrawScope) {
        drawScope.apply {
            drawCircle(
                color = color,
                radius = paddingX.dp.toPx(),
                center = Offset(
                    x = paddingX.dp.toPx() / 2f,
                    y = paddingY.dp.toPx() / 2f
                )
            )
        }
    }
}
