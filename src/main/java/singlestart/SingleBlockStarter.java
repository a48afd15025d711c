package singlestart;

import app.coroutine.bridge.CancelHandle;
import app.coroutine.bridge.SingleCoroutine;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

/**
 * What SingleBuilder.createSingle subscribes with: each subscriber starts its own coroutine running
 * block in the given context; the coroutine's result or failure goes to the subscriber, and
 * disposing the subscription cancels the coroutine.
 */
public final class SingleBlockStarter implements SingleOnSubscribe {
    public final CoroutineContext context;
    public final Function2 block;

    public SingleBlockStarter(CoroutineContext context, Function2 block) {
        this.context = context;
        this.block = block;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        CoroutineContext newContext = CoroutineContextKt.newCoroutineContext(GlobalScope.INSTANCE, this.context);
        SingleCoroutine coroutine = new SingleCoroutine(newContext, emitter);
        emitter.setCancellable(new CancelHandle(coroutine));
        coroutine.start(CoroutineStart.DEFAULT, coroutine, this.block);
    }
}
