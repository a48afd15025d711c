package app.ui.compose2;

import a1.E_2;
import app.filter2.CatalogFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Clears both range ends, then reports item through onSelect.
 */
public final class ResetSelectionAction implements Function0 {
   public final Function1 onSelect;
   public final CatalogFilter.RangeFilter item;
   public final androidx.compose.runtime.n0_2 startState;
   public final androidx.compose.runtime.n0_2 endState;

   public ResetSelectionAction(Function1 onSelect, CatalogFilter.RangeFilter item, androidx.compose.runtime.n0_2 startState, androidx.compose.runtime.n0_2 endState) {
      this.onSelect = onSelect;
      this.item = item;
      this.startState = startState;
      this.endState = endState;
   }

   @Override
   public Object invoke() {
      // Each end gets its own E_2, built with identical arguments. Both states are set before
      // onSelect is called.
      E_2 startValue = new E_2(null, 0L, 7);
      this.startState.setValue(startValue);
      E_2 endValue = new E_2(null, 0L, 7);
      this.endState.setValue(endValue);
      this.onSelect.invoke(this.item);
      return Unit.INSTANCE;
   }
}
