package org.koin.generated.DefaultKy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import helpers.InteractionSources
import androidx.compose.ui.Modifier

internal class ComposedModifierLambda(private val content: ((ListSectionState, Click) -> Unit)?,
  private val style: ListSectionState,
  private val dimensions: Click):(Modifier,Composer,Int)->Modifier{

  /**
   * Wraps modifier through clickable with an OptionalInvoker built from content, style and
   * dimensions.
   */
  override fun invoke(modifier: Modifier, composer: Composer, changed: Int):Modifier {
    ComposableIntHelper.coerceIntWithComposer(changed, modifier, "\$this\$composed", composer, 134775515)
    // Reuses the remembered interaction source or creates one on first composition
    val remembered = composer.rememberedValue()
    // InteractionSources.rememberNew runs only when nothing was remembered; the result must be a MutableInteractionSource or the cast
    // throws.
    val clickableModifier = modifier.clickable(
      (if (remembered == Composer.Empty) InteractionSources.rememberNew(composer) else remembered) as MutableInteractionSource, null,
      onClick = OptionalInvoker(content, style, dimensions))
    // Called last, after the modifier is built, matching the start call above.
    composer.endReplaceableGroup()
    return clickableModifier
  }

}
