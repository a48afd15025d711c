/*
 * Checkout action button: a StyledButton with a fixed green container and a lighter green when
 * disabled, passing enabled, loading and click straight through. Its content slot is empty.
 */
package app.ui.checkout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.buttons.FullButtonColors
import app.ui.sizing.DefaultCache
import ru.galtano.mobile.ui.composables.primitive.StyledButton

@Composable
fun ActionButton(
    modifier: Modifier,
    isEnabled: Boolean,
    isLoading: Boolean,
    onClick: () -> Unit,
) {
    // The container colors are fixed hex values, while the content, disabled content and pressed
    // colors are read from DefaultCache.cache.current, so only those change with the value it
    // provides.
    StyledButton(
        modifier = modifier,
        colors = FullButtonColors(
            containerColor = Color(0xFF21A038),
            contentColor = DefaultCache.cache.current.buttonContent(),
            disabledContainerColor = Color(0xFF90CF9B),
            disabledContentColor = DefaultCache.cache.current.buttonContentDisabled(),
            touchContainerColor = DefaultCache.cache.current.buttonPressed()
        ),
        enabled = isEnabled,
        loading = isLoading,
        onClick = onClick
    ) {

    }
}
