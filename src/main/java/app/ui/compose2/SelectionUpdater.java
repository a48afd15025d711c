/*
 * Callback that clears the start text field. Unless endState is true, it then converts the text of
 * valueState to an Integer and sends it to onSelect as the third argument, with null as the
 * second.
 */
package app.ui.compose2;

import androidx.compose.ui.text.input.TextFieldValue;
import app.filter2.CatalogFilter;
import numbers.NumberUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function3;

public final class SelectionUpdater implements Function0 {
   public final Function3 onSelect;
   public final CatalogFilter.RangeFilter item;
   public final androidx.compose.runtime.MutableState startState;
   public final androidx.compose.runtime.MutableState endState;
   public final androidx.compose.runtime.MutableState valueState;

   public SelectionUpdater(Function3 onSelect,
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
      // endState holds a Boolean here, not text. When it is true only the clearing happens, and a
      // null value throws on unboxing.
      if(!(Boolean)this.endState.getValue()) {
         // The Integer from NumberUtils.toIntValue is passed on unchanged, so whatever it returns
         // for empty or non-numeric text, null included, reaches onSelect.
         Integer value = NumberUtils.toIntValue(((TextFieldValue)this.valueState.getValue()).getText());
         this.onSelect.invoke(this.item, null, value);
      }

      return Unit.INSTANCE;
   }
}
