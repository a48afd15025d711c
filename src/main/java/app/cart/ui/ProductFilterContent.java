/*
 * Stores order detail arguments and replays them into OrderListContent whenever Compose invokes it
 * with a Composer. The incoming Integer is only cast, never read, and the changed flags come from
 * construction with 1 ORed in.
 */
package app.cart.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.foundation.lazy.LazyListState;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.PaddingValues;
import app.orders.OrderDetailActions;
import app.orders.OrderDetailState;
import app.ui.lambdas.ComposeUtils;

import kotlin.Unit;

/**
 * Calls OrderListContent with the captured arguments; behaves the same as variant 1 of
 * ProductDelegateContent.
 */
public final class ProductFilterContent implements Function2 {

    public final OrderDetailState state;

    public final boolean isLoading;

    /**
     * Despite its name, this holds the list's LazyListState, which is passed through unchanged.
     */
    public final LazyListState itemCallbacks;

    public final PaddingValues paddingValues;

    public final OrderDetailActions actions;

    public final int changed;

    /**
     * Arguments map one to one, in order, onto the fields; the final int becomes the changed
     * flags.
     */
    public ProductFilterContent(OrderDetailState orderDetailState, boolean z, LazyListState itemCallbacks, PaddingValues paddingValues, OrderDetailActions orderDetailActions, int i7) {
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
        // ORing in 1 keeps the caller's other bits; for example, a captured 4 becomes 5.
        int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
        OrderListKtKt.OrderListContent(this.state, this.isLoading, this.itemCallbacks, this.paddingValues, this.actions, composer, flags);
        return Unit.INSTANCE;
    }
}
