/*
 * Exposes one shared Kotlin Lazy whose value is built by a DeferredInit on first access.
 */
package app.cache.disk;

import app.preorder2.DeferredInit;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class CacheDefaults {
    public static final Lazy lazyDefaults = LazyKt.lazy(new DeferredInit(9));
}
