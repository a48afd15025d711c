/*
 * Builds an AnalyticsStorage from a ClickEventTracker and a RamStorage taken from the dependency
 * container. It resolves the tracker first and the storage second, logging each request before its
 * lookup. Each lookup tries the container's own DiContainer. If that throws anything, it retries
 * against the container returned by ScopeFactory.resolveContainer.
 */
package org.koin.generated.DefaultKy

import kotlin.reflect.KClass
import kotlin.reflect.cast
import kotlin.reflect.safeCast

internal class AnalyticsStorageFactory(
    private val container: DependencyContainer,
) : () -> AnalyticsStorage {
    operator override fun invoke(): AnalyticsStorage {
        LogSupport.Logger.i("Запрошена зависимость с добавлением в контейнер - ", ClickEventTracker::class, "DI CONTAINER", null, 12)
        // runCatching catches any exception from the first lookup, including one thrown by a
        // registered factory, and then tries the fallback container. A failure there propagates
        // out of invoke.
        val clickEventTracker: ClickEventTracker = runCatching { find(container.container, ClickEventTracker::class) { DiContainer.describeMissing(it.simpleName) } }.getOrElse { find(ScopeFactory.resolveContainer(container, container), ClickEventTracker::class) { ClassNames.missingDependencyMessage(it.java) } }
        LogSupport.Logger.i("Запрошена зависимость с добавлением в контейнер - ", RamStorage::class, "DI CONTAINER", null, 12)
        val ramStorage: RamStorage = runCatching { find(container.container, RamStorage::class) { DiContainer.describeMissing(it.simpleName) } }.getOrElse { find(ScopeFactory.resolveContainer(container, container), RamStorage::class) { ClassNames.missingDependencyMessage(it.java) } }
        return AnalyticsStorage(clickEventTracker, ramStorage)
    }

    // Reuses a cached instance of the type, otherwise creates one through the registered factory and caches it.
    private fun <T : Any> find(container: DiContainer, type: KClass<T>, missingMessage: (KClass<T>) -> String): T {
        // isInstance also matches subtypes, so a cached subclass instance is returned, and with
        // several matches the earliest added wins.
        val existing = container.instances.firstOrNull { type.isInstance(it) }
        if (existing != null) {
            return type.cast(existing)
        }

        val factory = container.factories[type]
        // A missing factory and a factory returning null both fall through to the same exception
        // below.
        val created = factory?.invoke()
        if (created != null) {
            container.instances.add(created)
            return type.safeCast(created) ?: throw DependencyNotFoundException(missingMessage(type))
        }

        throw DependencyNotFoundException(missingMessage(type))
    }
}
