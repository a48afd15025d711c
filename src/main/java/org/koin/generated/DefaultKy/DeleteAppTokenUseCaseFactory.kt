package org.koin.generated.DefaultKy

import kotlin.reflect.KClass
import kotlin.reflect.cast
import kotlin.reflect.safeCast

/**
 * Resolves a ServiceInstance and wraps it in DeleteAppTokenUseCase, trying the container first and
 * a new scope second.
 */
class DeleteAppTokenUseCaseFactory(private val container: DependencyContainer) : () -> DeleteAppTokenUseCase {
    override fun invoke(): DeleteAppTokenUseCase {
        LogSupport.Logger.i("Запрошена зависимость с добавлением в контейнер - ", ServiceInstance::class, "DI CONTAINER")
        
        // Any exception lands here, whether the factory is missing, returns null or throws, and
        // triggers the fallback below.
        val result = runCatching {
            resolveFrom(container.container, ServiceInstance::class)
        }
        // Falls back to a freshly created scope when the container can't supply the dependency.
        if (result.isFailure) return DeleteAppTokenUseCase(resolveFrom(ScopeFactory.create(container, container), ServiceInstance::class))
        
        return DeleteAppTokenUseCase(result.getOrThrow())
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> resolveFrom(diContainer: DiContainer, type: KClass<T>): T {
        // A cached instance wins; isInstance also accepts subtypes, so the first compatible entry
        // is returned.
        val existing = diContainer.instances.find { type.isInstance(it) }
        if (existing != null) return type.cast(existing)
        
        val factory = diContainer.factories[type] as (() -> Any?)?
        val instance = factory?.invoke()
            ?: throw DependencyNotFoundException(DiContainer.describeMissing(type.simpleName))
        
        // Cached before the type check, so an instance of the wrong type stays in the list even
        // though the call throws.
        diContainer.instances.add(instance)
        return type.safeCast(instance)
            ?: throw DependencyNotFoundException(DiContainer.describeMissing(type.simpleName))
    }
}
