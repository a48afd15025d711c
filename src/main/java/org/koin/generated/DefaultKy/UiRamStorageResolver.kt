/*
 * Resolves a UiRamStorage on each invoke from the container returned by ContainerFactory.create().
 * It reuses a cached UiRamStorage in that container's registry, or creates one from the registered
 * factory and caches it. If that attempt throws, it retries the same steps on the registry from
 * ScopeFactory.create(scope, scope), and errors from the retry reach the caller.
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.functions.Function0
import logging.DiLogger

object UiRamStorageResolver : Function0<UiRamStorage> {
    override fun invoke(): UiRamStorage {
        val instance = DependencyContainer
        // A container is fetched on every invoke, so which cache is consulted depends on what
        // ContainerFactory.create() returns.
        val scope = ContainerFactory.create()
        DiLogger.log(
            "\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
            UiRamStorage::class,
            "DI CONTAINER",
            null,
            12
        )
        return runCatching {
            // Reuse a cached instance, otherwise create one from the registered factory and cache it.
            val registry = scope.registry
            var found = registry.instances.firstOrNull { it is UiRamStorage }
            if (found == null) {
                found = registry.factories[UiRamStorage::class]?.invoke()
                    ?: throw DependencyNotFoundException(
                        DependencyRegistry.notFoundMessage(UiRamStorage::class.simpleName)
                    )
                registry.instances.add(found)
            }
            // An object taken from instances has already passed the type check, so this cast can
            // fail only for a factory result of another type.
            found as? UiRamStorage
                ?: throw DependencyNotFoundException(
                    DependencyRegistry.notFoundMessage(UiRamStorage::class.simpleName)
                )
        }.getOrElse {
            // Reached on any Throwable from the first attempt; here the not-found message comes
            // from DependencyMessages.notRegistered instead.
            val registry = ScopeFactory.create(scope, scope)
            var found = registry.instances.firstOrNull { it is UiRamStorage }
            if (found == null) {
                found = registry.factories[UiRamStorage::class]?.invoke()
                    ?: throw DependencyNotFoundException(
                        DependencyMessages.notRegistered(UiRamStorage::class.java)
                    )
                registry.instances.add(found)
            }
            found as? UiRamStorage
                ?: throw DependencyNotFoundException(
                    DependencyMessages.notRegistered(UiRamStorage::class.java)
                )
        }
    }
}
