/*
 * Renders one row of a lazy list of ZenriMexData.ProductPreview items by index, passing each
 * item's image URL and count to CartCountBadge, and skips the work when Compose reports that
 * nothing changed.
 */
package app.evrovex;

import androidx.compose.runtime.Composer;

import app.checkout.payment.CartCountBadgeKt;

import zenrimex.ZenriMexData;

import java.util.List;

import kotlin.Unit;

public final class ItemContent implements kotlin.jvm.functions.Function4 {
    public final List items;

    public ItemContent(List list) {
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changed = ((Number) obj4).intValue();
        // Bits 4 or 2 record whether the item scope changed, and bits 32 or 16 whether the index
        // did.
        if ((changed & 6) == 0) {
            changed |= composer.changed(itemScope) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            changed |= composer.changed(index) ? 32 : 16;
        }
        // Starting from changed = 0 with both inputs unchanged gives 2 | 16 = 18, and 18 & 147 is
        // not 146, so the row still renders.
        if ((changed & 147) != 146 || !composer.getSkipping()) {
            ZenriMexData.ProductPreview item = (ZenriMexData.ProductPreview) this.items.get(index);
            // startReplaceGroup must be paired with the endReplaceGroup after the badge call.
            composer.startReplaceGroup(-1274497281);
            CartCountBadgeKt.CartCountBadge(null, item.getImageUrl(), item.getCount(), composer, 0, 1);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
