/*
 * Holds the arguments of one ActionButtonsKt.LabeledButton call and repeats that call whenever it
 * is invoked with a Composer. Text, sizes, color, enabled and onClick are passed in stored order,
 * and the int argument is read but unused.
 */
package app.basket.composables;

import app.ui.lambdas.ComposeUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import functions.ComposeFunction2;

public final class StyledTextWrapper implements ComposeFunction2 {
   public final Modifier modifier;
   public final String text;
   /**
    * size, spacing, color and lineHeight are kept as raw long values and passed on unchanged.
    */
   public final long size;
   public final int weight;
   public final long spacing;
   public final String subtitle;
   public final long color;
   public final boolean enabled;
   public final long lineHeight;
   public final Function0 onClick;
   public final int flags;

   public StyledTextWrapper(Modifier modifier, String text, long size, int weight, long spacing, String subtitle, long color, boolean enabled, long lineHeight, Function0 onClick, int flags) {
      this.modifier = modifier;
      this.text = text;
      this.size = size;
      this.weight = weight;
      this.spacing = spacing;
      this.subtitle = subtitle;
      this.color = color;
      this.enabled = enabled;
      this.lineHeight = lineHeight;
      this.onClick = onClick;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Composer composer = (Composer)o;
      ((Number)o1).intValue();
      // Only flags feeds the changed value, after bit 1 is set: flags 8 gives 9 before
      // updateChangedFlags.
      int changed = ComposeUtils.updateChangedFlags(this.flags | 1);
      ActionButtonsKt.LabeledButton(this.modifier, this.text, this.size, this.weight, this.spacing, this.subtitle, this.color, this.enabled, this.lineHeight, this.onClick, composer, changed);
      return Unit.INSTANCE;
   }
}
