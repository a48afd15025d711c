/*
 * Clears both text fields of a range filter, then reports the item to onSelect. Each field's
 * MutableState receives a value from compose.TextBridge.textFieldValue(null, 0L, 7).
 */
package app.ui.compose2;

import androidx.compose.ui.text.input.TextFieldValue;
import app.filter2.CatalogFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResetSelectionAction implements Function0 {
   public final Function1 onSelect;
   public final CatalogFilter.RangeFilter item;
   public final androidx.compose.runtime.MutableState startState;
   public final androidx.compose.runtime.MutableState endState;

   public ResetSelectionAction(Function1 onSelect, CatalogFilter.RangeFilter item, androidx.compose.runtime.MutableState startState, androidx.compose.runtime.MutableState endState) {
      this.onSelect = onSelect;
      this.item = item;
      this.startState = startState;
      this.endState = endState;
   }

   @Override
   public Object invoke() {
      // Each end gets its own TextFieldValue, built with identical arguments. Both states are set before
      // onSelect is called.
      TextFieldValue startValue = compose.TextBridge.textFieldValue(null, 0L, 7);
      this.startState.setValue(startValue);
      TextFieldValue endValue = compose.TextBridge.textFieldValue(null, 0L, 7);
      this.endState.setValue(endValue);
      // onSelect receives only the item, not the new text values.
      this.onSelect.invoke(this.item);
      return Unit.INSTANCE;
   }
}
