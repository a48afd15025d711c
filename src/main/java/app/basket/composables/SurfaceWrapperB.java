/*
 * Repeats a CheckoutLabels.annotatedCountLabel call with the stored modifier and count each time
 * it is invoked with a Composer, which is passed second, before count.
 */
package app.basket.composables;

import app.ui.lambdas.ComposeUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class SurfaceWrapperB implements Function2 {
   public final Modifier modifier;
   public final int count;
   public final int flags;

   public SurfaceWrapperB(Modifier modifier, int count, int flags) {
      this.modifier = modifier;
      this.count = count;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Composer composer = (Composer)o;
      ((Number)o1).intValue();
      // flags gets bit 1 set before updateChangedFlags, so 4 becomes 5.
      int changed = ComposeUtils.updateChangedFlags(this.flags | 1);
      CheckoutLabels.annotatedCountLabel(this.modifier, composer, this.count, changed);
      return Unit.INSTANCE;
   }
}
