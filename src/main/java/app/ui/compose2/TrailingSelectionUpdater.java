/*
 * Counterpart of SelectionUpdater: it clears startState and, when endState is false, converts
 * valueState's text to an Integer. It sends that Integer to onSelect as the second argument, with
 * null as the third.
 */
package app.ui.compose2;

import androidx.compose.ui.text.input.TextFieldValue;
import app.filter2.CatalogFilter;
import numbers.NumberUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function3;

public final class TrailingSelectionUpdater implements Function0 {
   public final Function3 onSelect;
   public final CatalogFilter.RangeFilter item;
   public final androidx.compose.runtime.MutableState startState;
   public final androidx.compose.runtime.MutableState endState;
   public final androidx.compose.runtime.MutableState valueState;

   public TrailingSelectionUpdater(Function3 onSelect,
         CatalogFilter.RangeFilter item,
         androidx.compose.runtime.MutableState startState,
         androidx.compose.runtime.MutableState endState,
         androidx.compose.runtime.MutableState valueState) {
      this.onSelect = onSelect;
      this.item = item;
      this.startState = startState;
      this.endState = endState;
      this.valueState = valueState;
   }

   @Override
   public Object invoke() {
      TextFieldValue startValue = compose.TextBridge.textFieldValue(null, 0L, 7);
      this.startState.setValue(startValue);
      // A true endState skips the report after the clearing, and a null value there throws on
      // unboxing.
      if(!(Boolean)this.endState.getValue()) {
         Integer value = NumberUtils.toIntValue(((TextFieldValue)this.valueState.getValue()).getText());
         // The argument order item, value, null is what sets this apart from SelectionUpdater,
         // which sends item, null, value.
         this.onSelect.invoke(this.item, value, null);
      }

      return Unit.INSTANCE;
   }
}
