/*
 * Holds the suspended state of loadItemsByIdType on SearchRepository. It keeps the resumed value,
 * a label and a query slot, then re-enters loadItemsByIdType with five nulls and itself as the
 * continuation.
 */
package app.matchfilter;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.galtano.mobile.domain.matchFilter.MatchFilterInteractor", f = "MatchFilterInteractor.kt", l = {24, 29, 34}, m = "search")
public final class SearchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    // A slot that the resumed method can read. invokeSuspend itself neither reads nor writes it.
    public String query;
    public Object result;
    public int label;
    public final SearchRepository interactor;

    public SearchContinuation(SearchRepository interactor, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.interactor = interactor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags a resume, so loadItemsByIdType picks up this object's label
        // and result.
        this.label |= Integer.MIN_VALUE;
        return this.interactor.loadItemsByIdType(null, null, null, null, null, this);
    }
}
