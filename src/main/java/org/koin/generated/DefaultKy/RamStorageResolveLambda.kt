/*
 * Resolves a RamStorage from a created container. It reuses an instance the container already
 * holds, or else builds one from the factory registered for the type and keeps it. If that lookup
 * throws, the same steps run on a scope made from the container, and a failure there is thrown to
 * the caller.
 */
package org.koin.generated.DefaultKy

import logging.Logger as Logger2

object RamStorageResolveLambda : () -> Any {
    override fun invoke(): Any {
        val container = ContainerFactory.create()

        Logger2.i("Запрошена зависимость с добавлением в контейнер - ", RamStorage::class, "DI CONTAINER")

        val result = kotlin.runCatching<RamStorage> {
            val dependencies = container.container
            var instance = dependencies.instances.firstOrNull { it is RamStorage }
            if (instance == null) {
                instance = dependencies.factories[RamStorage::class]?.invoke()
                    ?: throw DependencyNotFoundException(DependencyContainer.notFoundMessage(RamStorage::class.simpleName))
                // Keeping the instance lets later lookups in this container find it instead of
                // calling the factory again.
                dependencies.instances.add(instance)
            }
            instance as? RamStorage
                ?: throw DependencyNotFoundException(DependencyContainer.notFoundMessage(RamStorage::class.simpleName))
        }
        // Either failure, no factory or a wrong type, leads here, and the first exception is
        // dropped.
        if (result.exceptionOrNull() != null) {
            // Fall back to a scope created from the same container
            val scope = ScopeFactory.create(container, parent = container)
            var instance = scope.instances.firstOrNull { it is RamStorage }
            if (instance == null) {
                instance = scope.factories[RamStorage::class]?.invoke()
                    ?: throw DependencyNotFoundException(DependencyErrors.messageFor(RamStorage::class.java))
                scope.instances.add(instance)
            }
            return instance as? RamStorage
                ?: throw DependencyNotFoundException(DependencyErrors.messageFor(RamStorage::class.java))
        }
        return result.getOrThrow()
    }
}
