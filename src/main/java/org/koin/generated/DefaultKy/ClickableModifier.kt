/*
 * Builds a clickable Modifier that shows no press indication and forwards each click to onClick
 * with the stored interaction and config. The interaction source is remembered in the composer, so
 * the same instance is reused on every recomposition at one call site.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Кликабельный модификатор без визуальной индикации нажатия.
 */
class ClickableModifier(
    val onClick: (ChipState, WebViewConfig) -> Unit,
    val interaction: ChipState,
    val config: WebViewConfig
) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(base: Modifier, composer: Composer, ctrl: Int): Modifier {
        composer.startReplaceableGroup(134775515)
        val remembered = composer.rememberedValue()
        // Composer.Empty marks the first composition at this slot: a new source is created and
        // stored then, and later passes cast and reuse the stored one.
        val source = if (remembered === Composer.Empty) {
            MutableInteractionSource().also { composer.updateRememberedValue(it) }
        } else {
            remembered as MutableInteractionSource
        }
        // Passing indication = null removes the ripple or other press feedback while keeping click
        // handling.
        val result = base.clickable(interactionSource = source, indication = null) {
            onClick(interaction, config)
        }
        composer.endReplaceableGroup()
        return result
    }
}
