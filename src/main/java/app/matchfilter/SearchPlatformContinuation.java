/*
 * Holds the suspended state of loadItems on SearchRepository. It keeps the resumed value, a label
 * and a SearchState slot, then re-enters loadItems with null and itself as the continuation.
 */
package app.matchfilter;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.galtano.mobile.domain.matchFilter.MatchFilterInteractor", f = "MatchFilterInteractor.kt", l = {42}, m = "searchPlatform")
public final class SearchPlatformContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    // A slot for the resumed method. invokeSuspend does not touch it.
    public search2.SearchState platform;
    public Object result;
    public int label;
    public final SearchRepository interactor;

    public SearchPlatformContinuation(SearchRepository interactor, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.interactor = interactor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resume, so loadItems reuses this object's stored state
        // rather than treating the call as new.
        this.label |= Integer.MIN_VALUE;
        SearchRepository matchFilterInteractor = this.interactor;
        return matchFilterInteractor.loadItems(null, this);
    }
}
