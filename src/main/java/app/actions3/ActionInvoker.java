/*
 * Wraps one of several tagged actions, with two captured values, as a no-argument Function0
 * callback. The tag chosen at construction picks a branch of invoke. That branch casts receiver
 * and argument to the types it expects, so a tag paired with the wrong objects fails with a
 * ClassCastException only when the callback runs. Most branches pass the argument on to a callback
 * and return Unit, while tag 0 returns a Boolean.
 */
package app.actions3;

import androidx.compose.runtime.MutableFloatState;

import coroutines.CoroutineLauncher;
import coroutines.CoroutineScope;

import events.Event;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.colors.KeyValue;

import app.product.actions.ProductCardState;
import app.product.actions.ProductPageActions;

import app.productscreen.state.ProductScreenActions;

import app.reservation2.ReservationPointSheetSuspendLambda;

import search.SearchResult;

import suggestion.Order;

import app.theme.colors.MutableStateHolder;

public final class ActionInvoker implements Function0 {
    /**
     * Fixed for the object's life; tags 0 to 6 have their own branch and every other value goes to
     * the default branch.
     */
    public final int tag;
    public final Object receiver;
    public final Object argument;

    public ActionInvoker(Object obj, int i, Object obj2) {
        this.tag = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    /**
     * Always builds tag 6; the scope goes into argument and the state holder into receiver, the
     * same places case 6 reads them from.
     */
    public ActionInvoker(CoroutineScope coroutineScope, MutableStateHolder mutableStateHolder) {
        this.tag = 6;
        this.argument = coroutineScope;
        this.receiver = mutableStateHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.tag) {
            case 0:
                PagerState pagerState = (PagerState) this.receiver;
                CoroutineScope coroutineScope = (CoroutineScope) this.argument;
                // The result only reports whether backward scrolling was possible at the time of
                // the check; the launched coroutine runs later and is not awaited.
                boolean scrolled = pagerState.getCanScrollBackward();
                if (scrolled) {
                    CoroutineLauncher.launch(coroutineScope, null, null, new InsetContentHost(pagerState, null), 3);
                }
                return Boolean.valueOf(scrolled);
            case 1:
                ProductPageActions productPageActions = (ProductPageActions) this.receiver;
                ProductCardState.ContentState contentState = (ProductCardState.ContentState) this.argument;
                productPageActions.whereToBuyClick.invoke(contentState.productMainData.product);
                return Unit.INSTANCE;
            case 2:
                Function0 function02 = (Function0) this.receiver;
                MutableFloatState offsetState = (MutableFloatState) this.argument;
                // fires the callback once the offset passes 40, then always resets it
                if (Float.compare(Math.abs(offsetState.d()), 40) > 0) {
                    function02.invoke();
                }
                offsetState.j(0.0f);
                return Unit.INSTANCE;
            case 3:
                ((Function1) this.receiver).invoke((SearchResult) this.argument);
                return Unit.INSTANCE;
            case 4:
                ((Function1) this.receiver).invoke((Event) this.argument);
                return Unit.INSTANCE;
            case 5:
                ProductScreenActions productScreenActions = (ProductScreenActions) this.receiver;
                KeyValue keyValue = (KeyValue) this.argument;
                productScreenActions.onPromoRulesLinkClick.invoke(keyValue.value);
                return Unit.INSTANCE;
            case 6:
                CoroutineScope coroutineScope2 = (CoroutineScope) this.argument;
                MutableStateHolder mutableStateHolder = (MutableStateHolder) this.receiver;
                CoroutineLauncher.launch(coroutineScope2, null, null, new ReservationPointSheetSuspendLambda(mutableStateHolder, null), 3);
                return Unit.INSTANCE;
            // Reached by any tag outside 0 to 6, for example 7, which passes the argument to the
            // callback as an Order.
            default:
                ((Function1) this.receiver).invoke((Order) this.argument);
                return Unit.INSTANCE;
        }
    }
}
