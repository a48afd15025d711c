package app.product5;

import ru.galtano.mobile.model.commonRepositories.product.CustomerAttraction;

import continuations.Continuation2;

import continuations.DebugMetadata;

@DebugMetadata(c = "ru.galtano.mobile.domain.product.ProductInteractor", f = "ProductInteractor.kt", l = {165}, m = "setCustomerProductAttraction")
public final class SetCustomerProductAttractionContinuation extends Continuation2 {
    // attraction and productId keep the call's arguments across the suspension.
    public CustomerAttraction attraction;
    public Object result;
    public int label;
    public String productId;
    public final ProductInteractor interactor;

    public SetCustomerProductAttractionContinuation(ProductInteractor productInteractor, Continuation2 continuation) {
        super(continuation);
        this.interactor = productInteractor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, which is why the arguments passed here can be null.
        this.label |= Integer.MIN_VALUE;
        return this.interactor.setCustomerProductAttraction(null, null, null, this);
    }
}
