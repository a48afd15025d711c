/*
 * Supplies a composable content slot that draws nothing, whatever bubble container it receives.
 */
package org.koin.generated.DefaultKy

import C.x_2
import androidx.compose.runtime.Composable

object BubbleContainerContent4 {

    @Composable
    operator fun invoke(bubbleContainer: x_2) {
        // Empty BubbleContainer content.
    }
}
