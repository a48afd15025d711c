/*
 * Zero-argument action whose kind picks what it does on invoke. Kind 0 scrolls a pager to the
 * index in a coroutine. Any other kind calls an order-actions handler with a basket item's payload
 * and the index.
 */
package app.ui.controls2;

import app.orders.OrderDetailActions;

import app.catalog.basket.BasketItem;

import app.actions3.RememberedPagerState;

import app.async.CoroutineLauncher;
import app.async.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredAction implements Function0 {

    /**
     * Any value other than 0 takes the default branch.
     */
    public final int kind;
    public final int index;
    /**
     * Typed Object, so the casts in invoke throw ClassCastException if kind does not match what
     * was stored.
     */
    public final Object source;
    public final Object target;


    public DeferredAction(final int index, final int kind, final Object target, final Object source) {
        this.kind = kind;
        this.target = target;
        this.source = source;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0: {
                // The scroll runs asynchronously in the target scope; invoke returns before it
                // finishes.
                CoroutineLauncher.launch(((CoroutineScope)this.target), null, null, new ScrollToPageCoroutine(((RememberedPagerState)this.source), this.index, null), 3);
                return Unit.INSTANCE;
            }
            default: {
                ((Function2)((OrderDetailActions)this.target).pushToggleActions.handler).invoke(((BasketItem)this.source).payload, this.index);
                return Unit.INSTANCE;
            }
        }
    }
}
