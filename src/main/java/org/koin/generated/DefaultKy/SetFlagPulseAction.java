/*
 * Coroutine body that, for the captured key, calls setFlag with true and then updateFlag with
 * false on the processor's uiRamStorage, in that order and without suspending between the two
 * calls.
 */
package org.koin.generated.DefaultKy;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SetFlagPulseAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ElkDataProcessor processor;
    public final String key;

    public SetFlagPulseAction(ElkDataProcessor elkDataProcessor, String str, Continuation continuation) {
        super(2, continuation);
        this.processor = elkDataProcessor;
        this.key = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetFlagPulseAction(this.processor, this.key, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SetFlagPulseAction) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * uiRamStorage is cast to UiRamStorage on each call, so a storage of another type throws
     * ClassCastException; both calls use the same key.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ((UiRamStorage) this.processor.uiRamStorage).setFlag(this.key, true);
        ((UiRamStorage) this.processor.uiRamStorage).updateFlag(this.key, false);
        return Unit.INSTANCE;
    }
}
