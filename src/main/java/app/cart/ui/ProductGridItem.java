/*
 * Renders one basket entry of a lazy list. Given the item scope, an index, a Composer and changed
 * flags, it looks up the BasketItem at that index and shows a CartCountBadge with the product's
 * main picture and its quantity. The click handler is a ProductItemClickAction built from the
 * captured Function2, the item and the index. It is kept in the composer's remembered slot, so it
 * is rebuilt only when one of those changes or the slot is still empty.
 */
package app.cart.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.lazy.LazyItemScope;
import app.checkout.payment.CartCountBadgeKt;
import app.catalog.basket.BasketItem;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import compose.ModifierBridge;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProductGridItem implements Function4 {

    /**
     * Indexed directly by the lazy list index, so it must cover every index the list asks for, or
     * get throws IndexOutOfBoundsException.
     */
    public final List items;

    public final Function2 onItemClick;

    /**
     * Takes the handler first and the list second, the reverse of the field order.
     */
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
            // The composer is asked whether the scope changed only when the caller left those bits
            // unset; otherwise the caller's bits are kept as they are.
            changed = (composer.changed(lazyItemScope) ? 4 : 2) | changedFlags;
        } else {
            changed = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            changed |= composer.changed(index) ? 32 : 16;
        }
        // Work is skipped only when the computed bits match the unchanged pattern and the composer
        // reports that it may skip; otherwise the badge is emitted.
        if (((changed & 0x93) != 146 || !composer.getSkipping())) {
            BasketItem item = (BasketItem) this.items.get(index);
            composer.startReplaceGroup(1420045755);
            Function2 onItemClick = this.onItemClick;
            // The non-short-circuit | makes both changed and changedInstance run every time, so
            // the composer records each input whichever one differs.
            boolean invalid = composer.changed(onItemClick) | composer.changedInstance(item)
                    | ((changed & 0x70 ^ 0x30) > 32 && composer.changed(index) || (changed & 0x30) == 32);
            Object cached = composer.rememberedValue();
            // Also built when the slot still holds Composer.Companion.getEmpty().
            if (invalid || cached == Composer.Companion.getEmpty()) {
                cached = new ProductItemClickAction(onItemClick, item, index);
                composer.updateRememberedValue(cached);
            }
            Function0 onClick = (Function0) cached;
            // The remembered action becomes the badge's click handler through
            // ModifierBridge.clickable on a bare Modifier.
            Modifier modifier = ModifierBridge.clickable(Modifier.Companion, onClick);
            String mainPictureUrl = item.getProduct().getMainPictureUrl();
            CartCountBadgeKt.CartCountBadge(modifier, mainPictureUrl, item.getQuantity(), composer, 0, 0);
            composer.endReplaceGroup();
        } else {
            // Leaves the previously emitted badge as it is when nothing changed.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
