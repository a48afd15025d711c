/*
 * Resumes a suspended search sorts load: invokeSuspend records the resumed value and calls
 * loadSearchSorts again with this object as its continuation.
 */
package app.sorts;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.galtano.mobile.model.features.sort.SortRepository", f = "SortRepository.kt", l = {17}, m = "getSearchSorts")
public final class GetSearchSortsContinuation extends ContinuationImpl {
    public final SortRemoteDataSource repository;
    public int label;
    public Object result;

    public GetSearchSortsContinuation(SortRemoteDataSource repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit in label marks a resumption rather than a new call.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadSearchSorts(this);
    }
}
