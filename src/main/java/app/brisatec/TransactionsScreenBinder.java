package app.brisatec;

import Yd.n_2;
import Yd.o_2;

public final class TransactionsScreenBinder extends k6.b<TransactionsUiState, TransactionsEffect, TransactionsState, Object> {
    /**
     * Forwards every argument unchanged to k6.b and adds no behavior of its own.
     */
    public TransactionsScreenBinder(Object value, n_2 firstHandler, n_2 secondHandler, o_2 thirdHandler, int flags) {
        super(value, firstHandler, secondHandler, thirdHandler, flags);
    }
}
