/*
 * Draws a shimmer box and a placeholder separated by vertical spacing, then one full-width row of
 * four ContentRendererTwo items whose horizontal spacing depends on whether the window is compact.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.lambdas.BottomSheetScope

/**
 * Arity:3 - Content of the user info container: shimmer placeholders followed by a row of four items
 */
object UserInfoContainerContent2 : @Composable (BottomSheetScope, Composer, Int) -> Unit {
    @Composable
    override fun invoke(
        p1: BottomSheetScope,
        p2: Composer,
        p3: Int
    ) {
        ShimmerBox()
        Spacer(modifier = Modifier.height(Dimens.smallSpacing))
        ShimmerPlaceholder()
        Spacer(modifier = Modifier.height(Dimens.mediumSpacing))
        // Only the Composer is used here; the scope p1 and the Int p3 are ignored.
        val isCompact =
            (WindowSizeChecks.isCompact(p2))
        val arrangement = if (isCompact) {
            Arrangement.SpaceEvenly
        } else {
            Arrangement.Center
        }
        Row(
            modifier = Modifier.fillMaxWidth(1f),
            horizontalArrangement = arrangement,
            verticalAlignment = Alignment.Top
        ) {
            // The range 0..3 is inclusive, so four items are drawn.
            for (index:Int in 0..3) {
                ContentRendererTwo()
                // Manual gaps are added only with Center, which packs items together, while
                // SpaceEvenly spreads them itself; the check skips index 3, so four items get
                // three spacers.
                if (arrangement == Arrangement.Center && 4 != index + 1) {
                    Spacer(modifier = Modifier.width(Dimens.itemSpacing))
                }
            }
        }
    }
}
