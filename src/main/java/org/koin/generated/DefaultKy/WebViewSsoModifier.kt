/*
 * Builds a clickable modifier inside a composed group. It takes the interaction source remembered
 * in the composition, or creates one when nothing is stored yet. It attaches that source with no
 * indication, and a click runs the bound callback with its two stored arguments.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.interaction.InteractionSource
import state.InteractionSources

class WebViewSsoModifier(
    val callback: ((UserInfoMini, Click) -> Unit)?,
    val firstArg: UserInfoMini,
    val secondArg: Click
) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        startComposedGroup(changed, modifier, "\$this\$composed", composer, 134775515)
        // Interaction source is remembered in the composition and created on first use
        val remembered = composer.rememberedValue()
        val clickableModifier = modifier.clickable(
            interactionSource = (if (remembered == Composer.Empty) InteractionSources.create(composer) else remembered) as InteractionSource,
            indication = null,
            onClick = WebViewCallbackAction(callback, firstArg, secondArg)
        )
        // Closes the group opened by startComposedGroup above, before the modifier is returned.
        composer.endReplaceGroup()
        return clickableModifier
    }
}
