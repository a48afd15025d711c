/*
 * Resolves an AuthRamStorage on demand from the container returned by ContainerFactory.create,
 * which is fetched again on every call. After logging the request, it returns the first
 * AuthRamStorage already in the registry's instance list, or creates one with the factory
 * registered for its class and caches it. On any failure it repeats that search in a scope created
 * from the same container.
 */
package org.koin.generated.DefaultKy

import org.koin.generated.DefaultKy.LogSupport.logger

public object ResolveOtherServiceLambda : Function0<AuthRamStorage> {
    public override fun invoke(): AuthRamStorage {

        // Repeated calls share cached instances only if create hands back the same container,
        // since this object keeps no state itself.
        val container = ContainerFactory.create()
        logger.i("Запрошена зависимость с добавлением в контейнер - ", AuthRamStorage::class, "DI CONTAINER")
        // Looks up the container first and, if that fails, a scope built from it
        return runCatching {
            val registry = DependencyContainer.getContainer(container)
            // A subtype of AuthRamStorage already cached matches as well, and the first one in
            // list order wins.
            var instance = DependencyRegistry.getInstances(registry).firstOrNull { it is AuthRamStorage }
            if (instance == null) {
                instance = DependencyRegistry.getFactories(registry)[AuthRamStorage::class]?.invoke()
                    ?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(AuthRamStorage::class.simpleName))
                DependencyRegistry.getInstances(registry).add(instance)
            }
            instance as? AuthRamStorage
                ?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(AuthRamStorage::class.simpleName))
        }.getOrElse {
            // The scope gets the container as both arguments, and its errors use ErrorMessages
            // with the Java class.
            val registry = ScopeFactory.createScope(container, container)
            var instance = DependencyRegistry.getInstances(registry).firstOrNull { it is AuthRamStorage }
            if (instance == null) {
                instance = DependencyRegistry.getFactories(registry)[AuthRamStorage::class]?.invoke()
                    ?: throw DependencyNotFoundException(ErrorMessages.notFoundMessage(AuthRamStorage::class.java))
                DependencyRegistry.getInstances(registry).add(instance)
            }
            // If this fallback fails too, its exception, not the first path's, propagates to the
            // caller.
            instance as? AuthRamStorage
                ?: throw DependencyNotFoundException(ErrorMessages.notFoundMessage(AuthRamStorage::class.java))
        }

    }
}
