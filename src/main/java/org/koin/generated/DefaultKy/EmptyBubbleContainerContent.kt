/*
 * A composable object that takes a ColumnScope and emits no UI at all.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

object EmptyBubbleContainerContent {

    @Composable
    operator fun invoke(bubbleContainer: ColumnScope) {
        // Empty BubbleContainer content.
    }
}
