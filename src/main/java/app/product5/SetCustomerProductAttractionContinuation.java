/*
 * Resume state for ProductInteractor.setCustomerAttraction, holding the resumed value, the label
 * of the next step and the values the method must keep across its suspension. invokeSuspend stores
 * the value, flags the label and re-enters the method.
 */
package app.product5;

import ru.galtano.mobile.model.commonRepositories.product.CustomerAttraction;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.galtano.mobile.domain.product.ProductInteractor", f = "ProductInteractor.kt", l = {165}, m = "setCustomerProductAttraction")
public final class SetCustomerProductAttractionContinuation extends ContinuationImpl {
    // attraction and productId are saved here before the method suspends, so they are still
    // available after it resumes.
    public CustomerAttraction attraction;
    public Object result;
    public int label;
    public String productId;
    public final ProductInteractor interactor;

    public SetCustomerProductAttractionContinuation(ProductInteractor productInteractor, ContinuationImpl continuation) {
        super(continuation);
        this.interactor = productInteractor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.interactor.setCustomerAttraction(null, null, null, this);
    }
}
