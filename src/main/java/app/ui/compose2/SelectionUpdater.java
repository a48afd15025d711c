package app.ui.compose2;

import a1.E_2;
import app.filter2.CatalogFilter;
import numbers.NumberUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import functions.ComposableFunction3;

/**
 * Resets startState. Then, unless endState holds true, it passes item, null and the current value
 * to onSelect.
 */
public final class SelectionUpdater implements Function0 {
   public final ComposableFunction3 onSelect;
   public final CatalogFilter.RangeFilter item;
   public final androidx.compose.runtime.n0_2 startState;
   public final androidx.compose.runtime.n0_2 endState;
   public final androidx.compose.runtime.n0_2 valueState;

   public SelectionUpdater(ComposableFunction3 onSelect,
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
      // endState must hold a Boolean. When it is true only the reset happens and onSelect is not
      // called.
      if(!(Boolean)this.endState.getValue()) {
         // valueState is read at call time.
         Integer value = NumberUtils.toIntValue(((E_2)this.valueState.getValue()).a.b);
         this.onSelect.invoke(this.item, null, value);
      }

      return Unit.INSTANCE;
   }
}
