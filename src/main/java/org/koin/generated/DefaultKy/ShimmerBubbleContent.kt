/*
 * Bubble container content lambda that calls j0_2.d with the current composer and with g_2.c after
 * shimmerEffect is applied to it.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.g_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import bubble.BubbleContainerScope
import com.google.android.gms.internal.measurement.j0_2
import sid.sdk.ui.utils.extensions.shimmerEffect

public val ShimmerBubbleContent: @Composable BubbleContainerScope.() -> Unit = {
    j0_2.d(
        currentComposer,
        g_2.c.shimmerEffect(),
    )
}
