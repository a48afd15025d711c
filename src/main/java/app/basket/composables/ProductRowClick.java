/*
 * Click handler for one list row: invoking it sends item.product.id to actions.onProductClick and
 * returns Unit; ProductListRowContent keeps one per row in the Composer.
 */
package app.basket.composables;

import app.basket2.BasketActions;
import app.basket2.BasketProductState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProductRowClick implements Function0 {
   public final BasketActions actions;
   public final BasketProductState item;

   public ProductRowClick(BasketActions actions, BasketProductState item) {
      this.actions = actions;
      this.item = item;
   }

   @Override
   public final Object invoke() {
      actions.onProductClick.invoke(item.product.id);
      return Unit.INSTANCE;
   }
}
