package app.ui.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A skeleton that shimmers while shown. Once it is on screen and nothing is loading yet,
 * [onShown] asks for the content (the caller keeps it from asking twice).
 */
@Composable
fun Modifier.loadingPlaceholder(isLoading: Boolean = true, onShown: () -> Unit = {}): Modifier =
    shimmerBackground().onVisibilityChanged { isVisible -> if (isVisible && !isLoading) onShown() }
