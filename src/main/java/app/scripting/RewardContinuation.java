/*
 * Continuation that lets ScriptEvaluator.evaluate resume after suspending: it keeps the resumed
 * result and a label, and invokeSuspend calls evaluate again with null and this object.
 */
package app.scripting;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.galtano.mobile.domain.order.OrdersInteractor", f = "OrdersInteractor.kt", l = 27, m = "getRewardForOrder")
public final class RewardContinuation extends ContinuationImpl {
    public Object result;
    public int continuationLabel;
    public final ScriptEvaluator interactor;

    public RewardContinuation(final ScriptEvaluator interactor, final ContinuationImpl completion) {
        super(completion);
        this.interactor = interactor;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit follows the Kotlin convention that tells the suspend function it is
        // being resumed rather than called fresh.
        this.continuationLabel |= Integer.MIN_VALUE;
        return interactor.evaluate(null, this);
    }
}
