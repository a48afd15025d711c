package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import me.B_2;

/**
 * Coroutine body that drops key from pendingKeys and then marks it inactive in storage.
 */
public final class RemoveKeyLambda extends Pd.h implements Yd.n_2 {
    public final ElkSendCoordinator owner;
    public final String key;

    public RemoveKeyLambda(ElkSendCoordinator coordinator,
                           String str, Continuation continuation) {
        this.owner = coordinator;
        this.key = str;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RemoveKeyLambda(owner, key, continuation);
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object obj2) {
        return ((RemoveKeyLambda) create((B_2) obj, (Continuation) obj2))
                .invokeSuspend(Unit.a);
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        Od.a_2 coroutineSingletons =
                Od.a_2.COROUTINE_SUSPENDED;
        Jd.q_2.b(obj);
        // Removing the key first means it is no longer pending by the time storage reports it
        // inactive.
        owner.pendingKeys.remove(key);
        AppStorages storage = owner.storage;
        String str = key;
        ((UiStateHolder) storage).setActive(str, false);
        return Unit.a;
    }
}
