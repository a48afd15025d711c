/*
 * Stores the paused state of a UserSessionRepository repeated-auth flow; on resume it re-enters
 * retryAuthRequest with itself as the continuation so the retry continues.
 */
package app.user;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.galtano.mobile.model.commonRepositories.UserInteractor", f = "UserInteractor.kt", l = {333, 350}, m = "repetitiveAuth")
public final class RepetitiveAuthContinuation extends ContinuationImpl {
    // Slots the re-entered method can use to keep credentials, the attempt count and the delay
    // across a suspension; this class never sets them.
    public String login;
    public String password;
    public int attempt;
    public int delay;
    public Object result;
    public int label;
    public final UserSessionRepository outer;

    public RepetitiveAuthContinuation(UserSessionRepository userInteractor, Continuation continuation2) {
        super(continuation2);
        this.outer = userInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resume, so retryAuthRequest continues from its saved label.
        this.label |= Integer.MIN_VALUE;
        return this.outer.retryAuthRequest(null, null, 0, this);
    }
}
