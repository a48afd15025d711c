/*
 * Animates scale to full size when visible and down to 0.8 when hidden, using the given spec.
 */
package app.snackbar

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D

suspend fun SnackbarScaleAnimation(
    animatable: Animatable<Float, AnimationVector1D>,
    visible: Boolean,
    priority: AnimationSpec<Float>
) {
    animatable.animateTo(
        targetValue = if (visible) 1f else 0.8f,
        animationSpec = priority
    )
}
