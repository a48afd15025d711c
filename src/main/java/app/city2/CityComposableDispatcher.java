/*
 * Re-runs one of four composable calls with stored arguments when invoked with a Composer and an
 * Integer. The kind field picks the call: 0 shows CityScreenKt.ErrorContent, 1 calls c on a
 * ComposableLambdaImpl, 2 shows FilterBarKt.FilterSortBar, and any other value calls x.c_2.a. The
 * fields first, second and third hold that call's arguments in order, and each branch passes
 * changed through ComposeUtils.updateChangedFlags.
 */
package app.city2;

import compose.internal.ComposableLambdaImpl;

import app.ui.lambdas.ComposeUtils;

import app.products.ui.FilterBarKt;

import app.productlist2.ProductListSortsAndFiltersState;

import ui.productlist.SortAndFiltersActions;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CityComposableDispatcher implements Function2 {
   /**
    * Only 0, 1 and 2 have their own cases, so every other value, including the 3 set by the
    * four-argument constructor, reaches the default branch.
    */
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;
   /**
    * Cases 0 and 2 and the default OR in bit 1 before calling updateChangedFlags, while case 1 ORs
    * it into the result instead.
    */
   public final int changed;

   public CityComposableDispatcher(Object first, Object second, Object third, int changed, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.changed = changed;
   }

   /**
    * Fixing kind at 3 sends invoke to the default branch, which passes Modifier.Companion as the
    * modifier between onDismiss and onItemSelect.
    */
   public CityComposableDispatcher(x.l_2 state, Function0 onDismiss, Function1 onItemSelect, int changed) {
      this.kind = 3;
      this.first = state;
      this.second = onDismiss;
      this.third = onItemSelect;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object immediate) {
      switch (this.kind) {
         case 0:
            Composer recomposer = (Composer) composer;
            ((Integer) immediate).intValue();
            CityScreenKt.ErrorContent((Modifier) this.first, (CitySelectState2.CityRequestState.SearchContent) this.second, (Function1) this.third, recomposer, ComposeUtils.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
         case 1:
            ComposableLambdaImpl spec = (ComposableLambdaImpl) this.first;
            Composer recomposer1 = (Composer) composer;
            ((Integer) immediate).intValue();
            // Here first is the lambda itself, so second and third are the two arguments passed to
            // it.
            spec.c(this.second, this.third, recomposer1, ComposeUtils.updateChangedFlags(this.changed) | 1);
            return Unit.INSTANCE;
         case 2:
            Composer recomposer2 = (Composer) composer;
            ((Integer) immediate).intValue();
            FilterBarKt.FilterSortBar((Modifier) this.first, (ProductListSortsAndFiltersState) this.second, (SortAndFiltersActions) this.third, recomposer2, ComposeUtils.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
         default:
            Composer recomposer3 = (Composer) composer;
            ((Integer) immediate).intValue();
            x.c_2.a((x.l_2) this.first, (Function0) this.second, Modifier.Companion, (Function1) this.third, recomposer3, ComposeUtils.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
      }
   }
}
