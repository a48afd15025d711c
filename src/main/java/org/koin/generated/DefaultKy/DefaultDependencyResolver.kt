/*
 * Resolves a RamStorage from a DI container on each call, logging the request first. Each
 * invocation gets a new container from ContainerFactory, and its scope's cached instances are
 * searched; if none matches, the registered factory builds one and it is cached. If any step
 * fails, the same lookup is retried on a scope that ScopeFactory derives from that container, and
 * a failure there propagates to the caller.
 */
package org.koin.generated.DefaultKy

import org.koin.generated.DefaultKy.LogSupport as LoggerFactoryManager

public object DefaultDependencyResolver : (() -> Any) {
    override fun invoke(): Any {
        val localContainer: DependencyContainer = ContainerFactory.create()
        LoggerFactoryManager.info(
            "Запрошена зависимость с добавлением в контейнер - ",
            RamStorage::class,
            "DI CONTAINER"
        )

        // runCatching also traps exceptions thrown by the factory itself, so those lead to the
        // fallback scope as well.
        return runCatching {
            val scope = localContainer.scope
            // reuse a cached instance, otherwise build one from the registered factory and cache it
            val instance = scope.instances.firstOrNull { it is RamStorage }
                ?: (scope.factories[RamStorage::class]?.invoke()
                    ?: throw DependencyNotFoundException(DependencyScope.missingMessage(RamStorage::class.simpleName)))
                    .also { scope.instances.add(it) }
            // Only a factory product can fail this cast, because cached hits are already filtered
            // by type.
            instance as? RamStorage
                ?: throw DependencyNotFoundException(DependencyScope.missingMessage(RamStorage::class.simpleName))
        }.recover {
            // fall back to a freshly created scope
            val scope = ScopeFactory.create(
                localContainer,
                localContainer
            )
            val instance = scope.instances.firstOrNull { it is RamStorage }
                ?: (scope.factories[RamStorage::class]?.invoke()
                    ?: throw DependencyNotFoundException(DependencyErrors.notFoundMessage(RamStorage::class.java)))
                    .also { scope.instances.add(it) }
            instance as? RamStorage
                ?: throw DependencyNotFoundException(DependencyErrors.notFoundMessage(RamStorage::class.java))
        }.getOrThrow()
    }
}
