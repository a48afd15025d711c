/*
 * Holds the suspended state of fetchConstructorPages on ConstructorDataSource. It stores the
 * resumed value and re-enters that method with itself as the continuation.
 */
package app.constructor2;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.galtano.mobile.model.features.constructor.ConstructorRepository", f = "ConstructorRepository.kt", l = {15}, m = "getConstructorPage")
public final class PageContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ConstructorDataSource repository;

    public PageContinuation(ConstructorDataSource repository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resume, so fetchConstructorPages reuses this
        // object's label and result instead of starting over.
        this.label |= Integer.MIN_VALUE;
        // The argument is passed as null, so this object alone carries the state back into
        // fetchConstructorPages.
        return this.repository.fetchConstructorPages(null, this);
    }
}
