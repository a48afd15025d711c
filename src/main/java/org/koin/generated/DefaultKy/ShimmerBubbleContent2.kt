/*
 * Composable bottom-sheet content that fills the available space with a shimmering spacer, unless
 * the flags and composer allow the body to be skipped.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.ColumnScope as BottomSheetScope
import sid.sdk.ui.utils.extensions.shimmerEffect

internal object ShimmerBubbleContent2 : (BottomSheetScope, Composer, Int) -> Unit {
    override fun invoke(bubbleContainer: BottomSheetScope, composer: Composer, flags: Int) {
        // Пропуск рекомпозиции, если входные данные не менялись
        if ((flags and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Reached when the mask check fails or the composer is not skipping; the scope
            // parameter is never used.
            PanelRestartCalls.Spacer(
                Modifier.fillMaxSize().shimmerEffect(),
                composer,
                0
            )
        }
    }
}
