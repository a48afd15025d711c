package app.ui.compose2;

import app.filter2.CatalogFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import functions.ComposableFunction3;

/**
 * Reports the current range of item to onChange, unless draggedState or pressedState holds true.
 */
public final class GuardedRangeAction implements Function0 {
   public final ComposableFunction3 onChange;
   public final CatalogFilter.RangeFilter item;
   public final androidx.compose.runtime.n0_2 draggedState;
   public final androidx.compose.runtime.n0_2 pressedState;
   public final androidx.compose.runtime.k0_2 startFraction;
   public final androidx.compose.runtime.k0_2 endFraction;

   public GuardedRangeAction(ComposableFunction3 onChange, CatalogFilter.RangeFilter item, androidx.compose.runtime.n0_2 draggedState, androidx.compose.runtime.n0_2 pressedState, androidx.compose.runtime.k0_2 startFraction, androidx.compose.runtime.k0_2 endFraction) {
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
      // Either flag being true skips the callback. Both states must hold Boolean values, or the
      // cast throws.
      if ((Boolean)this.draggedState.getValue() || (Boolean)this.pressedState.getValue()) {
         result = Unit.INSTANCE;
      } else {
         // The fractions are read only when the action fires, then narrowed by an (int) cast
         // before boxing.
         Integer startInt = (int)this.startFraction.d();
         Integer endInt = (int)this.endFraction.d();
         this.onChange.invoke(this.item, startInt, endInt);
         result = Unit.INSTANCE;
      }

      return result;
   }
}
