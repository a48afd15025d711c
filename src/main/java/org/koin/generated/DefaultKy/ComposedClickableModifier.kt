/*
 * Builds a clickable modifier inside a composed block. It reuses one remembered interaction source
 * and hands each click to a ClickCallbackInvoker, which receives both the content callback and the
 * chip data.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.interaction.MutableInteractionSource
import helpers.InteractionSources

class ComposedClickableModifier(
  private val content: ((ChipMediumData, Click?) -> Unit)?,
  private val onClick: ChipMediumData,
) : Function3<Modifier, Composer, Int, Modifier> {
  override fun invoke(
    modifier: Modifier,
    composer: Composer,
    composableFunctionArgument: Int,
  ): Modifier {
    ComposableIntHelper.coerceIntWithComposer(composableFunctionArgument, modifier, "\$this\$composed", composer, 134775515)
    // The interaction source is created once and then kept in the composition slot.
    val remembered = composer.rememberedValue()
    val interactionSource: MutableInteractionSource =
      (if (remembered == Composer.Empty) InteractionSources.rememberNew(composer) else remembered) as MutableInteractionSource
    // With indication set to null, this modifier draws no press feedback. The content callback may
    // be null and is passed through as it is.
    val clickableModifier = modifier.clickable(interactionSource, null, onClick = ClickCallbackInvoker(content,onClick))
    // Closes the replaceable group before returning so the composer's group nesting stays
    // balanced.
    composer.endReplaceableGroup()
    return clickableModifier
  }
}
