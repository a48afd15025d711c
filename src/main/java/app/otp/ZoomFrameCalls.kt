@file:JvmName("ZoomFrameCalls")

package app.otp

// drawZoomFrame takes its colour as a Color, so its JVM name is mangled and the Java lowered lambda
// (ZoomBoxContent) cannot name it. This passes the packed long colour straight on.

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

@Composable
@JvmName("drawZoomFrame")
fun drawZoomFramePacked(modifier: Modifier, startX: Float, startY: Float, radius: Float, center: Long, shape: Shape) {
    drawZoomFrame(modifier, startX, startY, radius, Color(center.toULong()), shape)
}
