package app.ui.details;

import app.productcard.TaggedUiFunction1;

import app.search.SearchHistoryItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Binds one SearchHistoryItem to the action so it can be passed where a no-argument callback is
 * expected.
 */
public final class InvokeWithArg implements Function0 {
    public final TaggedUiFunction1 action;
    public final SearchHistoryItem argument;

    public InvokeWithArg(TaggedUiFunction1 action, SearchHistoryItem argument) {
        this.action = action;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        this.action.invoke(this.argument);
        return Unit.INSTANCE;
    }
}
