package app.user;

import coroutines.Continuation2;
import coroutines.DebugMetadata;

@DebugMetadata(c = "ru.galtano.mobile.model.commonRepositories.UserInteractor", f = "UserInteractor.kt", l = {285}, m = "startPlatformAuthFlow")
public final class StartPlatformAuthFlowContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final UserInteractor outer;

    public StartPlatformAuthFlowContinuation(UserInteractor userInteractor, Continuation2 continuation2) {
        super(continuation2);
        this.outer = userInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.startPlatformAuthFlow(null, null, null, this);
    }
}
