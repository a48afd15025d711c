/*
 * Re-invocation lambda for CartComposablesKt.OrderDetailContent. It stores the order detail state,
 * loading flag, item callbacks, padding and actions, and replays the detail content with the given
 * Composer. It makes the same call as ProductDelegateContent with variant 0, but its fields are
 * typed, so no casts are needed.
 */
package app.cart.ui;

import androidx.compose.runtime.Composer;

import app.actions2.ItemCallbacks;
import app.functions.Function2;
import app.lambdas.PaddingValues2;
import app.orders.OrderDetailActions;
import app.orders.OrderDetailState;
import app.ui.lambdas.ComposeUtils;

import kotlin.Unit;

public final class ProductFooterContent implements Function2 {

    public final OrderDetailState state;

    public final boolean isLoading;

    public final ItemCallbacks itemCallbacks;

    public final PaddingValues2 paddingValues;

    public final OrderDetailActions actions;

    public final int changed;

    public ProductFooterContent(OrderDetailState orderDetailState, boolean z, ItemCallbacks itemCallbacks, PaddingValues2 paddingValues, OrderDetailActions orderDetailActions, int i7) {
        this.state = orderDetailState;
        this.isLoading = z;
        this.itemCallbacks = itemCallbacks;
        this.paddingValues = paddingValues;
        this.actions = orderDetailActions;
        this.changed = i7;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is added to the constructor's flags before updateChangedFlags runs, so 0 becomes 1
        // and 1 stays 1.
        int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
        CartComposablesKt.OrderDetailContent(this.state, this.isLoading, this.itemCallbacks, this.paddingValues, this.actions, composer, flags);
        return Unit.INSTANCE;
    }
}
