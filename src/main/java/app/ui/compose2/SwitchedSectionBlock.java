/*
 * Renders one of three sections chosen by kind, from a shared modifier, an Object value and a
 * CatalogListener-typed content. Kind 0 draws FilterChipKt.FilterChip for a boolean filter, and
 * kind 1 draws ItemListSection.renderItems for a list. Any other kind draws
 * CityComponents.CitySelector for a city string. Each branch casts value and content to what its
 * callee takes and derives its flags from the constant 1.
 */
package app.ui.compose2;

import app.ui.details.ItemListSection;
import app.ui.lambdas.ComposeUtils;
import app.filter2.CatalogFilter;
import app.delivery.ui.CityComponents;

import callbacks.CatalogListener;

import functions.ComposableFunction2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SwitchedSectionBlock implements ComposableFunction2 {
   public final int kind;
   public final androidx.compose.ui.e_2 modifier;
   public final Object value;
   /**
    * Declared as CatalogListener but cast to Function0 or Function1 in invoke, so the stored
    * object must also implement the function type its kind expects.
    */
   public final CatalogListener content;

   public SwitchedSectionBlock(androidx.compose.ui.e_2 modifier, Object value, CatalogListener content, int changed, int kind) {
      this.kind = kind;
      this.modifier = modifier;
      this.value = value;
      this.content = content;
   }

   @Override
   public Object invoke(Object composerObject, Object changedObject) {
      Unit result;
      androidx.compose.runtime.i_2 composer;
      switch(this.kind) {
      case 0:
         CatalogFilter.BoolFilter filter = (CatalogFilter.BoolFilter)this.value;
         // The cast succeeds only if content implements Function0; otherwise it throws
         // ClassCastException.
         Function0 onClick = (Function0)this.content;
         composer = (androidx.compose.runtime.i_2)composerObject;
         ((Integer)changedObject).intValue();
         byte changedBase = 1;
         int chipFlags = ComposeUtils.updateChangedFlags(changedBase);
         FilterChipKt.FilterChip(this.modifier, filter, onClick, composer, chipFlags);
         result = Unit.INSTANCE;
         break;
      case 1:
         // Kind 1 expects value to be a List and content a Function1 that receives the clicked
         // item.
         List items = (List)this.value;
         Function1 onItemClick = (Function1)this.content;
         composer = (androidx.compose.runtime.i_2)composerObject;
         ((Integer)changedObject).intValue();
         int listFlags = ComposeUtils.updateChangedFlags(1);
         ItemListSection.renderItems(this.modifier, items, onItemClick, composer, listFlags);
         result = Unit.INSTANCE;
         break;
      default:
         String city = (String)this.value;
         Function0 onCityClick = (Function0)this.content;
         composer = (androidx.compose.runtime.i_2)composerObject;
         ((Integer)changedObject).intValue();
         int cityFlags = ComposeUtils.updateChangedFlags(1);
         // CitySelector takes the flags and composer first, then the modifier, city and callback,
         // unlike the other two calls.
         CityComponents.CitySelector(cityFlags, composer, this.modifier, city, onCityClick);
         result = Unit.INSTANCE;
      }

      return result;
   }
}
