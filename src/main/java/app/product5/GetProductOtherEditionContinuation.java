package app.product5;

import continuations.Continuation2;

import continuations.DebugMetadata;

@DebugMetadata(c = "ru.galtano.mobile.domain.product.ProductInteractor", f = "ProductInteractor.kt", l = {206}, m = "getProductOtherEdition")
public final class GetProductOtherEditionContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final ProductInteractor interactor;

    public GetProductOtherEditionContinuation(ProductInteractor productInteractor, Continuation2 continuation) {
        super(continuation);
        this.interactor = productInteractor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resumption. The method clears it and continues from the stored
        // label, ignoring the null argument.
        this.label |= Integer.MIN_VALUE;
        return this.interactor.getProductOtherEdition(null, this);
    }
}
