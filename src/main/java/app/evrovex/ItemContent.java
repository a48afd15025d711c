package app.evrovex;

import androidx.compose.runtime.Composer;

import app.checkout.payment.CartCountBadge;

import zenrimex.ZenriMexData;

import java.util.List;

import kotlin.Unit;

/**
 * Renders one lazy-list item, where index picks the ProductPreview from items.
 */
public final class ItemContent implements Yd.p_2 {
    public final List items;

    public ItemContent(List list) {
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        E.g_2 itemScope = (E.g_2) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changed = ((Number) obj4).intValue();
        // The itemScope bits (4 or 2) and the index bits (32 or 16) are computed only when the
        // caller left them unset.
        if ((changed & 6) == 0) {
            changed |= composer.L(itemScope) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            changed |= composer.d(index) ? 32 : 16;
        }
        // The second argument is false only when changed & 147 equals 146. For example, 146 fails
        // that test, while 147 or 144 passes it.
        if (composer.p(changed & 1, (changed & 147) != 146)) {
            // items must hold ProductPreview instances, and index must be within range.
            ZenriMexData.ProductPreview item = (ZenriMexData.ProductPreview) this.items.get(index);
            composer.M(-1274497281);
            CartCountBadge.Content(item.count, 0, 1, composer, null, item.imageUrl);
            composer.G();
        } else {
            composer.E();
        }
        return Unit.INSTANCE;
    }
}
