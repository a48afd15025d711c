package app.scripting;

import continuations.Continuation2;
import continuations.DebugMetadata;

@DebugMetadata(c = "ru.galtano.mobile.domain.order.OrdersInteractor", f = "OrdersInteractor.kt", l = 27, m = "getRewardForOrder")
public final class RewardContinuation extends Continuation2 {
    public Object result;
    public int continuationLabel;
    public final OrdersInteractor interactor;

    public RewardContinuation(final OrdersInteractor interactor, final Continuation2 completion) {
        super(completion);
        this.interactor = interactor;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the sign bit and keeps the lower bits, e.g. a label of 1 becomes 0x80000001.
        this.continuationLabel |= Integer.MIN_VALUE;
        return interactor.getRewardForOrder(null, this);
    }
}
