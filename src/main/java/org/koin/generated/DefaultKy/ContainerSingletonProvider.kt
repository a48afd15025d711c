/*
 * Singleton provider of UiRamStorage. Each call takes a container from ContainerFactory.create()
 * and looks in that container's registry for a cached UiRamStorage; on a miss it builds one with
 * the registered factory and caches it. If the first attempt throws, the registry given by
 * RegistryFallback is searched the same way. Unlike the holder providers, it returns the resolved
 * object itself, unwrapped.
 */
package org.koin.generated.DefaultKy

import logging.LogSupport

object ContainerSingletonProvider : () -> UiRamStorage {
    override fun invoke(): UiRamStorage {
        val shared = DependencyContainer.instance
        val container: DependencyContainer = ContainerFactory.create()
        LogSupport.i("Запрошена зависимость с добавлением в контейнер - ", UiRamStorage::class, "DI CONTAINER", null, 12)
        // Reuse a cached instance, otherwise build it with the registered factory and cache it
        val result = runCatching {
            val registry = DependencyContainer.registryOf(container)
            var instance: Any? = DependencyRegistry.instancesOf(registry).firstOrNull { it is UiRamStorage }
            // Only a miss invokes the factory, so repeated calls on the same registry share one
            // instance.
            if (instance == null) {
                instance = DependencyRegistry.factoriesOf(registry)[UiRamStorage::class]?.invoke()
                    ?: throw DependencyNotFoundException(DependencyRegistry.missingMessage(UiRamStorage::class.simpleName))
                DependencyRegistry.instancesOf(registry).add(instance)
            }
            instance as? UiRamStorage
                ?: throw DependencyNotFoundException(DependencyRegistry.missingMessage(UiRamStorage::class.simpleName))
        }
        // Fallback errors are not caught, so a DependencyNotFoundException carrying the
        // MissingDependencyMessages text escapes from here.
        if (result.exceptionOrNull() != null) {
            // Retry against the fallback registry when the container lookup failed
            val registry = RegistryFallback.registryFor(container, container)
            var instance: Any? = DependencyRegistry.instancesOf(registry).firstOrNull { it is UiRamStorage }
            if (instance == null) {
                instance = DependencyRegistry.factoriesOf(registry)[UiRamStorage::class]?.invoke()
                    ?: throw DependencyNotFoundException(MissingDependencyMessages.forClass(UiRamStorage::class.java))
                DependencyRegistry.instancesOf(registry).add(instance)
            }
            return instance as? UiRamStorage
                ?: throw DependencyNotFoundException(MissingDependencyMessages.forClass(UiRamStorage::class.java))
        }
        return result.getOrThrow()
    }
}
