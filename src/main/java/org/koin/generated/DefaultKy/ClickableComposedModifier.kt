/*
 * Builds a Compose modifier that makes its receiver clickable with no visual indication. It keeps
 * one interaction source per composition slot and forwards clicks to the stored two-argument
 * callback with its stored arguments.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class ClickableComposedModifier(
    private val onClick: Function2<OrderData, Click, Unit>,
    private val indicationState: OrderData,
    private val interactionSource: Click,
) : Function3<Modifier, Composer, Int, Modifier> {

    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        changedFlags: Int,
    ): Modifier {
        // Starts a replaceable group keyed 134775515 that must be closed by the
        // endReplaceableGroup call below; otherwise the composer's group structure is left
        // unbalanced.
        composer.startReplaceableGroup(134775515)
        // The interaction source is created once and kept in the composition
        val remembered = composer.rememberedValue()
        // On the first composition the slot holds Composer.Empty, so a new source is created and
        // stored; later recompositions cast the stored value back.
        val interactionSource = (if (remembered == Composer.Empty) MutableInteractionSource().also { composer.updateRememberedValue(it) } else remembered) as MutableInteractionSource
        val clickableModifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = CallbackInvoker(onClick, indicationState, this.interactionSource),
        )
        composer.endReplaceableGroup()
        return clickableModifier
    }
}
