/*
 * Holds a modifier and a badge state and, when invoked with a Composer and an ignored Integer,
 * calls ProductBadgesKt.showTypedBadge with them.
 */
package app.ui.product;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.lambdas.ComposeUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import ru.galtano.mobile.model.commonRepositories.product.ProductBadgeState;

public final class ProductBadgeLambda implements Function2 {
    public final Modifier modifier;
    public final ProductBadgeState badgeState;
    public final int changedFlags;

    public ProductBadgeLambda(
            Modifier modifier, ProductBadgeState badgeState, int changedFlags) {
        this.modifier = modifier;
        this.badgeState = badgeState;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored flags, with bit 0 set, pass through ComposeUtils.updateChangedFlags; for
        // example, a stored 4 becomes 5 before that call.
        int flags = ComposeUtils.updateChangedFlags(changedFlags | 1);
        ProductBadgesKt.showTypedBadge(modifier, badgeState, composer, flags);
        return Unit.INSTANCE;
    }
}
