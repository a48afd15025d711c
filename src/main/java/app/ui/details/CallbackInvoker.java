/*
 * Binds one SearchHistoryItem to a callback so it can be passed where a no-argument function is
 * expected; invoke calls the callback with that item and returns Unit.
 */
package app.ui.details;

import app.search.SearchHistoryItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackInvoker implements Function0 {
    public final Function1<SearchHistoryItem, Unit> action;
    public final SearchHistoryItem argument;

    public CallbackInvoker(Function1<? super SearchHistoryItem, Unit> action, SearchHistoryItem argument) {
        // The wildcard type is narrowed by an unchecked cast. Only SearchHistoryItem values are
        // ever passed in, so the callback still gets a type it accepts.
        this.action = (Function1<SearchHistoryItem, Unit>) action;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        this.action.invoke(this.argument);
        return Unit.INSTANCE;
    }
}
