/*
 * Wraps a two-argument coroutine block in an RxJava Single through SingleBlockStarter, which
 * SingleCreate runs for each subscriber.
 */
package app.coroutine.bridge;

import singlestart.SingleBlockStarter;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Job;

import io.reactivex.internal.operators.single.SingleCreate;

public final class SingleBuilder {
    public static final SingleCreate createSingle(CoroutineContext coroutineContext, Function2 block) {
        // A context that already carries a Job is rejected before any Single is built.
        if (coroutineContext.get(Job.Key) != null) {
            throw new IllegalArgumentException(("Single context cannot contain job in it." + "Its lifecycle should be managed via Disposable handle. Had " + coroutineContext).toString());
        }
        return new SingleCreate<>(new SingleBlockStarter(coroutineContext, block));
    }
}
