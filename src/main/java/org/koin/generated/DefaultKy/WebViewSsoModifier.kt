/*
 * Adds an indication-free click handler to the given modifier inside a replace group. The
 * interaction source is kept in the composer's remembered slot, and each click runs the bound
 * callback through WebViewCallbackAction.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.interaction.MutableInteractionSource

class WebViewSsoModifier(
    val callback: ((ELKUserInfoMini, Click) -> Unit)?,
    val firstArg: ELKUserInfoMini,
    val secondArg: Click
) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        composer.startReplaceGroup(134775515)
        // Interaction source is remembered in the composition and created on first use
        val remembered = composer.rememberedValue()
        // Composer.Empty marks an unset slot, so the first pass stores a new source and later
        // passes cast and reuse the stored one.
        val clickableModifier = modifier.clickable(
            interactionSource = (if (remembered == Composer.Empty) MutableInteractionSource().also { composer.updateRememberedValue(it) } else remembered) as MutableInteractionSource,
            indication = null,
            onClick = WebViewCallbackAction(callback, firstArg, secondArg)
        )
        // The group is closed before returning so that start and end calls stay paired.
        composer.endReplaceGroup()
        return clickableModifier
    }
}
