package app.user;

import coroutines.Continuation2;
import coroutines.DebugMetadata;

@DebugMetadata(c = "ru.galtano.mobile.model.commonRepositories.UserInteractor", f = "UserInteractor.kt", l = {311, 309, 317}, m = "authPlatform")
public final class AuthPlatformContinuation extends Continuation2 {
    public UserInteractor interactor;
    public String platform;
    public Object result;
    public int label;
    public final UserInteractor outer;

    public AuthPlatformContinuation(UserInteractor userInteractor, Continuation2 continuation2) {
        super(continuation2);
        this.outer = userInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.authPlatform(null, this);
    }
}
