/*
 * Holds every argument for ProductCardRenderer.renderProductCard, including three Function42 slot
 * values, and replays that call when invoked with a Composer and an ignored Integer.
 */
package app.ui.product;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.lambdas.ComposeUtils;

import kotlin.Unit;

import java.util.Set;

import functions.Function2;
import functions.Function42;

import ru.galtano.mobile.model.commonRepositories.product.ProductDomain;

public final class ProductDomainGridLambda implements Function2 {
    public final Modifier modifier;
    public final ProductDomain domain;
    public final int count;
    public final Set selection;
    public final Function42 firstSlot;
    public final Function42 secondSlot;
    public final Function42 thirdSlot;
    public final int flags;
    /**
     * Passed to renderProductCard unchanged, while flags is adjusted first.
     */
    public final int extraFlags;

    public ProductDomainGridLambda(
            Modifier modifier,
            ProductDomain domain,
            int count,
            Set selection,
            Function42 firstSlot,
            Function42 secondSlot,
            Function42 thirdSlot,
            int flags,
            int extraFlags) {
        this.modifier = modifier;
        this.domain = domain;
        this.count = count;
        this.selection = selection;
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.thirdSlot = thirdSlot;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // This local shadows the field of the same name. this.flags keeps the stored bits, and the
        // local holds them with bit 0 set after ComposeUtils.updateChangedFlags, which is the
        // value the renderer receives.
        int flags = ComposeUtils.updateChangedFlags(this.flags | 1);
        ProductCardRenderer.renderProductCard(
                modifier, domain, count, selection,
                firstSlot, secondSlot, thirdSlot, composer, flags, extraFlags);
        return Unit.INSTANCE;
    }
}
