/*
 * Continuation for CheckoutRepository.createCertificateOrder. On resume, invokeSuspend records the
 * incoming value, marks label and calls createCertificateOrder again with zeros, nulls and this
 * object as its continuation.
 */
package app.checkout4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.galtano.mobile.model.features.checkout.CheckoutRepository", f = "CheckoutRepository.kt", l = {287}, m = "createCertificateOrder")
public final class CreateCertificateOrderContinuation extends ContinuationImpl {
    public final CheckoutRepository repository;
    public Object result;
    public int label;

    public CreateCertificateOrderContinuation(CheckoutRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the sign bit, leaving the lower label bits as they
        // were for the re-entered method to read.
        this.label |= Integer.MIN_VALUE;
        return this.repository.createCertificateOrder(0, 0, 0, null, null, null, this);
    }
}
