/*
 * Acts as a composed-modifier factory. It opens a group through ComposedModifierGroup.start, then
 * derives a new modifier from the incoming one and a ComposedClickLambda that captures content,
 * style and dimensions. It calls composer.K() and returns that modifier.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class ComposedModifierLambda(private val content: @Composable ()->Unit,
  private val style: ListSectionState,
  private val dimensions: Click):(Modifier,Composer,Int)->Modifier{

  override fun invoke(modifier: Modifier, composer: Composer, changed: Int):Modifier {
    ComposedModifierGroup.start(changed, modifier, "\$this\$composed", composer, 134775515)
    // Reuses the remembered interaction source or creates one on first composition
    val remembered = composer.rememberedValue()
    // Whichever branch supplies the value, it is cast to A.j_2, so a remembered value of another
    // type throws ClassCastException.
    val clickableModifier = androidx.compose.foundation.c_2.b(modifier,
      (if (remembered == Composer.Empty) H3.d_2.g(composer) else remembered) as A.j_2, null, false, null,
      ComposedClickLambda(content, style, dimensions), 28)
    composer.K()
    return clickableModifier
  }

}
