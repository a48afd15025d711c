/*
 * Supplies an Android Context on demand: each call builds a root with ContainerFactory.create(),
 * logs the request, and looks the Context up in the root's container. The lookup returns a cached
 * instance if there is one; otherwise it runs the factory registered for Context and caches the
 * result. If that lookup throws, the same lookup is repeated in a scope built by ScopeFactory from
 * the root. A failure there propagates as DependencyNotFoundException.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import logging.Logger

/**
 * Resolves [Context] from the DI container, falling back to another container when the lookup fails.
 */
object ContextResolver : () -> Context {
    override fun invoke(): Context {
        val root = ContainerFactory.create()
        Logger.i(
            "\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
            Context::class,
            "DI CONTAINER"
        )
        val result = runCatching {
            val container = root.container
            // The first match wins, so when several Context objects are cached, the earliest one
            // added is returned.
            var instance = container.instances.firstOrNull { it is Context }
            if (instance == null) {
                instance = container.factories[Context::class]?.invoke()
                    ?: throw DependencyNotFoundException(DiContainer.notFoundMessage(Context::class.simpleName))
                // Caching the factory's result lets later calls reuse it instead of invoking the
                // factory again.
                container.instances.add(instance)
            }
            instance as? Context
                ?: throw DependencyNotFoundException(DiContainer.notFoundMessage(Context::class.simpleName))
        }
        // Any failure in the block sends the lookup to the fallback, and the original exception is
        // discarded: a missing factory, a throwing factory or a result that is not a Context.
        if (result.exceptionOrNull() != null) {
            val fallback = ScopeFactory.create(root, root)
            var instance = fallback.instances.firstOrNull { it is Context }
            if (instance == null) {
                instance = fallback.factories[Context::class]?.invoke()
                    ?: throw DependencyNotFoundException(DiMessages.notFound(Context::class.java))
                fallback.instances.add(instance)
            }
            return instance as? Context
                ?: throw DependencyNotFoundException(DiMessages.notFound(Context::class.java))
        }
        // Only reached on success, so getOrThrow returns the value.
        return result.getOrThrow()
    }
}
