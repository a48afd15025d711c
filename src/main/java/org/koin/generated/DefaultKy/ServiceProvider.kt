/*
 * Supplies a ContainerDependency wrapping the UiRamStorageHolder found in the dependency
 * container. Like ResourcesProvider, it logs the request. It then looks in the registry for a
 * stored holder, or builds one from its factory and caches it. On any failure it repeats the same
 * lookup in a scope created by ScopeFactory.
 */
package org.koin.generated.DefaultKy

import logging.Logger2

internal class ServiceProvider(private val container: DependencyContainer) : () -> ContainerDependency {
    override fun invoke(): ContainerDependency {
        Logger2.i("Запрошена зависимость с добавлением в контейнер - ${UiRamStorageHolder::class}", tag = "DI CONTAINER")
        val injectionResult = runCatching {
            val registry = container.registry
            val instance = registry.instances.firstOrNull { it is UiRamStorageHolder }
                ?: (registry.factories[UiRamStorageHolder::class]?.invoke()
                    ?: throw DependencyNotFoundException(DiContainer.describeMissing(UiRamStorageHolder::class.simpleName)))
                    .also { registry.instances.add(it) }
            // A factory result that is not a UiRamStorageHolder is already in instances when this
            // cast throws, and the scope fallback then runs.
            instance as? UiRamStorageHolder
                ?: throw DependencyNotFoundException(DiContainer.describeMissing(UiRamStorageHolder::class.simpleName))
        }
        val dependantService = injectionResult.getOrElse {
            val scope = ScopeFactory.create(container, container)
            val instance = scope.instances.firstOrNull { it is UiRamStorageHolder }
                ?: (scope.factories[UiRamStorageHolder::class]?.invoke()
                    ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(UiRamStorageHolder::class.java)))
                    .also { scope.instances.add(it) }
            instance as? UiRamStorageHolder
                ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(UiRamStorageHolder::class.java))
        }
        // Each call builds a new ContainerDependency, though the holder inside is the stored one
        // whenever the registry or scope already had it.
        return ContainerDependency(dependantService)
    }
}
