/*
 * Keeps the resume state of the suspend method ProductInteractor.loadRecentProducts between
 * suspensions: the value it resumed with and a label that selects the next step. invokeSuspend
 * resumes by calling that method again with this object.
 */
package app.product5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.galtano.mobile.domain.product.ProductInteractor", f = "ProductInteractor.kt", l = {197}, m = "getProductHistoryIds")
public final class GetProductHistoryIdsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProductInteractor interactor;

    public GetProductHistoryIdsContinuation(ProductInteractor productInteractor, ContinuationImpl continuation) {
        super(continuation);
        this.interactor = productInteractor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells loadRecentProducts that it is being resumed with this object and not
        // called afresh.
        this.label |= Integer.MIN_VALUE;
        return this.interactor.loadRecentProducts(this);
    }
}
