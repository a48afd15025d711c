/*
 * Resolves an HttpClientConfig from the container returned by ContainerFactory. It first looks for
 * an existing instance in the registry; failing that, it invokes the registered factory and adds
 * the result to the registry's instances. If any step throws, it repeats the same lookup against
 * the registry from ScopeFactory.create. It throws DependencyNotFoundException when that lookup
 * also yields nothing.
 */
package org.koin.generated.DefaultKy

object HttpClientConfigProvider : () -> HttpClientConfig {

    override fun invoke(): HttpClientConfig {
        val container = ContainerFactory.getContainer()
        LogSupport.i("Запрошена зависимость с добавлением в контейнер - ", HttpClientConfig::class, "DI CONTAINER", null, 12)

        // runCatching catches any exception, including one thrown by a factory, so every failure
        // leads to the fallback lookup.
        val result = runCatching {
            val registry = container.registry
            val instance = registry.instances.firstOrNull { it is HttpClientConfig }
                ?: (registry.factories[HttpClientConfig::class]?.invoke()
                    ?: throw DependencyNotFoundException(
                        DependencyRegistry.missingDependencyMessage(HttpClientConfig::class.simpleName)
                    )).also { registry.instances.add(it) }
            instance as? HttpClientConfig
                ?: throw DependencyNotFoundException(
                    DependencyRegistry.missingDependencyMessage(HttpClientConfig::class.simpleName)
                )
        }

        if (result.exceptionOrNull() != null) {
            // The container's own registry could not provide the instance; resolve through the fallback registry
            val registry = ScopeFactory.create(container, container)
            // The fallback also caches a newly created instance, so later lookups in this registry
            // find it among the instances.
            val instance = registry.instances.firstOrNull { it is HttpClientConfig }
                ?: (registry.factories[HttpClientConfig::class]?.invoke()
                    ?: throw DependencyNotFoundException(
                        DependencyErrors.notFoundMessage(HttpClientConfig::class.java)
                    )).also { registry.instances.add(it) }
            return instance as? HttpClientConfig
                ?: throw DependencyNotFoundException(DependencyErrors.notFoundMessage(HttpClientConfig::class.java))
        }

        // Reached only when the first lookup succeeded, so getOrThrow returns the instance.
        return result.getOrThrow()
    }
}
