/*
 * Builds a Modifier that makes an element clickable with no visual press feedback; each click runs
 * an InvokeAction built from the stored content callback, block and click action.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class ComposedModifierLambda3(
    private val content: (ELKPhoneBlock, Click) -> Unit,
    private val params: ELKPhoneBlock,
    private val clickAction: Click,
) {@Composable
    fun invoke(modifier:Modifier):Modifier {
        // Remembered so the same interaction source is kept across recompositions of the calling
        // composable.
        val interactionSource = androidx.compose.runtime.remember { MutableInteractionSource() }
        val interaction = InvokeAction(content, params, clickAction)
        // Passing null as the indication suppresses the ripple or highlight, so only the click
        // handler remains.
        return modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = interaction,
        )
    }
}
