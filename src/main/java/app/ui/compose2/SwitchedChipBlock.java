/*
 * Serves two different composables from one Function2: each constructor fixes kind, and invoke
 * uses kind to decide how the shared Object fields content and label are cast. Kind 0 replays
 * FilterPanelKt.FilterSection with an availability filter and a String label. Kind 1 replays
 * CartItemViews.CartItemWithDefaults with a basket product and a second Function1 kept in label.
 * Both paths set bit 0 of flags before updateChangedFlags.
 */
package app.ui.compose2;

import app.basket2.BasketProductState;
import app.basket.composables.CartItemViews;
import app.filters.AvailabilityUiFilter;
import app.ui.lambdas.ComposeUtils;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SwitchedChipBlock implements Function2 {
   public final int kind;
   public final androidx.compose.ui.Modifier modifier;
   public final Function1 onClick;
   public final Function0 onLongClick;
   public final int flags;
   /**
    * These hold values whose types depend on kind: an AvailabilityUiFilter and a String for kind
    * 0, or a BasketProductState and a Function1 for kind 1.
    */
   public final Object content;
   public final Object label;

   public SwitchedChipBlock(androidx.compose.ui.Modifier modifier, AvailabilityUiFilter content, String label, Function1 onClick, Function0 onLongClick, int flags) {
      this.kind = 0;
      this.modifier = modifier;
      this.content = content;
      this.label = label;
      this.onClick = onClick;
      this.onLongClick = onLongClick;
      this.flags = flags;
   }

   public SwitchedChipBlock(androidx.compose.ui.Modifier modifier, BasketProductState content, Function1 onClick, Function1 label, Function0 onLongClick, int flags) {
      this.kind = 1;
      this.modifier = modifier;
      this.content = content;
      this.onClick = onClick;
      this.label = label;
      this.onLongClick = onLongClick;
      this.flags = flags;
   }

   @Override
   public Object invoke(Object composerObject, Object changedObject) {
      Unit result;
      androidx.compose.runtime.Composer composer;
      switch(this.kind) {
      case 0:
         AvailabilityUiFilter filter = (AvailabilityUiFilter)this.content;
         String filterLabel = (String)this.label;
         composer = (androidx.compose.runtime.Composer)composerObject;
         ((Integer)changedObject).intValue();
         int changed = this.flags | 1;
         int sectionFlags = ComposeUtils.updateChangedFlags(changed);
         FilterPanelKt.FilterSection(this.modifier, filter, filterLabel, this.onClick, this.onLongClick, composer, sectionFlags);
         result = Unit.INSTANCE;
         break;
      // Any kind other than 0 takes this path. Only the second constructor sets kind 1, and that
      // is the basket branch.
      default:
         BasketProductState product = (BasketProductState)this.content;
         Function1 onSecondClick = (Function1)this.label;
         composer = (androidx.compose.runtime.Composer)composerObject;
         ((Integer)changedObject).intValue();
         int itemFlags = ComposeUtils.updateChangedFlags(this.flags | 1);
         CartItemViews.CartItemWithDefaults(this.modifier, product, this.onClick, onSecondClick, this.onLongClick, composer, itemFlags);
         result = Unit.INSTANCE;
      }

      return result;
   }
}
