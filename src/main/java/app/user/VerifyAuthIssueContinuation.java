package app.user;

import coroutines.Continuation2;
import coroutines.DebugMetadata;

@DebugMetadata(c = "ru.galtano.mobile.model.commonRepositories.AuthRepository", f = "AuthRepository.kt", l = {54}, m = "verifyAuthIssue")
public final class VerifyAuthIssueContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final AuthRepository outer;

    public VerifyAuthIssueContinuation(AuthRepository authRepository, Continuation2 continuation2) {
        super(continuation2);
        this.outer = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.verifyAuthIssue(null, null, this);
    }
}
