/*
 * Shows LoaderDotsFady centred in a box sized to the button, so the loader takes up the button's
 * space; progressSize sets the dots' width and resolveLoaderColor their colour.
 */
package app.ui.buttons

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize

@Composable
fun ProgressBox(
    buttonSize: DpSize,
    progressSize: Float,
    fullButtonColors: FullButtonColors
) {
    Box(
        modifier = Modifier
            .size(buttonSize.width, buttonSize.height),
        contentAlignment = Alignment.Center,
    ) {
        LoaderDotsFady(
            width = progressSize,
            color = fullButtonColors.resolveLoaderColor()
        )
    }
}
