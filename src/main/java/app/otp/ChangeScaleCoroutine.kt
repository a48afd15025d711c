/*
 * Animates the controller to a requested scale. The scale is clamped to 1..maxScale, and a target
 * offset is derived with the pivot at Offset.Zero and clamped to the bounds for that scale. Three
 * spring animations then run for X, Y and scale.
 */
package app.otp

import androidx.compose.animation.core.SpringSpec
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ChangeScaleCoroutine(
    private val scale: Float,
    private val zoomState: PanZoomController,
    private val offset: Offset,
    private val animationSpec: SpringSpec<Float>
) {
    /**
     * The with block yields its last expression, which is the Job of the scale animation. Callers
     * can wait on or cancel only that animation, because the offset animations run in their own
     * jobs.
     */
    suspend fun changeScale(scope: CoroutineScope): Job = with(zoomState) {
        val requestedScale = this@ChangeScaleCoroutine.scale
        val currentOffset = this@ChangeScaleCoroutine.offset

        // For example, a request of 0.5 becomes 1, and any request above maxScale becomes
        // maxScale.
        val zoomedScale = requestedScale.coerceIn(minimumValue = 1f, maximumValue = maxScale)
        val panOffset = calculatePanOffset(newScale = zoomedScale, pan = currentOffset, pivot = Offset.Zero)
        val bounds = calculateBounds(zoomedScale)

        // The target is clamped here because the animatable's bounds are lifted while it moves.
        val finalOffsetX = panOffset.x.coerceIn(bounds.left, bounds.right)
        scope.launch {
            // Clearing the bounds lets the animation start from an offset that lies outside the
            // new limits without being clamped along the way. The limits are applied again once
            // animateTo returns.
            offsetXAnimatable.updateBounds(null, null)
            offsetXAnimatable.animateTo(finalOffsetX, animationSpec = animationSpec)
            offsetXAnimatable.updateBounds(bounds.left, bounds.right)
        }

        val finalOffsetY = panOffset.y.coerceIn(bounds.top, bounds.bottom)
        scope.launch {
            offsetYAnimatable.updateBounds(null, null)
            offsetYAnimatable.animateTo(finalOffsetY, animationSpec = animationSpec)
            offsetYAnimatable.updateBounds(bounds.top, bounds.bottom)
        }

        scope.launch {
            scaleAnimatable.animateTo(targetValue = zoomedScale, animationSpec = animationSpec)
        }
    }
}
