/*
 * Builds a StorageHolder around a RamStorage taken from the dependency container. The first try
 * reuses a RamStorage already held among the container's instances. If there is none, it runs the
 * factory registered for RamStorage and caches the result. Any exception from that try sends the
 * same lookup to a container made by ScopeFactory.create. If the second lookup also fails,
 * DependencyNotFoundException reaches the caller.
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda

internal class StorageHolderFactory(@JvmField val container: DependencyContainer) : Lambda<StorageHolder>(0), Function0<StorageHolder> {

    override fun invoke(): StorageHolder {
        val container = this.container
        LogSupport.i("Запрошена зависимость с добавлением в контейнер - ", RamStorage::class, "DI CONTAINER", null, 12)
        val ramStorage = runCatching {
            val diContainer = DependencyContainer.getContainer(container)
            // firstOrNull with an is-check also matches subclasses, so the first compatible
            // instance in the list is used.
            var instance: Any? = DiContainer.instancesOf(diContainer).firstOrNull { it is RamStorage }
            if (instance == null) {
                val factory = DiContainer.factoriesOf(diContainer)[RamStorage::class] as Function0<*>?
                instance = factory?.invoke()
                    ?: throw DependencyNotFoundException(DiContainer.describeMissing(RamStorage::class.simpleName))
                // Caching the new instance lets later calls reuse it instead of running the
                // factory again.
                DiContainer.instancesOf(diContainer).add(instance)
            }
            instance as? RamStorage
                ?: throw DependencyNotFoundException(DiContainer.describeMissing(RamStorage::class.simpleName))
        }.getOrElse {
            // The first lookup failed: resolve again in a container created by ScopeFactory
            val diContainer = ScopeFactory.create(container, container)
            var instance: Any? = DiContainer.instancesOf(diContainer).firstOrNull { it is RamStorage }
            if (instance == null) {
                val factory = DiContainer.factoriesOf(diContainer)[RamStorage::class] as Function0<*>?
                instance = factory?.invoke()
                    ?: throw DependencyNotFoundException(DependencyErrors.missingMessage(RamStorage::class.java))
                DiContainer.instancesOf(diContainer).add(instance)
            }
            instance as? RamStorage
                ?: throw DependencyNotFoundException(DependencyErrors.missingMessage(RamStorage::class.java))
        }
        return StorageHolder(ramStorage)
    }
}
