package app.checkout4;

import Pd.Continuation2;
import Pd.d_2;

/**
 * Kept by createRocketOrder across suspension; result holds the value delivered when the call
 * resumes.
 */
@d_2(c = "ru.galtano.mobile.model.features.checkout.CheckoutRepository", f = "CheckoutRepository.kt", l = {254}, m = "createRocketOrder")
public final class CreateRocketOrderContinuation extends Continuation2 {
    public final CheckoutRepository repository;
    public Object result;
    public int label;

    public CreateRocketOrderContinuation(CheckoutRepository repository, Continuation2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumed call, so createRocketOrder continues from this
        // object's saved state instead of using the null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.repository.createRocketOrder(null, null, null, this);
    }
}
