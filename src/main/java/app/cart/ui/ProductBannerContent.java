/*
 * Re-invocation lambda for CartComposablesKt.OrderItemCard. It holds every argument of one call,
 * including the changed flags, and when invoked with a Composer it runs the card again with those
 * same values and returns Unit.
 */
package app.cart.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import app.orders.CertificateLoadingState;
import suggestion.OrderItem;
import app.ui.lambdas.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProductBannerContent implements Function2 {

    public final Modifier modifier;

    public final int index;

    public final int count;

    public final OrderItem item;

    public final Integer selectedId;

    public final CertificateLoadingState loadingState;

    public final Function1 onSelect;

    public final Function1 onRemove;

    public final Function1 onApply;

    /**
     * Flags received at construction. They are never updated, and bit 0 is added to them on every
     * invoke.
     */
    public final int changed;

    public ProductBannerContent(Modifier modifier, int i7, int i8, OrderItem orderItem, Integer num, CertificateLoadingState certificateLoadingState, Function1 function1, Function1 function12, Function1 function13, int i9) {
        this.modifier = modifier;
        this.index = i7;
        this.count = i8;
        this.item = orderItem;
        this.selectedId = num;
        this.loadingState = certificateLoadingState;
        this.onSelect = function1;
        this.onRemove = function12;
        this.onApply = function13;
        this.changed = i9;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is set before ComposeUtils.updateChangedFlags runs; for example, a stored 6
        // becomes 7.
        int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
        CartComposablesKt.OrderItemCard(this.modifier, this.index, this.count, this.item, this.selectedId, this.loadingState, this.onSelect, this.onRemove, this.onApply, composer, flags);
        return Unit.INSTANCE;
    }
}
