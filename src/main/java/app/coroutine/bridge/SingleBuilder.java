/*
 * Builds a CreatedSingle around a SingleBlockStarter that holds the given context and block. A
 * context that already carries a CoroutineJob is rejected with IllegalArgumentException, because
 * the Single's lifecycle is managed through its Disposable handle instead.
 */
package app.coroutine.bridge;

import singlestart.SingleBlockStarter;

import functions.Function2;

import kotlin.coroutines.CoroutineContext;

import coroutines.CoroutineJob;

import singles.CreatedSingle;

public final class SingleBuilder {
    public static final CreatedSingle createSingle(CoroutineContext coroutineContext, Function2 block) {
        if (coroutineContext.get(CoroutineJob.Key.INSTANCE) != null) {
            throw new IllegalArgumentException(("Single context cannot contain job in it." + "Its lifecycle should be managed via Disposable handle. Had " + coroutineContext).toString());
        }
        return new CreatedSingle<>(new SingleBlockStarter(coroutineContext, block));
    }
}
