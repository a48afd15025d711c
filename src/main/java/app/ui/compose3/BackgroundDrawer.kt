package app.ui.compose3

/**
 * This fills the draw area with a packed colour at the given alpha; p1 must be a androidx.compose.ui.graphics.drawscope.DrawScope.
 */
class BackgroundDrawer(
    @JvmField val color: Long,
    @JvmField val alpha: Float
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val drawScope = p1 as androidx.compose.ui.graphics.drawscope.DrawScope
        drawScope.drawRect(androidx.compose.ui.graphics.Color(color.toULong()), alpha = alpha)
        return Unit
    }
}
