/*
 * Repeats a CheckoutFooter.totalLabel call with the stored modifier, count and total whenever it
 * is invoked with a Composer; the second argument is ignored.
 */
package app.basket.composables;

import app.ui.lambdas.ComposeUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ContentWrapperB implements Function2 {
   public final Modifier modifier;
   public final int count;
   public final int total;
   public final int flags;

   public ContentWrapperB(Modifier modifier, int count, int total, int flags) {
      this.modifier = modifier;
      this.count = count;
      this.total = total;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Composer composer = (Composer)o;
      ((Number)o1).intValue();
      // flags gets bit 1 set before updateChangedFlags, so a stored 4 becomes 5.
      int changed = ComposeUtils.updateChangedFlags(this.flags | 1);
      CheckoutFooter.totalLabel(this.modifier, this.count, this.total, composer, changed);
      return Unit.INSTANCE;
   }
}
