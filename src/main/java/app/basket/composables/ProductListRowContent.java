/*
 * Draws one row of the lazy basket list. It is invoked with the item scope, index, composer and
 * changed flags, takes the item at index from items and draws it with CartItem, passing the
 * actions' callbacks. The row modifier is padded, clipped with the shared shape and decorated for
 * the first and last positions of selection.items. It is then made clickable through a
 * ProductRowClick and wrapped with animateItem. Each row before the last is followed by a divider,
 * and the dirty-flag handling matches ProductGridItemContent.
 */
package app.basket.composables;

import app.actions2.LazyItemScope;
import app.basket2.BasketActions;
import app.basket2.BasketProductState;
import app.basket4.CartState;
import app.catalog.basket.BasketItem;
import app.imagedecoder.CategoryHelper;
import app.ui.extensions.ModifierExtensionsKt2;
import app.ui.sizing.AppColors;
import app.ui.sizing.DefaultCache;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.galtano.mobile.model.commonRepositories.product.ProductDomain;

import graphics.BorderStrokeDefaults;

import functions.Function42;

public final class ProductListRowContent implements Function42 {
   /**
    * Indexed directly by the row index, so every index the list requests must be below its size or
    * List.get throws.
    */
   public final List items;
   public final CartState.Content selection;
   public final BasketActions actions;

   public ProductListRowContent(List items, CartState.Content selection, BasketActions actions) {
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
      // dirty gains 4 or 2 from composer.L(scope) only when changed has no bit in mask 6; for
      // example, changed 0 and a true result give 4.
      if ((changed & 6) == 0) {
         dirty = (composer.L(scope) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      // index adds 32 or 16 only when mask 48 is empty in changed; with a true composer.d(index),
      // the example dirty becomes 36.
      if ((changed & 48) == 0) {
         dirty |= composer.d(index) ? 32 : 16;
      }

      // For dirty 36 the masked value 36 & 147 is 0, not 146, so the second argument passed is
      // true.
      if (composer.p(dirty & 1, (dirty & 147) != 146)) {
         BasketProductState item = (BasketProductState)this.items.get(index);
         composer.M(658246388);
         float horizontalPadding = 20;
         Modifier.Companion modifierCompanion = Modifier.Companion;
         Modifier padded = compose.LayoutBridge.padding(modifierCompanion, horizontalPadding, 0.0F, 2);
         BorderStrokeDefaults.DefaultShape shape = BorderStrokeDefaults.shape;
         Modifier clipped = com.google.android.gms.internal.measurement.j0_2.j(padded, shape);
         CartState.Content selection = this.selection;
         // When lastIndex of selection.items reports 0, index 0 is both last and first, so it
         // receives ConditionalPaddingEndBottom and then ConditionalPaddingStartTop.
         Modifier decorated = ModifierExtensionsKt2.thenIf(ModifierExtensionsKt2.thenIf(clipped, index == CategoryHelper.lastIndex(selection.items), ConditionalPaddingEndBottom.INSTANCE), index == 0, ConditionalPaddingStartTop.INSTANCE);
         BasketActions actions = this.actions;
         boolean invalid = composer.L(actions) | composer.z(item);
         // Reuse the remembered click handler unless the inputs changed
         Object onClick = composer.x();
         if (invalid || onClick == Composer.a_2.a) {
            onClick = new ProductRowClick(actions, item);
            composer.q(onClick);
         }

         // clickable wraps the decorated modifier first, and animateItem is applied on top of that
         // with the scope received as the first argument.
         Modifier itemModifier = LazyItemScope.animateItem(scope, compose.LayoutBridge.clickable(15, decorated, null, (Function0)onClick), 7);
         Function1<BasketItem, Unit> onMinusClick = actions.onMinusClick;
         Function1<BasketItem, Unit> onPlusClick = actions.onPlusClick;
         Function1<BasketItem, Unit> onDeleteBtnClick = actions.onDeleteBtnClick;
         Function1<ProductDomain, Unit> onBookmarkBtnClick = actions.onBookmarkBtnClick;
         Function0<Unit> onSaleHintClick = actions.onSaleHintClick;
         Function1<BasketItem, Unit> onSelectionCheckboxClick = actions.onSelectionCheckboxClick;
         // When isSelectionEnabled is false, the checkbox callback is replaced by null; the minus,
         // plus, delete, bookmark and sale-hint callbacks are passed in every case.
         CartItemViews.CartItem(itemModifier, item, onMinusClick, onPlusClick, onDeleteBtnClick, onBookmarkBtnClick, onSaleHintClick, !selection.isSelectionEnabled ? null : onSelectionCheckboxClick, composer, 0);
         // The divider is measured against selection.items: for lastIndex 3, rows 0 to 2 get one
         // and row 3 does not.
         if (index < CategoryHelper.lastIndex(selection.items)) {
            composer.M(659240061);
            com.google.android.gms.internal.measurement.j0_2.d(composer, compose.ModifierBridge.background(compose.ModifierBridge.height(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(compose.LayoutBridge.padding(modifierCompanion, horizontalPadding, 0.0F, 2), 1.0F), 1), ((AppColors)composer.consume(DefaultCache.cache)).dividerColor(), shape));
         } else {
            composer.M(652497809);
         }

         composer.G();
         composer.G();
      } else {
         composer.E();
      }

      return Unit.INSTANCE;
   }
}
