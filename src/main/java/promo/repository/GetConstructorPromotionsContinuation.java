/*
 * Resumption state for the repository's constructor-promotions suspend call. invokeSuspend records
 * the resume value, marks the label, and re-enters PromoRepository.fetchConstructorPromotions with
 * 0, 0, 0, null and this object as its continuation.
 */
package promo.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.galtano.mobile.model.features.promo.PromoRepository", f = "PromoRepository.kt", l = 35, m = "getConstructorPromotions")
public final class GetConstructorPromotionsContinuation extends ContinuationImpl {
    public Object exception;
    public int label;
    public final PromoRepository repository;

    public GetConstructorPromotionsContinuation(PromoRepository promoRepository, Continuation continuation2) {
        super(continuation2);
        this.repository = promoRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Holds whatever value the coroutine was resumed with, which can be a result or a wrapped
        // failure.
        this.exception = obj;
        // Setting the sign bit marks a resumed call while the low bits keep the step, so a label
        // of 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchConstructorPromotions(0, 0, 0, null, this);
    }
}
