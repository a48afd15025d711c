package app.ui.product;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.lambdas.ComposeUtils;

import kotlin.Unit;

import java.util.Set;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import ru.galtano.mobile.model.commonRepositories.product.ProductDomain;

/**
 * Holds the arguments for a deferred call to renderProductCard, including all three slot contents.
 */
public final class ProductDomainGridLambda implements Function2 {
    public final Modifier modifier;
    public final ProductDomain domain;
    public final int count;
    public final Set selection;
    public final Function4 firstSlot;
    public final Function4 secondSlot;
    public final Function4 thirdSlot;
    public final int flags;
    public final int extraFlags;

    public ProductDomainGridLambda(
            Modifier modifier,
            ProductDomain domain,
            int count,
            Set selection,
            Function4 firstSlot,
            Function4 secondSlot,
            Function4 thirdSlot,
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
        // Only flags gets the low bit set, so 4 becomes 5. The invoke int is unboxed and ignored.
        int flags = ComposeUtils.updateChangedFlags(this.flags | 1);
        // The Kotlin renderProductCard also takes sourceTitle and sourcePosition after the index
        // (passed as their default, null). The captured words are laid out for the call without
        // them: only the force bit of flags goes on, and the defaults bits from the selection on
        // move up two places.
        ProductCardRendererKt.renderProductCard(
                modifier, domain, count, null, null, selection,
                firstSlot, secondSlot, thirdSlot, composer, flags & 1, (extraFlags & 7) | ((extraFlags & ~7) << 2));
        return Unit.INSTANCE;
    }
}
