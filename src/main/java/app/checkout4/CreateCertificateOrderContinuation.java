package app.checkout4;

import Pd.Continuation2;
import Pd.d_2;

/**
 * Kept by createCertificateOrder across suspension; result holds the value delivered when the call
 * resumes.
 */
@d_2(c = "ru.galtano.mobile.model.features.checkout.CheckoutRepository", f = "CheckoutRepository.kt", l = {287}, m = "createCertificateOrder")
public final class CreateCertificateOrderContinuation extends Continuation2 {
    public final CheckoutRepository repository;
    public Object result;
    public int label;

    public CreateCertificateOrderContinuation(CheckoutRepository repository, Continuation2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumed call, so createCertificateOrder continues from this
        // object's saved state instead of using the zero and null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.repository.createCertificateOrder(0, 0, 0, null, null, null, this);
    }
}
