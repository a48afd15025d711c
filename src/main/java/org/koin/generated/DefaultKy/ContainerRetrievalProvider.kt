/*
 * Builds a SheetStateHolder around a CoroutineScopes instance taken from dependency registries.
 * The container's registry is tried first. On a cache miss the CoroutineScopes factory is invoked
 * once and its product is appended to the instance list, so later calls find it without
 * rebuilding. If that attempt throws for any reason, the registry returned by
 * RegistryFallback.registryFor is searched the same way, and a failure there is thrown to the
 * caller.
 */
package org.koin.generated.DefaultKy

import logging.LogSupport

class ContainerRetrievalProvider(val container: DependencyContainer) : () -> SheetStateHolder {
    override fun invoke(): SheetStateHolder {
        LogSupport.i("Запрошена зависимость с добавлением в контейнер - ", CoroutineScopes::class, "DI CONTAINER", null, 12)
        // Reuse a cached instance, otherwise build it with the registered factory and cache it
        val result = runCatching {
            val registry = DependencyContainer.registryOf(container)
            var instance: Any? = DependencyRegistry.instancesOf(registry).firstOrNull { it is CoroutineScopes }
            if (instance == null) {
                instance = DependencyRegistry.factoriesOf(registry)[CoroutineScopes::class]?.invoke()
                    ?: throw DependencyNotFoundException(DependencyRegistry.missingMessage(CoroutineScopes::class.simpleName))
                DependencyRegistry.instancesOf(registry).add(instance)
            }
            // as? turns a wrong type into null, which the elvis converts to
            // DependencyNotFoundException.
            instance as? CoroutineScopes
                ?: throw DependencyNotFoundException(DependencyRegistry.missingMessage(CoroutineScopes::class.simpleName))
        }
        val scopes: CoroutineScopes = if (result.exceptionOrNull() != null) {
            // Retry against the fallback registry when the container lookup failed
            val registry = RegistryFallback.registryFor(container, container)
            var instance: Any? = DependencyRegistry.instancesOf(registry).firstOrNull { it is CoroutineScopes }
            if (instance == null) {
                instance = DependencyRegistry.factoriesOf(registry)[CoroutineScopes::class]?.invoke()
                    ?: throw DependencyNotFoundException(MissingDependencyMessages.forClass(CoroutineScopes::class.java))
                DependencyRegistry.instancesOf(registry).add(instance)
            }
            instance as? CoroutineScopes
                ?: throw DependencyNotFoundException(MissingDependencyMessages.forClass(CoroutineScopes::class.java))
        } else {
            result.getOrThrow()
        }
        return SheetStateHolder(scopes)
    }
}
