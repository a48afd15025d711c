package app.matchfilter;

import coroutines.DebugMetadata;

@DebugMetadata(c = "ru.galtano.mobile.domain.matchFilter.MatchFilterInteractor", f = "MatchFilterInteractor.kt", l = {24, 29, 34}, m = "search")
public final class SearchContinuation extends coroutines.Continuation2 {
    public String query;
    public Object result;
    public int label;
    public final MatchFilterInteractor interactor;

    public SearchContinuation(MatchFilterInteractor interactor, coroutines.Continuation2 continuation) {
        super(continuation);
        this.interactor = interactor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, so label is always negative after this point.
        this.label |= Integer.MIN_VALUE;
        // All real arguments are passed as null, so this object alone carries the state back into
        // search.
        return this.interactor.search(null, null, null, null, null, this);
    }
}
