/*
 * Item-content lambda for a lazy list of basket items. For each index it reads the BasketItem from
 * items and keeps a cached click action that passes the item's product and index to onItemClick.
 * It then shows the item's quantity and the product's main picture URL through
 * CartCountBadge.Content.
 */
package app.cart.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.actions2.LazyItemScope;
import app.checkout.payment.CartCountBadge;
import app.catalog.basket.BasketItem;
import app.functions.Function2;
import app.functions.Function42;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProductGridItem implements Function42 {

    public final List items;

    public final Function2 onItemClick;

    public ProductGridItem(Function2 function, List list) {
        this.items = list;
        this.onItemClick = function;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changedFlags = ((Number) obj4).intValue();
        int changed;
        // Compose change-tracking bits for the scope and index parameters
        if ((changedFlags & 6) == 0) {
            changed = (composer.L(lazyItemScope) ? 4 : 2) | changedFlags;
        } else {
            changed = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            // The index bits 0x30 are filled only when the caller left them at zero, with 32 or 16
            // depending on composer.d(index).
            changed |= composer.d(index) ? 32 : 16;
        }
        if (composer.p(changed & 1, (changed & 0x93) != 146)) {
            // List.get throws IndexOutOfBoundsException unless index lies within items.
            BasketItem item = (BasketItem) this.items.get(index);
            composer.M(1420045755);
            Function2 onItemClick = this.onItemClick;
            // The click action is rebuilt when any of these checks is true or when composer.x()
            // returned Composer.Companion.a. Otherwise the cached instance is reused.
            boolean invalid = composer.L(onItemClick) | composer.z(item)
                    | ((changed & 0x70 ^ 0x30) > 32 && composer.d(index) || (changed & 0x30) == 32);
            Object cached = composer.x();
            if (invalid || cached == Composer.Companion.a) {
                cached = new ProductItemClickAction(onItemClick, item, index);
                composer.q(cached);
            }
            Function0 onClick = (Function0) cached;
            Modifier modifier = androidx.compose.foundation.c_2.d(15, Modifier.Companion.a, null, onClick);
            String mainPictureUrl = item.product.getMainPictureUrl();
            CartCountBadge.Content(item.quantity, 0, 0, composer, modifier, mainPictureUrl);
            composer.G();
        } else {
            composer.E();
        }
        return Unit.INSTANCE;
    }
}
