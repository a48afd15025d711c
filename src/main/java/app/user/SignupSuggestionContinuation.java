/*
 * Holds the suspended state of AuthRepository's signup-suggestion lookup; on resume it re-enters
 * fetchSignupSuggestion with itself as the continuation.
 */
package app.user;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.galtano.mobile.model.commonRepositories.AuthRepository", f = "AuthRepository.kt", l = {77}, m = "getSignupSuggestion")
public final class SignupSuggestionContinuation extends ContinuationImpl {
    // Result or exception handed back by the awaited step.
    public Object result;
    public int label;
    public final AuthRepository outer;

    public SignupSuggestionContinuation(AuthRepository authRepository, Continuation continuation2) {
        super(continuation2);
        this.outer = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resume, so fetchSignupSuggestion reuses this object's saved
        // label.
        this.label |= Integer.MIN_VALUE;
        return this.outer.fetchSignupSuggestion(null, this);
    }
}
