/*
 * Resumes a suspended top products load: invokeSuspend keeps the resumed result and calls
 * loadTopProducts on the captured loader with itself as the continuation.
 */
package catalog.domain;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.galtano.mobile.domain.catalog.CatalogInteractor", f = "CatalogInteractor.kt", l = {50}, m = "getProductsTop")
public final class GetProductsTopContinuation extends ContinuationImpl {
    public final ProductsLoader interactor;
    public int label;
    public Object result;

    public GetProductsTopContinuation(ProductsLoader interactor, Continuation continuation) {
        super(continuation);
        this.interactor = interactor;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit set here signals loadTopProducts that it is being resumed rather than
        // called afresh.
        this.label |= Integer.MIN_VALUE;
        return this.interactor.loadTopProducts(0, 0, null, null, false, this);
    }
}
