/*
 * Coroutine body that takes the given label and, in the coordinator's UI RAM storage, sets its
 * flag to true and its status to false, then finishes without suspending. create copies the
 * coordinator and label into a new instance bound to the given continuation, and invoke runs that
 * instance with Unit.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LabelUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ElkSendCoordinator coordinator;
    public final String label;

    public LabelUpdateCoroutine(ElkSendCoordinator elkSendCoordinator, String label, Continuation continuation) {
        super(2, continuation);
        this.coordinator = elkSendCoordinator;
        this.label = label;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LabelUpdateCoroutine(this.coordinator, this.label, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LabelUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption value is rethrown here, before any storage write happens.
        kotlin.ResultKt.throwOnFailure(obj);
        // The casts to UiRamStorageImpl throw ClassCastException if uiRamStorage holds another
        // implementation; the flag is written before the status.
        UiRamStorage storage = this.coordinator.uiRamStorage;
        ((UiRamStorageImpl) storage).setFlag(this.label, true);
        UiRamStorage storage2 = this.coordinator.uiRamStorage;
        ((UiRamStorageImpl) storage2).setStatus(this.label, false);
        return Unit.INSTANCE;
    }
}
