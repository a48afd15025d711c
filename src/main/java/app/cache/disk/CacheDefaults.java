package app.cache.disk;

import app.preorder2.DeferredInit;

import ResultWrapper.LazyFactory;
import ResultWrapper.LazyValue;

public final class CacheDefaults {
    /**
     * Static, so callers in the same class loader share one holder.
     */
    public static final LazyValue lazyDefaults = LazyFactory.lazy(new DeferredInit(9));
}
