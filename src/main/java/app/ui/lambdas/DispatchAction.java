/*
 * Eight no-argument callbacks share one Function0, with kind choosing the branch and target and
 * payload holding the receiver and the argument captured at construction. Most branches forward
 * payload, or a field read from it, to a callback held by target. One branch launches a coroutine
 * on a scope, and another flips a boolean state before reporting the new value. All casts happen
 * inside invoke, so a wrong pairing of kind with target and payload only surfaces when the
 * callback runs.
 */
package app.ui.lambdas;

import coroutines.CoroutineLauncher;
import androidx.compose.foundation.lazy.LazyListState;

import compose.TextBridge;

import androidx.compose.runtime.MutableState;

import app.pages.PageContent;
import app.product.actions.ProductCardState;
import app.product.actions.ProductPageActions;
import app.product.actions.ProductShelveActions;
import app.shelves.ProductShelfState;
import app.ui.lambdas3.CheckoutLoadCoroutine;
import checkout.ui.CheckoutAction;
import kotlinx.coroutines.CoroutineScope;
import reservation.map.MapReservationState;
import reservation.map.SheetActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DispatchAction implements Function0 {
    public final Object payload;
    public final int kind;
    public final Object target;

    /**
     * The first argument becomes target and the third becomes payload, with kind between them.
     */
    public DispatchAction(Object holder, int i, Object payload) {
        this.kind = i;
        this.target = holder;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {

            case 0:
                ((Function1) this.target).invoke((PageContent) this.payload);
                return Unit.INSTANCE;

            case 1: {
                CoroutineScope scope = (CoroutineScope) this.target;
                LazyListState state = (LazyListState) this.payload;
                // launch returns without waiting; CheckoutLoadCoroutine receives the list state
                // and runs on the given scope, with null, null and 3 passed through to launch.
                CoroutineLauncher.launch(scope, null, null, new CheckoutLoadCoroutine(state, null), 3);
                return Unit.INSTANCE;
            }

            case 2:
                ((ProductPageActions) this.target).onResetProductShelves.invoke(((ProductCardState.ContentState) this.payload).productMainData.data);
                return Unit.INSTANCE;

            case 3: {
                ProductShelveActions dispatcher = (ProductShelveActions) this.target;
                ProductShelfState state = (ProductShelfState) this.payload;
                dispatcher.onRefreshClick.invoke(state);
                return Unit.INSTANCE;
            }

            case 4:
                ((Function1) this.target).invoke((CheckoutAction) this.payload);
                return Unit.INSTANCE;

            case 5: {
                Function1 actions = (Function1) this.target;
                MutableState<Boolean> expanded = (MutableState<Boolean>) this.payload;
                // The state is written before the callback runs, so a reader inside the callback
                // sees the new value; for example, false becomes true and the callback receives
                // true.
                boolean value = !expanded.getValue().booleanValue();
                expanded.setValue(Boolean.valueOf(value));
                actions.invoke(Boolean.valueOf(value));
                return Unit.INSTANCE;
            }

            case 6:
                ((oe.g_2) this.target).f(this.payload);
                return Unit.INSTANCE;

            default:
                ((SheetActions) this.target).onSearchTextChanges.invoke(((MapReservationState.Content) this.payload).points, TextBridge.textFieldValue(null, 0L, 7));
                return Unit.INSTANCE;
        }
    }
}
