/*
 * Supplies a UiRamStorage wrapped in UiRamStorageHolder8, first from the configured container and
 * then from a scope that ScopeFactory builds from the same config. An existing instance is reused;
 * otherwise the registered factory builds one and caches it.
 */
package org.koin.generated.DefaultKy

class ResolveDependencyLambda4(
    val config: DependencyContainer
): () -> UiRamStorageHolder8 {
    override fun invoke(): UiRamStorageHolder8 {
        LogSupport.i(
            "Запрошена зависимость с добавлением в контейнер - ",
            UiRamStorage::class,
            "DI CONTAINER",
            null,
            12
        )
        // Any exception from the first lookup, including not-found, switches to the fallback
        // scope, and a failure there propagates.
        val storage = runCatching {
            resolve(config.container)
        }.getOrElse {
            val scope = ScopeFactory.createScope(config, config)
            resolve(scope)
        }
        return UiRamStorageHolder8(storage)
    }

    private fun resolve(container: DiContainer): UiRamStorage {
        // The first matching instance wins when duplicates exist.
        var instance = container.instances.firstOrNull { it is UiRamStorage }
        if (instance == null) {
            instance = container.factories[UiRamStorage::class]?.invoke()
                ?: throw DependencyNotFoundException(DiContainer.notFoundMessage(UiRamStorage::class.simpleName))
            container.instances.add(instance)
        }
        return instance as? UiRamStorage
            ?: throw DependencyNotFoundException(DiContainer.notFoundMessage(UiRamStorage::class.simpleName))
    }
}
