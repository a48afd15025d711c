package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.google.android.gms.internal.measurement.j0_2
import sid.sdk.ui.utils.extensions.shimmerEffect
import app.lambdas.BottomSheetScope

// Shimmer placeholder shown as the content of a bubble container
@Composable
internal fun BottomSheetScope.BubbleContainerShimmer() {
    // Uses shimmerEffect from the current composition, so it must run inside a composable.
    j0_2.d(currentComposer, compose.fillMaxSize(androidx.compose.ui.Modifier, 1.0f).shimmerEffect())
}
