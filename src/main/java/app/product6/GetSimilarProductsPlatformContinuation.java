/*
 * Resume state for ProductRepository.searchSimilarProducts, a suspend method with more than one
 * suspension point. apiService and limit hold the values the method needs after resuming.
 * invokeSuspend stores the resumed value, flags the label and re-enters the method.
 */
package app.product6;

import ru.valdalor.baseplatformnetworkmodule.model.network.PlatformApiService;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.galtano.mobile.model.features.product.ProductRepository", f = "ProductRepository.kt", l = {104, 102}, m = "getSimilarProductsPlatform")
public final class GetSimilarProductsPlatformContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public PlatformApiService apiService;
    public int limit;
    public final ProductRepository repository;

    public GetSimilarProductsPlatformContinuation(ProductRepository productRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = productRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption, and the low bits of the label select which suspension
        // point to continue from.
        this.label |= Integer.MIN_VALUE;
        return this.repository.searchSimilarProducts(null, this);
    }
}
