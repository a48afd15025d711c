/*
 * Continuation for the search sorts lookup: on resumption it stores the result, sets the top bit
 * of label and calls interactor.getDefaultSorts again with itself.
 */
package sort;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "ru.galtano.mobile.domain.sort.SortInteractor", f = "SortInteractor.kt", l = {24}, m = "getPlatformSearchSorts")
public final class PlatformSearchSortsContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final SortRepository interactor;

    public PlatformSearchSortsContinuation(SortRepository sortInteractor, ContinuationImpl continuation) {
        super(continuation);
        this.interactor = sortInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Unlike the catalog variant, no request argument is passed, only this continuation.
        return this.interactor.getDefaultSorts(this);
    }
}
