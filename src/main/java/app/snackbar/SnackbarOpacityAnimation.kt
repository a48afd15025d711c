/*
 * Animates opacity to 1 when visible and to 0 when hidden, using the given spec.
 */
package app.snackbar

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D

suspend fun SnackbarOpacityAnimation(
    animatable: Animatable<Float, AnimationVector1D>,
    visible: Boolean,
    priority: AnimationSpec<Float>,
    onFinished: () -> Unit
) {
    animatable.animateTo(
        targetValue = if (visible) 1f else 0f,
        animationSpec = priority
    )

    // Not reached if the animation is cancelled, because animateTo then throws.
    onFinished()
}
