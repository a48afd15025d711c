package org.koin.generated.DefaultKy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import helpers.InteractionSources

/**
 * Composed modifier that makes the element clickable with a remembered interaction source
 * and reports the click for the hot key and entry.
 */
class ComposedClickModifier(
    val onItemAnalytic: (ELKHotKey, Click) -> Unit,
    val hotKey: ELKHotKey,
    val entry: Click
) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        ComposableIntHelper.coerceIntWithComposer(changed, modifier, "\$this\$composed", composer, 134775515)
        // The remembered interaction source is reused. InteractionSources.rememberNew supplies one
        // only when the slot is empty.
        val remembered = composer.rememberedValue()
        val interactionSource =
            (if (remembered == Composer.Empty) InteractionSources.rememberNew(composer) else remembered) as MutableInteractionSource
        // A click runs HotKeyClickInvoker with onItemAnalytic, hotKey and entry. No indication is
        // drawn; enabled, onClickLabel and role keep their defaults.
        val clickable = modifier.clickable(
            interactionSource,
            null,
            onClick = HotKeyClickInvoker(onItemAnalytic, hotKey, entry)
        )
        composer.endReplaceableGroup()
        return clickable
    }
}
