package catalog.domain;

import coroutines.Continuation2;
import coroutines.DebugMetadata;

@DebugMetadata(c = "ru.galtano.mobile.domain.catalog.CatalogInteractor", f = "CatalogInteractor.kt", l = {50}, m = "getProductsTop")
public final class GetProductsTopContinuation extends Continuation2 {
    public final ProductsLoader interactor;
    public int label;
    public Object result;

    public GetProductsTopContinuation(ProductsLoader interactor, Continuation2 continuation) {
        super(continuation);
        this.interactor = interactor;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit so the callee sees a resumption and reuses this continuation instead
        // of wrapping it again.
        this.label |= Integer.MIN_VALUE;
        // Re-enters the same suspend method with this object.
        return this.interactor.loadTopProducts(0, 0, null, null, false, this);
    }
}
