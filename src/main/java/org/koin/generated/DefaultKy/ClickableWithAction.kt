/*
 * Makes a modifier clickable without indication, reusing a remembered interaction source and
 * running a no-argument action on each click.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import helpers.InteractionSources

internal class ClickableWithAction(
    private val onClick: Function0<Unit>,
) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        changedFlags: Int,
    ): Modifier {
        // Receives the same group key, 134775515, as the group closed before returning, and it
        // runs before the composer slot is read.
        ComposableIntHelper.coerceIntWithComposer(changedFlags, modifier, "\$this\$composed", composer, 134775515)
        // The interaction source is created once and kept in the composition
        val remembered = composer.rememberedValue()
        // An empty slot gets its source from InteractionSources.rememberNew with the composer;
        // otherwise the stored value is cast back to MutableInteractionSource.
        val interactionSource = (if (remembered == Composer.Empty) InteractionSources.rememberNew(composer) else remembered) as MutableInteractionSource
        val clickableModifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = ActionRunner(onClick),
        )
        // Closes the group before the modifier is returned, so the composer's group nesting stays
        // balanced.
        composer.endReplaceableGroup()
        return clickableModifier
    }
}
