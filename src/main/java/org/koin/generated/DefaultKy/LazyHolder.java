package org.koin.generated.DefaultKy;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public abstract class LazyHolder {
    /**
     * Lazily builds one value from DependencyLookup2 under a lock on first access, then reuses it.
     */
    public static final Lazy lazyValue = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyLookup2.INSTANCE);
}
