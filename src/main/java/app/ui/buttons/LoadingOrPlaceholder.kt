/*
 * Fills a box of the button's size with a centred loader, choosing animated dots or a spinner,
 * both coloured by resolveLoaderColor.
 */
package app.ui.buttons

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinner

@Composable
fun LoadingOrPlaceholder(
    buttonSize: DpSize,
    loadingText: String?,
    progressSize: Float,
    fullButtonColors: FullButtonColors
) {
    Box(
        modifier = Modifier
            .size(buttonSize.width, buttonSize.height),
        contentAlignment = Alignment.Center
    ) {
        // Only whether loadingText is null matters here: non-null gives dots progressSize wide,
        // and null gives a spinner progressSize dp across with a 2 dp stroke.
        if (loadingText != null) {
            LoaderDotsFady(
                width = progressSize,
                color = fullButtonColors.resolveLoaderColor()
            )
        } else {
            LoadingSpinner(
                size = progressSize.dp,
                strokeWidth = 2.dp,
                color = fullButtonColors.resolveLoaderColor()
            )

        }
    }
}
