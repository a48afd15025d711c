/*
 * Continuation that lets FiltersRepository.loadFilters resume after a suspension. It keeps the
 * resumed value in result, a FilterState in repository and the resume point in label.
 * invokeSuspend re-enters loadFilters with a null first argument and itself.
 */
package app.filters3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import app.filter2.FilterState;

@DebugMetadata(c = "ru.galtano.mobile.model.features.filters.FiltersRepository", f = "FiltersRepository.kt", l = {25, 29, 36, 43, 56}, m = "getAvailableFilters")
public final class GetAvailableFiltersContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final FiltersRepository owner;
    public FilterState repository;
    public int suspendFlags;

    public GetAvailableFiltersContinuation(FiltersRepository filtersRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = filtersRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in MIN_VALUE sets the sign bit and keeps the lower bits.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.owner.loadFilters(null, this);
    }
}
