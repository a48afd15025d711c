/*
 * invoke reads item.getItem().getProduct() when called, passes it to actions.getOnProductClick()
 * and returns Unit; ProductListRowContent builds one for each list row as that row's click
 * handler.
 */
package app.basket.composables;

import app.basket2.BasketActions;
import app.basket2.BasketProductState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Opens the item's product (onProductClick takes the ProductDomain itself).
 */
public final class ProductRowClick implements Function0 {
   public final BasketActions actions;
   public final BasketProductState item;

   public ProductRowClick(BasketActions actions, BasketProductState item) {
      this.actions = actions;
      this.item = item;
   }

   @Override
   public final Object invoke() {
      actions.getOnProductClick().invoke(item.getItem().getProduct());
      return Unit.INSTANCE;
   }
}
