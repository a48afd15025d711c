package app.user;

import coroutines.Continuation2;
import coroutines.DebugMetadata;

@DebugMetadata(c = "ru.galtano.mobile.model.commonRepositories.UserInteractor", f = "UserInteractor.kt", l = {333, 350}, m = "repetitiveAuth")
public final class RepetitiveAuthContinuation extends Continuation2 {
    public String login;
    public String password;
    public int attempt;
    public int delay;
    public Object result;
    public int label;
    public final UserInteractor outer;

    public RepetitiveAuthContinuation(UserInteractor userInteractor, Continuation2 continuation2) {
        super(continuation2);
        this.outer = userInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.repetitiveAuth(null, null, 0, this);
    }
}
