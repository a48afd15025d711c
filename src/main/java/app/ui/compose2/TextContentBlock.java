/*
 * Replays FilterPanelKt.InfoMessage with a stored modifier and text when invoked with a composer.
 * Before passing the stored flags on, it sets their bit 0 and runs them through
 * updateChangedFlags.
 */
package app.ui.compose2;

import kotlin.Unit;

import app.ui.lambdas.ComposeUtils;

import kotlin.jvm.functions.Function2;

public final class TextContentBlock implements Function2 {
   public final androidx.compose.ui.Modifier modifier;
   public final String text;
   public final int flags;

   public TextContentBlock(androidx.compose.ui.Modifier modifier, String text, int flags) {
      this.modifier = modifier;
      this.text = text;
      this.flags = flags;
   }

   @Override
   public Object invoke(Object composerObject, Object changedObject) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerObject;
      ((Integer)changedObject).intValue();
      int changed = this.flags | 1;
      int updatedFlags = ComposeUtils.updateChangedFlags(changed);
      // Unlike the other blocks here, InfoMessage takes the flags and composer first and the
      // modifier and text last.
      FilterPanelKt.InfoMessage(updatedFlags, composer, this.modifier, this.text);
      return Unit.INSTANCE;
   }
}
