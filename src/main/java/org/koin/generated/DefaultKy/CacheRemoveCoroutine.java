package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import me.B_2;

/**
 * Coroutine body that ends the request for one key. It removes the key from activeRequests, then
 * clears that key's loading flag.
 */
public final class CacheRemoveCoroutine extends Pd.h implements Yd.n_2 {
    public final ElkDataProcessor processor;
    public final String key;

    public CacheRemoveCoroutine(ElkDataProcessor elkDataProcessor, String key, Continuation continuation) {
        super(2, continuation);
        this.processor = elkDataProcessor;
        this.key = key;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CacheRemoveCoroutine(this.processor, this.key, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CacheRemoveCoroutine) create((B_2) scope, (Continuation) continuation)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Od.a_2 suspended = Od.a_2.COROUTINE_SUSPENDED;
        Jd.q_2.b(result);
        // uiRamStorage must be an ElementStore, or the cast on the next step throws
        // ClassCastException.
        this.processor.activeRequests.remove(this.key);
        ((ElementStore) this.processor.uiRamStorage).setLoading(this.key, false);
        return Unit.a;
    }
}
