/*
 * Coroutine body that marks a flag, keyed by name combined with suffix, as active and not
 * completed in the UiStateHolder held by the FlagRepository. create copies the repository, name
 * and suffix into a new instance, and invoke runs it at once without suspending.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public final class FlagToggleLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final FlagRepository this$0;
    public final String name;
    public final String suffix;

    public FlagToggleLambda(FlagRepository repository, String str,
                            String str2, Continuation continuation) {
        this.this$0 = repository;
        this.name = str;
        this.suffix = str2;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FlagToggleLambda(this$0, name, suffix, continuation);
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object obj2) {
        return ((FlagToggleLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The storage is cast to UiStateHolder, so any other AppStorages implementation fails here
        // with ClassCastException before either call.
        AppStorages storage = FlagRepository.getStorage(this$0);
        String concat = Jl.x0_2.c(name, suffix);
        ((UiStateHolder) storage).setActive(concat, true);
        // The key is built again from name and suffix for the second call, and setActive(true)
        // always happens before setCompleted(false).
        AppStorages storage2 = FlagRepository.getStorage(this$0);
        String concat2 = Jl.x0_2.c(name, suffix);
        ((UiStateHolder) storage2).setCompleted(concat2, false);
        return Unit.INSTANCE;
    }
}
