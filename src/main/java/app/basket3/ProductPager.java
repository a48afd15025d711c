/*
 * Binds the basket wish, action, cart state and news types to BaseStateHolder. The constructor
 * hands all five arguments, in the same order, to the superclass and adds no behavior.
 */
package app.basket3;

import app.basket4.BasketAction;
import app.basket4.BasketWish;
import app.basket4.CartState;
import app.basket4.NewsAction;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;
import app.state.BaseStateHolder;

public final class ProductPager extends BaseStateHolder<BasketWish, BasketAction, CartState, NewsAction> {
    public ProductPager(Object obj, Function2 function2, Function2 function22, Function3 composableFunction3, int i7) {
        super(obj, function2, function22, composableFunction3, i7);
    }
}
