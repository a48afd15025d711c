/*
 * Continuation for CheckoutRepository.createRocketOrder. invokeSuspend stores the resumed value,
 * sets the sign bit of label and re-enters createRocketOrder with three nulls and itself as the
 * continuation.
 */
package app.checkout4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.galtano.mobile.model.features.checkout.CheckoutRepository", f = "CheckoutRepository.kt", l = {254}, m = "createRocketOrder")
public final class CreateRocketOrderContinuation extends ContinuationImpl {
    public final CheckoutRepository repository;
    public Object result;
    public int label;

    public CreateRocketOrderContinuation(CheckoutRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes; the lower bits of label keep whatever state the repository
        // method left there.
        this.label |= Integer.MIN_VALUE;
        return this.repository.createRocketOrder(null, null, null, this);
    }
}
