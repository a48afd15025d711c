/*
 * Holds the state of KeyedLoader.load between suspensions: the loader, a key, the last result and
 * a flag word. Each resume stores the result, sets the flag's sign bit and calls load again with
 * null arguments and this object, so load reads its state from here.
 */
package org.koin.generated.DefaultKy;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ContinuationWrapper extends ContinuationImpl {
    public final KeyedLoader owner;

    public KeyedLoader state;
    public Object result;
    public int binarySearchCompat;

    public String key;

    public ContinuationWrapper(KeyedLoader loader, Continuation continuation) {
        this.owner = loader;
        super(continuation);
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        this.result = obj;
        // Flag the continuation as being resumed.
        this.binarySearchCompat |= Integer.MIN_VALUE;
        return KeyedLoader.load(owner, null, null, this);
    }
}
