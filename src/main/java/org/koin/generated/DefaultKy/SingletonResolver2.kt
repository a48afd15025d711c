/*
 * Singleton provider that obtains a container from ContainerFactory.create() on each invoke and
 * resolves CoroutineScopes from it, returning the instance unwrapped. resolveFrom checks the
 * container's cached instances before calling a type-keyed factory, then caches what the factory
 * built. If the first attempt throws, resolution is repeated against a scope from ScopeFactory.
 */
package org.koin.generated.DefaultKy

import kotlin.reflect.KClass
import kotlin.reflect.cast
import kotlin.reflect.safeCast

object SingletonResolver2 : () -> CoroutineScopes {
    override fun invoke(): CoroutineScopes {
        val container = ContainerFactory.create()
        LogSupport.Logger.i("Запрошена зависимость с добавлением в контейнер - ", CoroutineScopes::class, "DI CONTAINER")
        
        val result = runCatching {
            resolveFrom(container.container, CoroutineScopes::class)
        }
        // Falls back to a freshly created scope when the container can't supply the dependency.
        if (result.isFailure) return resolveFrom(ScopeFactory.create(container, container), CoroutineScopes::class)
        
        return result.getOrThrow()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> resolveFrom(diContainer: DiContainer, type: KClass<T>): T {
        val existing = diContainer.instances.find { type.isInstance(it) }
        if (existing != null) return type.cast(existing)
        
        // Both a missing factory and a factory returning null end in DependencyNotFoundException,
        // which invoke's runCatching catches on the first attempt only.
        val factory = diContainer.factories[type] as (() -> Any?)?
        val instance = factory?.invoke()
            ?: throw DependencyNotFoundException(DiContainer.describeMissing(type.simpleName))
        
        diContainer.instances.add(instance)
        return type.safeCast(instance)
            ?: throw DependencyNotFoundException(DiContainer.describeMissing(type.simpleName))
    }
}
