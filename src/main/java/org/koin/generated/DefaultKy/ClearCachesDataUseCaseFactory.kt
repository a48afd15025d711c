/*
 * Builds a ClearCachesDataUseCase around a UiRamStorage taken from a dependency container. invoke
 * logs the request, then looks in the container's own scope for a stored UiRamStorage. When none
 * is stored, it creates one with the scope's registered factory and keeps it there. If that lookup
 * throws, the same find-or-create runs against the scope that ScopeResolver.resolve returns.
 */
package org.koin.generated.DefaultKy

import logging.LogSupport

internal class ClearCachesDataUseCaseFactory(
    public val module: DependencyContainer,
) : () -> ClearCachesDataUseCase {
    /**
     * Returns the UiRamStorage wrapped in ClearCachesDataUseCase. It is created on first request and
     * cached in the scope where it was found.
     */
    public override fun invoke(): ClearCachesDataUseCase {
        val container = this@ClearCachesDataUseCaseFactory.module
        LogSupport.i(
            "Запрошена зависимость с добавлением в контейнер - ",
            UiRamStorage::class,
            "DI CONTAINER",
            null,
            12,
        )
        // Look in the container's own scope first, then fall back to the resolved scope
        val storage = runCatching {
            val scope = DependencyContainer.getContainer(container)
            // Reuses the first stored object that is a UiRamStorage, so a later call finds the
            // instance that this one added.
            var instance: Any? = DependencyScope.instances(scope).firstOrNull { it is UiRamStorage }
            if (instance == null) {
                // The factory map is keyed by class; a missing entry or a factory returning null
                // throws DependencyNotFoundException, which runCatching turns into the fallback
                // path.
                val factory = DependencyScope.factories(scope)[UiRamStorage::class] as (() -> Any?)?
                instance = factory?.invoke()
                    ?: throw DependencyNotFoundException(DependencyScope.notFoundMessage(UiRamStorage::class.simpleName))
                DependencyScope.instances(scope).add(instance)
            }
            // A factory result that is not a UiRamStorage has already been added to the scope's
            // instances by the time this cast fails and throws.
            instance as? UiRamStorage
                ?: throw DependencyNotFoundException(DependencyScope.notFoundMessage(UiRamStorage::class.simpleName))
        }.getOrElse {
            // Reached on any exception from the first block, including that cast failure;
            // exceptions thrown here reach the caller, with messages built by DependencyMessages.
            val scope = ScopeResolver.resolve(container, container)
            var instance: Any? = DependencyScope.instances(scope).firstOrNull { it is UiRamStorage }
            if (instance == null) {
                val factory = DependencyScope.factories(scope)[UiRamStorage::class] as (() -> Any?)?
                instance = factory?.invoke()
                    ?: throw DependencyNotFoundException(DependencyMessages.notFound(UiRamStorage::class.java))
                DependencyScope.instances(scope).add(instance)
            }
            instance as? UiRamStorage
                ?: throw DependencyNotFoundException(DependencyMessages.notFound(UiRamStorage::class.java))
        }
        return ClearCachesDataUseCase(storage)
    }

}
