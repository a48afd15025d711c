package app.user;

import coroutines.Continuation2;
import coroutines.DebugMetadata;

@DebugMetadata(c = "ru.galtano.mobile.model.commonRepositories.AuthRepository", f = "AuthRepository.kt", l = {64}, m = "auth")
public final class AuthContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final AuthRepository outer;

    public AuthContinuation(AuthRepository authRepository, Continuation2 continuation2) {
        super(continuation2);
        this.outer = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.auth(null, null, this);
    }
}
