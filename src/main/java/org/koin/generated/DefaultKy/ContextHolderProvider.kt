/*
 * Resolves a SidAuthFeatures instance on each call and wraps it in a SidAuthFeaturesHolder. It
 * first looks in the container returned by DependencyContainer.getContainer. If that lookup throws
 * for any reason, the same lookup runs on a scope built by ScopeFactory.create, and a failure
 * there reaches the caller.
 */
package org.koin.generated.DefaultKy

import logging.LogSupport

class ContextHolderProvider(
    val container: DependencyContainer
) : () -> SidAuthFeaturesHolder {
    override fun invoke(): SidAuthFeaturesHolder {
        val service = run {
            LogSupport.i("Запрошена зависимость с добавлением в контейнер - ", SidAuthFeatures::class, "DI CONTAINER", null, 12)
            val result = runCatching {
                val containerImpl = DependencyContainer.getContainer(container)
                // The first cached instance of the type wins. Otherwise the registered factory
                // runs and its result is added to instances, so later calls reuse it. When neither
                // exists, the lookup throws.
                val instance = containerImpl.instances.firstOrNull { it is SidAuthFeatures }
                    ?: containerImpl.di[SidAuthFeatures::class]?.invoke()?.also { containerImpl.instances.add(it) }
                    ?: throw DependencyNotFoundException(ContainerImpl.describeMissing(SidAuthFeatures::class.simpleName))
                instance as? SidAuthFeatures
                    ?: throw DependencyNotFoundException(ContainerImpl.describeMissing(SidAuthFeatures::class.simpleName))
            }
            // Any throwable caught by runCatching triggers the fallback, including one thrown by
            // the factory itself.
            if (result.exceptionOrNull() != null) {
                // fall back to a freshly created scope when the shared container cannot provide the instance
                val containerImpl = ScopeFactory.create(container, container)
                val instance = containerImpl.instances.firstOrNull { it is SidAuthFeatures }
                    ?: containerImpl.di[SidAuthFeatures::class]?.invoke()?.also { containerImpl.instances.add(it) }
                    ?: throw DependencyNotFoundException(DependencyErrors.messageFor(SidAuthFeatures::class.java))
                instance as? SidAuthFeatures
                    ?: throw DependencyNotFoundException(DependencyErrors.messageFor(SidAuthFeatures::class.java))
            } else result.getOrThrow()
        }
        return SidAuthFeaturesHolder(service)
    }
}
