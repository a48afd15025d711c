/*
 * Captures the ten arguments of a CheckoutFooter.layoutFooter call and repeats that call each time
 * invoke gets a Composer; the second argument is read but unused, and the result is always Unit.
 */
package app.basket.composables;

import app.ui.lambdas.ComposeUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

public final class ContentWrapperA implements Function2 {
   public final Modifier modifier;
   public final int count;
   public final int total;
   public final int index;
   public final boolean enabled;
   public final boolean selected;
   public final boolean visible;
   public final boolean loading;
   public final boolean checked;
   public final Function0 onClick;

   public ContentWrapperA(Modifier modifier, int count, int total, int index, boolean enabled, boolean selected, boolean visible, boolean loading, boolean checked, Function0 onClick, int changedBits) {
      this.modifier = modifier;
      this.count = count;
      this.total = total;
      this.index = index;
      this.enabled = enabled;
      this.selected = selected;
      this.visible = visible;
      this.loading = loading;
      this.checked = checked;
      this.onClick = onClick;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Composer composer = (Composer)o;
      ((Number)o1).intValue();
      // The changed value comes from the constant 1572865 rather than from a stored field, so
      // every invocation passes layoutFooter the same changed value.
      int changed = ComposeUtils.updateChangedFlags(1572865);
      CheckoutFooter.layoutFooter(this.modifier, this.count, this.total, this.index, this.enabled, this.selected, this.visible, this.loading, this.checked, this.onClick, composer, changed);
      return Unit.INSTANCE;
   }
}
