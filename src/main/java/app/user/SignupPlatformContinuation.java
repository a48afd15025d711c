/*
 * Holds the paused state of a UserSessionRepository platform signup flow; on resume it passes
 * itself to authenticate so the flow carries on from its saved point.
 */
package app.user;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.galtano.mobile.model.commonRepositories.UserInteractor", f = "UserInteractor.kt", l = {373, 371, 380}, m = "signupPlatform")
public final class SignupPlatformContinuation extends ContinuationImpl {
    // Slots for the signup details, repository and subscription flag that the resumed method can
    // keep across a suspension; this class writes none of them.
    public String email;
    public String name;
    public String password;
    public String phone;
    public AuthRepository authRepository;
    public String promo;
    public boolean subscribed;
    public Object result;
    public int label;
    public final UserSessionRepository outer;

    public SignupPlatformContinuation(UserSessionRepository userInteractor, Continuation continuation2) {
        super(continuation2);
        this.outer = userInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit lets authenticate tell a resume from a fresh call and keep its
        // progress.
        this.label |= Integer.MIN_VALUE;
        return this.outer.authenticate(null, null, null, null, false, this);
    }
}
