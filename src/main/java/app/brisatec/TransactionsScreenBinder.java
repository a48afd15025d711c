package app.brisatec;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TransactionsScreenBinder extends com.badoo.mvicore.feature.ActorReducerFeature<TransactionsUiState, TransactionsEffect, TransactionsState, Object> {
    /**
     * Forwards the state and the three functions unchanged to ActorReducerFeature (flags is unused) and adds no behavior of its own.
     */
    public TransactionsScreenBinder(Object value, Function2 firstHandler, Function2 secondHandler, Function3 thirdHandler, int flags) {
        super((TransactionsState) value, null, firstHandler, secondHandler, thirdHandler);
    }
}
