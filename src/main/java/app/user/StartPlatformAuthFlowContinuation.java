/*
 * Keeps the paused state of a UserSessionRepository platform-auth start and, once resumed,
 * re-enters requestVerificationCode with itself as the continuation.
 */
package app.user;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.galtano.mobile.model.commonRepositories.UserInteractor", f = "UserInteractor.kt", l = {285}, m = "startPlatformAuthFlow")
public final class StartPlatformAuthFlowContinuation extends ContinuationImpl {
    // Value or exception from the awaited call, stored for the resumed method.
    public Object result;
    public int label;
    public final UserSessionRepository outer;

    public StartPlatformAuthFlowContinuation(UserSessionRepository userInteractor, Continuation continuation2) {
        super(continuation2);
        this.outer = userInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit signals a resume, letting requestVerificationCode continue with this object
        // instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.outer.requestVerificationCode(null, null, null, this);
    }
}
