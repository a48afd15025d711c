/*
 * Resumable state for a suspended call on ProfileDomainMapper. result and label are public so the
 * mapper's method can read and update them. invokeSuspend stores the outcome and calls that method
 * again, passing itself.
 */
package app.profile2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.galtano.mobile.model.features.user.UserRepository", f = "UserRepository.kt", l = 38, m = "getUserCard")
public final class UserCardContinuation extends ContinuationImpl {
    /**
     * Holds the resumed result and the suspension label for getSeldeNexInfo.
     */
    public Object result;
    public final ProfileDomainMapper repository;
    public int label;

    public UserCardContinuation(ProfileDomainMapper repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // Only the sign bit is set here, so 2 becomes 0x80000002 and the stored step stays
        // readable in the low bits.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getSeldeNexInfo(this);
    }
}
