/*
 * Resume state for ProductInteractor.loadSimilarProducts, holding the last resumed value and the
 * label of the next step. invokeSuspend stores the value, flags the label and re-enters
 * loadSimilarProducts with this continuation.
 */
package app.product5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.galtano.mobile.domain.product.ProductInteractor", f = "ProductInteractor.kt", l = {206}, m = "getProductOtherEdition")
public final class GetProductOtherEditionContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProductInteractor interactor;

    public GetProductOtherEditionContinuation(ProductInteractor productInteractor, ContinuationImpl continuation) {
        super(continuation);
        this.interactor = productInteractor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this as a resumption, and the low bits of the label still select the
        // step to continue from.
        this.label |= Integer.MIN_VALUE;
        return this.interactor.loadSimilarProducts(null, this);
    }
}
