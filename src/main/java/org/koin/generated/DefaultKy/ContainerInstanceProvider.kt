/*
 * Supplies a GeneralRamStorageHolder that wraps a RamStorage taken from a dependency container.
 * After logging the request, it looks in containerHolder's container for a stored RamStorage. If
 * none is there, it builds one with the registered factory and stores it for reuse. If that path
 * throws, the same lookup runs again in a scope created by ScopeFactory.
 */
package org.koin.generated.DefaultKy

import logging.LogSupport

class ContainerInstanceProvider(private val containerHolder: DependencyContainer) : () -> GeneralRamStorageHolder {

    override fun invoke(): GeneralRamStorageHolder {
        LogSupport.i(
            "Запрошена зависимость с добавлением в контейнер - ",
            RamStorage::class,
            "DI CONTAINER",
            null,
            12,
        )
        val storage = runCatching {
            val container = DependencyContainer.getContainer(containerHolder)
            val instances = DiContainer.instancesOf(container)
            // The first RamStorage in the list wins, so a stored instance is reused and the
            // factory is not called again.
            var instance = instances.firstOrNull { it is RamStorage }
            if (instance == null) {
                instance = (DiContainer.factoriesOf(container)[RamStorage::class] as Function0<*>?)?.invoke()
                    ?: throw DependencyNotFoundException(DiContainer.notFoundMessage(RamStorage::class.simpleName))
                // Adding the new instance to the container's list lets later lookups find it
                // instead of building another.
                instances.add(instance)
            }
            instance as? RamStorage
                ?: throw DependencyNotFoundException(DiContainer.notFoundMessage(RamStorage::class.simpleName))
        }.getOrElse {
            // Lookup in the existing container failed, resolve through a newly created scope instead
            val container = ScopeFactory.create(containerHolder, containerHolder)
            val instances = DiContainer.instancesOf(container)
            var instance = instances.firstOrNull { it is RamStorage }
            if (instance == null) {
                instance = (DiContainer.factoriesOf(container)[RamStorage::class] as Function0<*>?)?.invoke()
                    ?: throw DependencyNotFoundException(DependencyMessages.notFoundMessage(RamStorage::class.java))
                instances.add(instance)
            }
            instance as? RamStorage
                ?: throw DependencyNotFoundException(DependencyMessages.notFoundMessage(RamStorage::class.java))
        }
        // This cast sits outside runCatching, so a RamStorage that is not a StandStorage throws to
        // the caller.
        return GeneralRamStorageHolder(storage as StandStorage)
    }
}
