/*
 * Chooses among three composables by kind, using value and content as that composable's argument
 * and callback. Kind 0 draws FilterChipKtKt.FilterChip for a bool filter, kind 1 draws
 * ItemListSectionKt.renderItems for a list, and any other kind draws CityComponentsKt.CitySelector
 * for a city string. Each one gets the same modifier and updateChangedFlags(1).
 */
package app.ui.compose2;

import app.ui.details.ItemListSectionKt;
import app.ui.lambdas.ComposeUtils;
import app.filter2.CatalogFilter;
import app.delivery.ui.CityComponentsKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchedSectionBlock implements Function2 {
   public final int kind;
   public final Modifier modifier;
   public final Object value;
   /**
    * Typed as kotlin.Function so it can hold a Function0 (kind 0 and the default) or a Function1
    * (kind 1). A pairing that does not match kind throws ClassCastException in invoke.
    */
   public final kotlin.Function content;

   public SwitchedSectionBlock(Modifier modifier, Object value, kotlin.Function content, int changed, int kind) {
      this.kind = kind;
      this.modifier = modifier;
      this.value = value;
      this.content = content;
   }

   @Override
   public Object invoke(Object composerObject, Object changedObject) {
      Unit result;
      Composer composer;
      switch(this.kind) {
      case 0:
         CatalogFilter.BoolFilter filter = (CatalogFilter.BoolFilter)this.value;
         Function0 onClick = (Function0)this.content;
         composer = (Composer)composerObject;
         ((Integer)changedObject).intValue();
         byte changedBase = 1;
         int chipFlags = ComposeUtils.updateChangedFlags(changedBase);
         FilterChipKtKt.FilterChip(this.modifier, filter, onClick, composer, chipFlags);
         result = Unit.INSTANCE;
         break;
      case 1:
         List items = (List)this.value;
         Function1 onItemClick = (Function1)this.content;
         composer = (Composer)composerObject;
         ((Integer)changedObject).intValue();
         int listFlags = ComposeUtils.updateChangedFlags(1);
         ItemListSectionKt.renderItems(this.modifier, items, onItemClick, composer, listFlags);
         result = Unit.INSTANCE;
         break;
      // Kinds other than 0 and 1, such as 2 or -1, fall through to here and expect value to be a
      // String.
      default:
         String city = (String)this.value;
         Function0 onCityClick = (Function0)this.content;
         composer = (Composer)composerObject;
         ((Integer)changedObject).intValue();
         int cityFlags = ComposeUtils.updateChangedFlags(1);
         // CitySelector has a defaults word; no argument is left at its default.
         CityComponentsKt.CitySelector(this.modifier, city, onCityClick, composer, cityFlags, 0);
         result = Unit.INSTANCE;
      }

      return result;
   }
}
