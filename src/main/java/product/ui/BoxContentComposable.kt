package product.ui

import C.o_2
import androidx.compose.runtime.Composable

/**
 * Takes no parameters, so every call site gets the same empty slot.
 */
@Composable
internal fun product.ui.BoxContentComposable() {
    // Intentionally renders nothing.
}
