/*
 * Coroutine body that ends tracking of one key. It drops the key from the processor's active
 * requests, then marks that key as not loading in UiRamStorage. It never suspends and returns Unit
 * on its first run.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public final class CacheRemoveCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ElkDataProcessor processor;
    public final String key;

    public CacheRemoveCoroutine(ElkDataProcessor elkDataProcessor, String key, Continuation continuation) {
        super(2, continuation);
        this.processor = elkDataProcessor;
        this.key = key;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Builds a new instance with the same processor and key; the incoming value is ignored.
        return new CacheRemoveCoroutine(this.processor, this.key, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CacheRemoveCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so neither cleanup step runs.
        kotlin.ResultKt.throwOnFailure(result);
        this.processor.getActiveRequests().remove(this.key);
        ((UiRamStorage) this.processor.getUiRamStorage()).setLoading(this.key, false);
        return Unit.INSTANCE;
    }
}
