/*
 * Re-invokes FilterPanelKt.ItemRow with a stored bool filter, label config and change callback
 * each time it is called with a composer. The flags it passes on come from updateChangedFlags(1),
 * a constant, and not from any stored value.
 */
package app.ui.compose2;

import app.filters.ShopsLabel;
import app.ui.lambdas.ComposeUtils;

import app.filter2.CatalogFilter;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChipConfigBlock implements Function2 {
   public final CatalogFilter.BoolFilter state;
   public final ShopsLabel config;
   public final Function1 onChange;

   public ChipConfigBlock(CatalogFilter.BoolFilter state, ShopsLabel config, Function1 onChange, int changed) {
      this.state = state;
      this.config = config;
      this.onChange = onChange;
   }

   @Override
   public Object invoke(Object composerObject, Object changedObject) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerObject;
      ((Integer)changedObject).intValue();
      // The first argument must be a Compose Composer, or the cast above throws
      // ClassCastException.
      int flags = ComposeUtils.updateChangedFlags(1);
      FilterPanelKt.ItemRow(this.state, this.config, this.onChange, composer, flags);
      return Unit.INSTANCE;
   }
}
