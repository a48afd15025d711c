package app.ui.composeLambdas

import app.drawing.DrawingScope
import kotlin.jvm.functions.Function1

class DrawBehindLambda(@JvmField val color: Long, @JvmField val radius: Float) : Function1<DrawingScope, Unit> {
  override fun invoke(drawScope: DrawingScope) {
    // The radius is stored unconverted and turned into pixels through drawScope on every draw.
    val radiusPx: Float = drawScope.toPx(this.radius)

    DrawingScope.drawCircle(drawScope, this.color, radiusPx, 0L, null, 124)
  }
}
