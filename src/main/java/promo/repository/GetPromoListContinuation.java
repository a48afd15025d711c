/*
 * Resumption state for the repository's promo-list suspend call. On resume, invokeSuspend stores
 * the resume value, flags the label and calls PromoRepository.fetchPromoSaleList again with 0, 0
 * and this object as its continuation.
 */
package promo.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.galtano.mobile.model.features.promo.PromoRepository", f = "PromoRepository.kt", l = 21, m = "getPromoList")
public final class GetPromoListContinuation extends ContinuationImpl {
    public Object exception;
    public int label;
    public final PromoRepository repository;

    public GetPromoListContinuation(PromoRepository promoRepository, Continuation continuation2) {
        super(continuation2);
        this.repository = promoRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resume value stored here can be a normal result or a wrapped failure.
        this.exception = obj;
        // The sign bit flags a resumption while keeping the step in the low bits; for example, 2
        // becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchPromoSaleList(0, 0, this);
    }
}
