/*
 * Callback that reports a range filter's current start and end to onChange, but only when neither
 * the dragged nor the pressed state is true. It reads two boolean MutableStates as guards and two
 * float states as the values, truncating each value to an int before calling onChange with the
 * item.
 */
package app.ui.compose2;

import app.filter2.CatalogFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function3;

public final class GuardedRangeAction implements Function0 {
   public final Function3 onChange;
   public final CatalogFilter.RangeFilter item;
   public final androidx.compose.runtime.MutableState draggedState;
   public final androidx.compose.runtime.MutableState pressedState;
   public final androidx.compose.runtime.MutableFloatState startFraction;
   public final androidx.compose.runtime.MutableFloatState endFraction;

   public GuardedRangeAction(Function3 onChange, CatalogFilter.RangeFilter item, androidx.compose.runtime.MutableState draggedState, androidx.compose.runtime.MutableState pressedState, androidx.compose.runtime.MutableFloatState startFraction, androidx.compose.runtime.MutableFloatState endFraction) {
      this.onChange = onChange;
      this.item = item;
      this.draggedState = draggedState;
      this.pressedState = pressedState;
      this.startFraction = startFraction;
      this.endFraction = endFraction;
   }

   @Override
   public Object invoke() {
      Unit result;
      // If either guard is true, the report is skipped and Unit is returned. Both states must hold
      // Booleans, because a null value throws on unboxing.
      if ((Boolean)this.draggedState.getValue() || (Boolean)this.pressedState.getValue()) {
         result = Unit.INSTANCE;
      } else {
         // The int cast truncates toward zero: 12.9 becomes 12 and -0.5 becomes 0.
         Integer startInt = (int)this.startFraction.getFloatValue();
         Integer endInt = (int)this.endFraction.getFloatValue();
         this.onChange.invoke(this.item, startInt, endInt);
         result = Unit.INSTANCE;
      }

      return result;
   }
}
