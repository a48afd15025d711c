/*
 * Resume state for ProductInteractor.loadRecentlyViewedProducts, a suspend method with more than
 * one suspension point. invokeSuspend stores the resumed value, flags the label and re-enters the
 * method with this continuation.
 */
package app.product5;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.galtano.mobile.domain.product.ProductInteractor", f = "ProductInteractor.kt", l = {141, 143}, m = "getWatchedProducts")
public final class GetWatchedProductsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProductInteractor interactor;
    // Carries the list the method built before it suspended, so the method can use that list again
    // after it resumes.
    public ArrayList watchedIds;

    public GetWatchedProductsContinuation(ProductInteractor productInteractor, ContinuationImpl continuation) {
        super(continuation);
        this.interactor = productInteractor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this as a resumption, and the low bits select the suspension point to
        // continue from.
        this.label |= Integer.MIN_VALUE;
        return this.interactor.loadRecentlyViewedProducts(this);
    }
}
