/*
 * Resumes a suspended product load: invokeSuspend saves the incoming result and re-enters
 * loadPlatformProducts on the captured loader, passing itself as the continuation.
 */
package catalog.domain;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Ties this continuation to a suspend method name and source line for debuggers and stack traces.
 */
@DebugMetadata(c = "ru.galtano.mobile.domain.catalog.CatalogInteractor", f = "CatalogInteractor.kt", l = {30}, m = "getProducts")
public final class GetProductsContinuation extends ContinuationImpl {
    public final ProductsLoader interactor;
    public int label;
    public Object result;

    public GetProductsContinuation(ProductsLoader interactor, Continuation continuation) {
        super(continuation);
        this.interactor = interactor;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit marks this as a resume, which loadPlatformProducts can check.
        this.label |= Integer.MIN_VALUE;
        return this.interactor.loadPlatformProducts(0, 0, null, null, null, false, this);
    }
}
