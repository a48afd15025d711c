/*
 * Click action that calls onItemClick with the basket item's product and the position fixed at
 * construction, then returns Unit.
 */
package app.cart.ui;

import app.catalog.basket.BasketItem;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.galtano.mobile.model.commonRepositories.product.ProductDomain;

public final class ProductItemClickAction implements Function0 {

    public final Function2<ProductDomain, Integer, Unit> onItemClick;

    public final BasketItem item;

    public final int position;

    public ProductItemClickAction(Function2<? super ProductDomain, ? super Integer, Unit> function, BasketItem basketItem, int i7) {
        // Unchecked cast from the wildcard type, so that invoke can take a ProductDomain and an
        // Integer directly.
        this.onItemClick = (Function2<ProductDomain, Integer, Unit>) function;
        this.item = basketItem;
        this.position = i7;
    }

    @Override
    public final Object invoke() {
        // The product is read from the item at click time, not at construction.
        ProductDomain product = this.item.getProduct();
        Integer position = this.position;
        this.onItemClick.invoke(product, position);
        return Unit.INSTANCE;
    }
}
