package app.visibility;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;

/**
 * Adds no behavior and passes all five constructor arguments unchanged to BaseStateHolder.
 */
public final class ResultHolder extends k6.BaseStateHolder {
    public ResultHolder(Object initialState, Function2 reducer, Function2 sideEffect, Function3 tag, int flags) {
        super(initialState, reducer, sideEffect, tag, flags);
    }
}
