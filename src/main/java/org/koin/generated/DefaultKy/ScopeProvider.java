/*
 * Supplies coroutine scopes on demand. Each scope is built by its initializer only on first access
 * through its Lazy, and later calls return that same instance.
 */
package org.koin.generated.DefaultKy;

import kotlin.LazyKt;
import kotlin.Lazy;

import kotlinx.coroutines.CoroutineScope;

public final class ScopeProvider implements CoroutineScopes {
    public final Lazy mainScope;
    public final Lazy ioScope;
    public final Lazy defaultScope;

    public ScopeProvider() {
        LazyKt.lazy(new ComputationScopeInitializer(this));
        this.mainScope = LazyKt.lazy(new MainScopeInitializer(this));
        this.ioScope = LazyKt.lazy(new IoScopeInitializer(this));
        LazyKt.lazy(new BackgroundScopeInitializer(this));
        this.defaultScope = LazyKt.lazy(DefaultScopeInitializer.INSTANCE);
    }

    /**
     * The lazy value is cast here, so an initializer that yields something other than a
     * CoroutineScope fails at this call, not at construction.
     */
    public final CoroutineScope getIoScope() {
        return (CoroutineScope) ioScope.getValue();
    }

    public final CoroutineScope getMainScope() {
        return (CoroutineScope) mainScope.getValue();
    }
}
