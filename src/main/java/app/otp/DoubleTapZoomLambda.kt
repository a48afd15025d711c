package app.otp

import androidx.compose.animation.core.spring
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.coroutineScope

/** Double tap handler: toggles between the normal scale and a 2.5x zoom around the tapped point. */
internal fun doubleTapZoom(zoomState: PanZoomController): suspend (Offset) -> Unit = { offset ->
    val animationSpec = spring<Float>()
    val targetScale = if (zoomState.scale == 1f) 2.5f else 1f
    coroutineScope {
        // Only a scale of exactly 1f zooms in. Any other scale, including a partial zoom, returns
        // to 1f around the tap point.
        ChangeScaleCoroutine(targetScale, zoomState, offset, animationSpec).changeScale(this)
    }
}
