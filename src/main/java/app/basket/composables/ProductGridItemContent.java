/*
 * Draws one entry of a lazy list of basket items. It is invoked with the item scope, the index,
 * the composer and the changed flags, then reads the item at that index from items. It draws the
 * item with CartItemWithDefaults inside a padded, background-coloured, clickable box whose click
 * handler is a ProductGridClick. The position is compared with the last index of
 * selection.unavailableItems: that position gets ConditionalPaddingEndBottomAlt, and every earlier
 * one is followed by a divider.
 */
package app.basket.composables;

import app.actions2.LazyItemScope;
import app.basket2.BasketActions;
import app.basket2.BasketProductState;
import app.basket4.CartState;
import app.imagedecoder.CategoryHelper;
import app.ui.extensions.ModifierExtensionsKt2;
import app.ui.sizing.AppColors;
import app.ui.sizing.DefaultCache;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import graphics.BorderStrokeDefaults;

import functions.Function42;

public final class ProductGridItemContent implements Function42 {
   /**
    * items is indexed directly by the list index, so every requested index must be below its size
    * or List.get throws.
    */
   public final List items;
   public final CartState.Content selection;
   public final BasketActions actions;

   public ProductGridItemContent(List items, CartState.Content selection, BasketActions actions) {
      this.items = items;
      this.selection = selection;
      this.actions = actions;
   }

   @Override
   public final Object invoke(Object o, Object o1, Object o2, Object o3) {
      LazyItemScope scope = (LazyItemScope)o;
      int index = ((Number)o1).intValue();
      Composer composer = (Composer)o2;
      int changed = ((Number)o3).intValue();
      int dirty;
      // When changed has no bit in mask 6, dirty gets 4 or 2 depending on composer.L(scope); for
      // example, changed 0 and a false result give dirty 2.
      if ((changed & 6) == 0) {
         dirty = (composer.L(scope) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      // The same is done for index in mask 48 with 32 or 16; continuing the example, a false
      // composer.d(index) turns dirty 2 into 18.
      if ((changed & 48) == 0) {
         dirty |= composer.d(index) ? 32 : 16;
      }

      // Mask 147 covers bits 1, 2, 16 and 128; with dirty 18 the masked value is 18, not 146, so
      // the second argument is true.
      if (composer.p(dirty & 1, (dirty & 147) != 146)) {
         BasketProductState item = (BasketProductState)this.items.get(index);
         composer.M(-589253172);
         float horizontalPadding = 20;
         Modifier.Companion modifierCompanion = Modifier.Companion;
         Modifier padded = compose.LayoutBridge.padding(modifierCompanion, horizontalPadding, 0.0F, 2);
         CartState.Content selection = this.selection;
         boolean isLast;
         // The item comes from items but its position is measured against
         // selection.unavailableItems; if lastIndex reports 2, only index 2 takes the
         // ConditionalPaddingEndBottomAlt branch.
         if (index == CategoryHelper.lastIndex(selection.unavailableItems)) {
            isLast = true;
         } else {
            isLast = false;
         }

         Modifier decorated = ModifierExtensionsKt2.thenIf(padded, isLast, ConditionalPaddingEndBottomAlt.INSTANCE);
         ProvidableCompositionLocal colorsLocal = DefaultCache.cache;
         long background = ((AppColors)composer.k(colorsLocal)).backgroundColor();
         BorderStrokeDefaults.DefaultShape shape = BorderStrokeDefaults.shape;
         Modifier withBackground = compose.ModifierBridge.background(decorated, background, shape);
         BasketActions actions = this.actions;
         boolean invalid = composer.L(actions) | composer.z(item);
         // Reuse the remembered click handler unless the inputs changed
         Object onClick = composer.x();
         if (invalid || onClick == Composer.Companion.getEmpty()) {
            onClick = new ProductGridClick(actions, item);
            composer.q(onClick);
         }

         Modifier clickable = compose.LayoutBridge.clickable(15, withBackground, null, (Function0)onClick);
         float contentPadding = 16;
         // Unlike ProductListRowContent, no plus, minus or selection callbacks are passed here;
         // the bottom content padding is 12, against 16 on the other three sides.
         CartItemViews.CartItemWithDefaults(compose.ModifierBridge.padding(clickable, contentPadding, contentPadding, contentPadding, 12), item, actions.onDeleteBtnClick, actions.onBookmarkBtnClick, actions.onSaleHintClick, composer, 0);
         // With lastIndex 2, indexes 0 and 1 are followed by a full-width divider of height 1 in
         // the divider colour, padded with the same call as the item; index 2 gets none.
         if (index < CategoryHelper.lastIndex(selection.unavailableItems)) {
            composer.M(-588415181);
            com.google.android.gms.internal.measurement.j0_2.d(composer, compose.ModifierBridge.background(compose.ModifierBridge.height(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(compose.LayoutBridge.padding(modifierCompanion, horizontalPadding, 0.0F, 2), 1.0F), 1), ((AppColors)composer.k(colorsLocal)).dividerColor(), shape));
         } else {
            composer.M(-593117881);
         }

         composer.G();
         composer.G();
      } else {
         composer.E();
      }

      return Unit.INSTANCE;
   }
}
