/*
 * Supplies composable content with a ColumnScope receiver, made of a single Spacer that fills the
 * available space and draws the shimmerEffect modifier.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope as BubbleContainerScope
import androidx.compose.ui.Modifier
import sid.sdk.ui.utils.extensions.shimmerEffect

public val ShimmerBubbleContent: @Composable BubbleContainerScope.() -> Unit = {
    Spacer(
        Modifier.fillMaxSize().shimmerEffect(),
    )
}
