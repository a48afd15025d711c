package app.visibility;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;

/**
 * Adds no behavior and passes the state and the three functions unchanged to ActorReducerFeature; flags is unused.
 */
public final class ResultHolder extends com.badoo.mvicore.feature.ActorReducerFeature {
    public ResultHolder(Object initialState, Function2 reducer, Function2 sideEffect, Function3 tag, int flags) {
        super(initialState, null, reducer, sideEffect, tag);
    }
}
