/*
 * Resolves an OkConnectorHolder from a DependencyContainer and wraps it in a ConfigLoader2. invoke
 * logs the request, then tries the container's DiContainer. If that attempt throws, it resolves
 * again from a scope created by ScopeFactory. resolveFrom serves both attempts, reusing a cached
 * instance or building one from a type-keyed factory and caching it.
 */
package org.koin.generated.DefaultKy

import kotlin.reflect.KClass
import kotlin.reflect.cast
import kotlin.reflect.safeCast

class ProviderResolver(private val container: DependencyContainer) : () -> ConfigLoader2 {
    override fun invoke(): ConfigLoader2 {
        LogSupport.Logger.i("Запрошена зависимость с добавлением в контейнер - ", OkConnectorHolder::class, "DI CONTAINER")
        
        val result = runCatching {
            resolveFrom(container.container, OkConnectorHolder::class)
        }
        // Falls back to a freshly created scope when the container can't supply the dependency.
        if (result.isFailure) return ConfigLoader2(resolveFrom(ScopeFactory.create(container, container), OkConnectorHolder::class))
        
        return ConfigLoader2(result.getOrThrow())
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> resolveFrom(diContainer: DiContainer, type: KClass<T>): T {
        val existing = diContainer.instances.find { type.isInstance(it) }
        if (existing != null) return type.cast(existing)
        
        // Factories are keyed by KClass. Both a missing factory and a factory returning null end
        // in DependencyNotFoundException, which invoke's runCatching catches on the first attempt
        // only.
        val factory = diContainer.factories[type] as (() -> Any?)?
        val instance = factory?.invoke()
            ?: throw DependencyNotFoundException(DiContainer.describeMissing(type.simpleName))
        
        diContainer.instances.add(instance)
        return type.safeCast(instance)
            ?: throw DependencyNotFoundException(DiContainer.describeMissing(type.simpleName))
    }
}
