/*
 * Binds one SearchHistoryItem to an untyped Function1 so it can run as a no-argument action;
 * invoke passes the item and returns Unit whatever the callback returns.
 */
package app.ui.details;

import kotlin.jvm.functions.Function1;

import app.search.SearchHistoryItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeWithArg implements Function0 {
    public final Function1 action;
    public final SearchHistoryItem argument;

    public InvokeWithArg(Function1 action, SearchHistoryItem argument) {
        this.action = action;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        this.action.invoke(this.argument);
        return Unit.INSTANCE;
    }
}
