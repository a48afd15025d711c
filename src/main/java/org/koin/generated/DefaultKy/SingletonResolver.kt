/*
 * Resolves AnalyticsStorage through a container obtained from ContainerFactory.create on each
 * call. The lookup has two stages, as in the other resolvers. The first returns a cached instance
 * matched by runtime type, or else runs the factory registered for the class and caches its
 * result. If anything in that stage throws, the same steps run against a scope built from the
 * container.
 */
package org.koin.generated.DefaultKy

import kotlin.reflect.KClass

internal object SingletonResolver : () -> AnalyticsStorage {
    override fun invoke(): AnalyticsStorage {
        val module = DependencyContainer
        // Whether this returns a shared container or a new one decides if a cached
        // AnalyticsStorage is reused across calls.
        val container = ContainerFactory.create()
        LogSupport.info("Запрошена зависимость с добавлением в контейнер - ", AnalyticsStorage::class, "DI CONTAINER", null, 12)
        val analyticsStorage = getIfNonnullInstance(container, AnalyticsStorage::class)

        return analyticsStorage
    }

    // Falls back to a scope created from the container when the direct lookup fails
    private inline fun <reified T : Any> getIfNonnullInstance(container: DependencyContainer, clazz: KClass<T>): T {
        // Any Throwable from the first stage, including a factory error or a failed cast, sends
        // the lookup to the scope; only a failure in the scope reaches the caller.
        return try {
            getInstance(container, clazz)
        } catch (e: Throwable) {
            getFromScope(container, clazz)
        }
    }

    private inline fun <reified T : Any> getInstance(container: DependencyContainer, clazz: KClass<T>): T {
        val repository = DependencyContainer.getContainer(container)
        // A cache hit returns at once without touching the factory. On a miss, the factory's
        // non-null result is added to the list before it is cast to T.
        return (DiContainer.instancesOf(repository).find { it is T }
            ?: run {
                val factory = DiContainer.factoriesOf(repository)[clazz] as Function0<*>?
                (factory?.invoke()
                    ?: throw DependencyNotFoundException(DiContainer.describeMissing(clazz.simpleName)))
                    .also { DiContainer.instancesOf(repository).add(it) }
            }) as? T
            ?: throw DependencyNotFoundException(DiContainer.describeMissing(clazz.simpleName))
    }

    private inline fun <reified T : Any> getFromScope(container: DependencyContainer, clazz: KClass<T>): T {
        // The container is passed as both arguments, and missing-dependency messages here use the
        // Java simple name.
        val repository = ScopeFactory.createScope(container, container)
        return (DiContainer.instancesOf(repository).find { it is T }
            ?: run {
                val factory = DiContainer.factoriesOf(repository)[clazz] as Function0<*>?
                (factory?.invoke()
                    ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(clazz.java)))
                    .also { DiContainer.instancesOf(repository).add(it) }
            }) as? T
            ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(clazz.java))
    }
}
