package org.koin.generated.DefaultKy

import android.content.Context

/**
 * The application context of the SDK's container, resolved once on first use (ContextResolver5 throws
 * DependencyNotFoundException when no Context is registered). ImageCacheFactory reads it for the cache directory.
 */
internal val sAppContext: Lazy<Context> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ContextResolver5() }
