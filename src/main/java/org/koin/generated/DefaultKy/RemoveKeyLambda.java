/*
 * Coroutine body that drops one key from the ElkSendCoordinator's pendingKeys and then marks that
 * key inactive in its storage. create copies the coordinator and key into a new instance, and
 * invoke runs it at once; the body never suspends.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public final class RemoveKeyLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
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
        return ((RemoveKeyLambda) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        Od.a_2 coroutineSingletons =
                Od.a_2.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        owner.pendingKeys.remove(key);
        // The storage is cast to UiStateHolder, so a different AppStorages type throws
        // ClassCastException before setActive runs, after the key has already been removed.
        AppStorages storage = owner.storage;
        String str = key;
        ((UiStateHolder) storage).setActive(str, false);
        return Unit.INSTANCE;
    }
}
