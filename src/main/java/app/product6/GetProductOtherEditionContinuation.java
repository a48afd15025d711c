/*
 * Resume state for ProductRepository.getOtherEditions, holding the last resumed value and the
 * label of the next step. invokeSuspend stores the value, flags the label and re-enters
 * getOtherEditions with this continuation.
 */
package app.product6;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.galtano.mobile.model.features.product.ProductRepository", f = "ProductRepository.kt", l = {183}, m = "getProductOtherEdition")
public final class GetProductOtherEditionContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProductRepository repository;

    public GetProductOtherEditionContinuation(ProductRepository productRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = productRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this as a resumption, and the low bits still select the step to
        // continue from.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getOtherEditions(null, this);
    }
}
