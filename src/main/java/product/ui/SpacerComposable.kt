/*
 * Spacer filled with the shared shimmer background, with rounded corners.
 */
package product.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.ui.extensions.shimmerBackground

@Composable
fun SpacerComposable(modifier: Modifier) {
    // CornerRadius takes pixels, so 4 dp at density 2.0 becomes 8 px.
    val borderRadius = with(LocalDensity.current) { 4.dp.toPx() }

    Spacer(modifier.shimmerBackground(CornerRadius(borderRadius)))
}
