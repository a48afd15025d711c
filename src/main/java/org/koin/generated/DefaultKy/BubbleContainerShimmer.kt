package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.layout.Spacer
import sid.sdk.ui.utils.extensions.shimmerEffect
import androidx.compose.foundation.layout.ColumnScope as BottomSheetScope

// Shimmer placeholder shown as the content of a bubble container
@Composable
internal fun BottomSheetScope.BubbleContainerShimmer() {
    // Uses shimmerEffect from the current composition, so it must run inside a composable.
    Spacer(compose.fillMaxSize(androidx.compose.ui.Modifier, 1.0f).shimmerEffect())
}
