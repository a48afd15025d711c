package app.otp

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

/** Pan limits of the content at [scale] (see PanZoomController.calculateBounds). */
fun PanZoomController.calculateBounds(scale: Float): Rect = PanZoomController.calculateBounds(this, scale)

/**
 * The offset after zooming to [newScale] around [pivot] and moving by [pan]
 * (see PanZoomController.calculatePanOffset, which takes them packed).
 */
fun PanZoomController.calculatePanOffset(newScale: Float, pan: Offset, pivot: Offset): Offset {
    val packed = PanZoomController.calculatePanOffset(this, newScale, pack(pivot), pack(pan))
    return Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits((packed and 0xFFFFFFFFL).toInt()))
}

private fun pack(offset: Offset): Long =
    (offset.x.toRawBits().toLong() shl 32) or (offset.y.toRawBits().toLong() and 0xFFFFFFFFL)
