/*
 * Builds a Modifier that reports one fixed Click value to an optional callback on tap, showing no
 * ripple or other indication.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/** Makes [base] clickable without an indication, passing [mutable] to [callback] on click. */
class ClickableModifierFactory2(
    private val callback: ((Click) -> Unit)?,
    private val mutable: Click,
) {
    @Composable
    operator fun invoke(base: Modifier): Modifier {
        // Remembered, so the same interaction source survives recompositions.
        val interactionSource = remember { MutableInteractionSource() }
        // A null callback still makes base clickable, but ClickAction then does nothing on tap.
        return base.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = ClickAction(callback, mutable),
        )
    }
}
