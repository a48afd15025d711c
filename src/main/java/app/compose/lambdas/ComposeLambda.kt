/*
 * Shared Compose lambdas: optional centered secondary text for animated content, a four-argument
 * callback that does nothing, and a list item drawing PlaceholderDetails.
 */
package app.compose.lambdas

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.loyalty.PlaceholderDetails
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppTypography
import kotlin.Unit

object ComposeLambda {
    /**
     * A null string draws nothing, leaving the animated slot empty; otherwise the text is centered
     * in the app's secondary color.
     */
    val centeredSecondaryText: @Composable AnimatedContentScope.(String?) -> Unit = { p1 ->
        p1?.let { text ->
            Text(
                text = text,
                color = LocalAppColors.current.textSecondary,
                style = LocalAppTypography.current.textStyleN,
                textAlign = TextAlign.Center
            )
        }
    }

    val noOpCallback: (String, String, String, Boolean) -> Unit = { _, _, _, _ -> }

    /**
     * The Int item index is ignored, so every item shows the same placeholder with the empty
     * Modifier.
     */
    val placeholderItem: @Composable LazyItemScope.(Int) -> Unit = {
        PlaceholderDetails(Modifier)
    }
}
