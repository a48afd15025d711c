package app.snackbar

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.RecomposeScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

/** The snackbars on screen: the current one and those still fading out. */
class SnackbarItemsState<T> {
    var current: Any? = Any()
    val items = mutableListOf<FadeItem<T>>()
    var scope: RecomposeScope? = null
}

/**
 * Fades and scales [key] in when it becomes [current] and out when it is replaced; once faded out
 * it leaves [state] and the host recomposes.
 */
@Composable
fun SnackbarFadeTransition(
    key: SnackbarItem,
    current: SnackbarItem?,
    keys: List<SnackbarItem?>,
    state: SnackbarItemsState<SnackbarItem>,
    children: @Composable () -> Unit,
) {
    val isVisible = key == current
    val duration = if (isVisible) 150 else 75
    val delay = if (isVisible && keys.filterNotNull().size != 1) 75 else 0
    val opacity = remember { Animatable(if (!isVisible) 1f else 0f) }
    val scale = remember { Animatable(if (!isVisible) 1f else 0.8f) }
    LaunchedEffect(isVisible) {
        SnackbarOpacityAnimation(opacity, isVisible, tween(duration, delay)) {
            if (key != state.current) {
                state.items.removeAll { it.key == key }
                state.scope?.invalidate()
            }
        }
    }
    LaunchedEffect(isVisible) {
        SnackbarScaleAnimation(scale, isVisible, tween(duration, delay))
    }
    androidx.compose.foundation.layout.Box(
        Modifier.graphicsLayer(scaleX = scale.value, scaleY = scale.value, alpha = opacity.value)
    ) {
        children()
    }
}
