/*
 * Resume state for ProductRepository.getProductInfo, a suspend method with more than one
 * suspension point. apiService and platformId hold the values the method needs after resuming.
 * invokeSuspend stores the resumed value, flags the label and re-enters the method.
 */
package app.product6;

import ru.valdalor.baseplatformnetworkmodule.model.network.PlatformApiService;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.galtano.mobile.model.features.product.ProductRepository", f = "ProductRepository.kt", l = {45, 43}, m = "getProductInfoPlatform")
public final class GetProductInfoPlatformContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public PlatformApiService apiService;
    public String platformId;
    public final ProductRepository repository;

    public GetProductInfoPlatformContinuation(ProductRepository productRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = productRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption, and the low bits of the label select which suspension
        // point to continue from.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getProductInfo(null, this);
    }
}
