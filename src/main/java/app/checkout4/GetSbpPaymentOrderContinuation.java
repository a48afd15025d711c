/*
 * Continuation for CheckoutRepository.getSbpPaymentOrder. Each resume saves the result, sets the
 * top bit of label and calls getSbpPaymentOrder again with a null argument and this object.
 */
package app.checkout4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.galtano.mobile.model.features.checkout.CheckoutRepository", f = "CheckoutRepository.kt", l = {314}, m = "getSbpPaymentOrder")
public final class GetSbpPaymentOrderContinuation extends ContinuationImpl {
    public final CheckoutRepository repository;
    public Object result;
    public int label;

    public GetSbpPaymentOrderContinuation(CheckoutRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE is the sign bit, so OR-ing it in keeps all other label bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getSbpPaymentOrder(null, this);
    }
}
