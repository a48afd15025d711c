package app.brisatec;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TransactionsScreenBinder extends k6.b<TransactionsUiState, TransactionsEffect, TransactionsState, Object> {
    /**
     * Forwards every argument unchanged to k6.b and adds no behavior of its own.
     */
    public TransactionsScreenBinder(Object value, Function2 firstHandler, Function2 secondHandler, Function3 thirdHandler, int flags) {
        super(value, firstHandler, secondHandler, thirdHandler, flags);
    }
}
