package app.matchfilter;

import coroutines.DebugMetadata;

@DebugMetadata(c = "ru.galtano.mobile.domain.matchFilter.MatchFilterInteractor", f = "MatchFilterInteractor.kt", l = {42}, m = "searchPlatform")
public final class SearchPlatformContinuation extends coroutines.Continuation2 {
    public search2.SearchState platform;
    public Object result;
    public int label;
    public final MatchFilterInteractor interactor;

    public SearchPlatformContinuation(MatchFilterInteractor interactor, coroutines.Continuation2 continuation) {
        super(continuation);
        this.interactor = interactor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, so label is always negative after this point.
        this.label |= Integer.MIN_VALUE;
        MatchFilterInteractor matchFilterInteractor = this.interactor;
        // The platform argument is passed as null, so this object alone carries the state back
        // into searchPlatform.
        return matchFilterInteractor.searchPlatform(null, this);
    }
}
