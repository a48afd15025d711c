package product.ui

import androidx.compose.runtime.Composable

/**
 * Takes no parameters, so every call site gets the same empty slot.
 */
@Composable
internal fun BoxContentComposable() {
    // Intentionally renders nothing.
}
