package app.ui.compose2;

import a1.E_2;
import app.filter2.CatalogFilter;
import numbers.NumberUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import functions.ComposableFunction3;

/**
 * Same steps as SelectionUpdater, except the value takes the first bound slot and the second slot
 * is null.
 */
public final class TrailingSelectionUpdater implements Function0 {
   public final ComposableFunction3 onSelect;
   public final CatalogFilter.RangeFilter item;
   public final androidx.compose.runtime.n0_2 startState;
   public final androidx.compose.runtime.n0_2 endState;
   public final androidx.compose.runtime.n0_2 valueState;

   public TrailingSelectionUpdater(ComposableFunction3 onSelect,
         CatalogFilter.RangeFilter item,
         androidx.compose.runtime.n0_2 startState,
         androidx.compose.runtime.n0_2 endState,
         androidx.compose.runtime.n0_2 valueState) {
      this.onSelect = onSelect;
      this.item = item;
      this.startState = startState;
      this.endState = endState;
      this.valueState = valueState;
   }

   @Override
   public Object invoke() {
      E_2 startValue = new E_2(null, 0L, 7);
      this.startState.setValue(startValue);
      // The reset of startState always happens. onSelect runs only when endState holds false.
      if(!(Boolean)this.endState.getValue()) {
         // valueState is read at call time, so the value reported is the one current when the
         // action fires.
         Integer value = NumberUtils.toIntValue(((E_2)this.valueState.getValue()).a.b);
         this.onSelect.invoke(this.item, value, null);
      }

      return Unit.INSTANCE;
   }
}
