/*
 * Makes a Modifier clickable inside composition, with no indication drawn; the click handler is an
 * InfoCardClickInvoker built from the stored callback, card and click.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class ClickableModifierFactory(
    val callback: ((ELKInfoCard, Click) -> Unit)?,
    val config: ELKInfoCard,
    val click: Click
) : @Composable (Modifier) -> Modifier {
    @Composable
    override fun invoke(modifier: Modifier): Modifier {
        // Remembered so that recompositions of this call reuse one interaction source.
        val interactionSource = remember { MutableInteractionSource() }
        return modifier.clickable(
            interactionSource,
            null,
            onClick = InfoCardClickInvoker(callback, config, click)
        )
    }
}
