package app.profile2;

import coroutines.Continuation2;
import coroutines.DebugMetadata;

@DebugMetadata(c = "ru.galtano.mobile.model.features.user.UserRepository", f = "UserRepository.kt", l = 38, m = "getUserCard")
public final class UserCardContinuation extends Continuation2 {
    /**
     * Holds the resumed result and the suspension label for getSeldeNexInfo.
     */
    public Object result;
    public final ProfileDomainMapper repository;
    public int label;

    public UserCardContinuation(ProfileDomainMapper repository, Continuation2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // The sign bit marks this frame as resumed. The lower bits keep the suspension point.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getSeldeNexInfo(this);
    }
}
