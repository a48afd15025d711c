/*
 * Supplies the UiRamStorage from a container obtained by DependencyContainer.create() on every
 * call. A stored instance is used first; otherwise the registered factory runs and its result is
 * kept. If that attempt fails in any way, the same lookup runs in the registry from
 * createDependenciesDeleteIfPossible, and a failure there propagates.
 */
package org.koin.generated.DefaultKy

import logging.logInfo

object UiRamStorageFromContainer : () -> UiRamStorage {
    override fun invoke(): UiRamStorage {
        val container = DependencyContainer.create()
        logInfo(
            "Запрошена зависимость с добавлением в контейнер - ",
            UiRamStorage::class,
            "DI CONTAINER"
        )

        // This catches a missing factory, an exception from the factory, and a result that is not
        // a UiRamStorage.
        val requestedServiceInApplicationForTest = runCatching {
            val registry = container.registry
            (registry.instances.firstOrNull { it is UiRamStorage }
                ?: (registry.factories[UiRamStorage::class]?.invoke()
                    ?: throw DependencyNotFoundException(
                        DiContainer.describeMissing(UiRamStorage::class.simpleName)
                    )).also { registry.instances.add(it) }) as? UiRamStorage
                ?: throw DependencyNotFoundException(
                    DiContainer.describeMissing(UiRamStorage::class.simpleName)
                )
        }

        // Returns from the fallback, so the line below runs only after the first lookup succeeded.
        if (requestedServiceInApplicationForTest.exceptionOrNull() != null) {
            // Запасной путь, если основной контейнер не смог отдать зависимость
            val registry = createDependenciesDeleteIfPossible(container, container)
            return (registry.instances.firstOrNull { it is UiRamStorage }
                ?: (registry.factories[UiRamStorage::class]?.invoke()
                    ?: throw DependencyNotFoundException(
                        simpleNameOf(
                            UiRamStorage::class.java
                        )
                    )).also { registry.instances.add(it) }) as? UiRamStorage
                ?: throw DependencyNotFoundException(
                    simpleNameOf(
                        UiRamStorage::class.java
                    )
                )
        }
        // Only success reaches this line, so getOrThrow yields the storage.
        return requestedServiceInApplicationForTest.getOrThrow()
    }
}
