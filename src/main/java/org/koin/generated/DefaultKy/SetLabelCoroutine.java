/*
 * Coroutine body that writes false to a flag in the owner's UI RAM storage and finishes without
 * suspending. The flag's key is built by Jl.x0_2.c from key and value. create copies the owner,
 * key and value into a new instance for the given continuation, and invoke runs it with Unit.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SetLabelCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LabelStorageOwner dependency;
    public final String key;
    public final String value;

    public SetLabelCoroutine(LabelStorageOwner labelStorageOwner, String key, String value, Continuation continuation) {
        super(2, continuation);
        this.dependency = labelStorageOwner;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetLabelCoroutine(this.dependency, this.key, this.value, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetLabelCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Storage comes from LabelStorageOwner.getStorage and must be a UiRamStorageImpl, or the
        // cast throws ClassCastException; a failed resumption value has already been rethrown
        // above.
        UiRamStorage storage = LabelStorageOwner.getStorage(this.dependency);
        String flagKey = Jl.x0_2.c(this.key, this.value);
        ((UiRamStorageImpl) storage).setFlag(flagKey, false);
        return Unit.INSTANCE;
    }
}
