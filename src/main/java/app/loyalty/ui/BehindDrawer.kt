/*
 * Draw callback that fills a circle of radius 42 px, its color built from the stored Long.
 */
package app.loyalty.ui

class BehindDrawer(val color: Long) : (androidx.compose.ui.graphics.drawscope.DrawScope) -> Unit {
    override fun invoke(drawScope: androidx.compose.ui.graphics.drawscope.DrawScope) {
        drawScope.drawCircle(androidx.compose.ui.graphics.Color(color.toULong()), 42F)
    }
}
