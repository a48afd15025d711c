/*
 * Draws a filled circle in the packed color, converting the radius from density-independent units
 * to pixels with the scope's density before drawing.
 */
package app.ui.composeLambdas

import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.jvm.functions.Function1

class DrawBehindLambda(@JvmField val color: Long, @JvmField val radius: Float) : Function1<DrawScope, Unit> {
  override fun invoke(drawScope: DrawScope) {
    val radiusPx: Float = with(drawScope) { androidx.compose.ui.unit.Dp(this@DrawBehindLambda.radius).toPx() }

    drawScope.drawCircle(androidx.compose.ui.graphics.Color(this.color.toULong()), radiusPx)
  }
}
