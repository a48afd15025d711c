/*
 * Builds an AppTokenService by resolving its four dependencies in turn and logging each request
 * first. Each lookup searches the container's repository for a cached instance, then falls back to
 * that class's registered factory and caches the result. If that path throws, the same lookup runs
 * against a scope built from the container.
 */
package org.koin.generated.DefaultKy

import kotlin.reflect.KClass
import logging.LogSupport

internal class AppTokenServiceFactory(private val container: DependencyContainer) : () -> AppTokenService {
    override fun invoke(): AppTokenService {
        LogSupport.info("Запрошена зависимость с добавлением в контейнер - ", ServiceOne::class, "DI CONTAINER", null, 12)
        val serviceOne = getIfNonnullInstance(ServiceOne::class)

        LogSupport.info("Запрошена зависимость с добавлением в контейнер - ", ServiceTwo::class, "DI CONTAINER", null, 12)
        val serviceTwo = getIfNonnullInstance(ServiceTwo::class)

        LogSupport.info("Запрошена зависимость с добавлением в контейнер - ", AppTokenState::class, "DI CONTAINER", null, 12)
        val appTokenState = getIfNonnullInstance(AppTokenState::class)

        LogSupport.info("Запрошена зависимость с добавлением в контейнер - ", CoroutineScopes::class, "DI CONTAINER", null, 12)
        val coroutineScopes = getIfNonnullInstance(CoroutineScopes::class)

        // A failed lookup above propagates out of invoke, so the service is only constructed once
        // all four dependencies resolve.
        return AppTokenService(serviceOne, serviceTwo, appTokenState, coroutineScopes)
    }

    // Falls back to a scope created from the container when the direct lookup fails
    private inline fun <reified T : Any> getIfNonnullInstance(clazz: KClass<T>): T {
        return try {
            getInstance(clazz)
        } catch (e: Throwable) {
            // Any Throwable from the direct lookup, including its not-found exception, sends the
            // request to the scope lookup.
            getFromScope(clazz)
        }
    }

    private inline fun <reified T : Any> getInstance(clazz: KClass<T>): T {
        val repository = DependencyContainer.getContainer(container)
        // The first cached instance that is a T wins, so a subtype cached earlier is returned
        // before the exact class's factory is consulted.
        return (DiContainer.instancesOf(repository).find { it is T }
            ?: run {
                // Factories are keyed by the exact KClass; a missing key or a null result throws,
                // and a produced value is appended to the instances so later calls reuse it.
                val factory = DiContainer.factoriesOf(repository)[clazz] as Function0<*>?
                (factory?.invoke()
                    ?: throw DependencyNotFoundException(DiContainer.describeMissing(clazz.simpleName)))
                    .also { DiContainer.instancesOf(repository).add(it) }
            }) as? T
            ?: throw DependencyNotFoundException(DiContainer.describeMissing(clazz.simpleName))
    }


    private inline fun <reified T : Any> getFromScope(clazz: KClass<T>): T {
        // The scope is created on every call here, with the container passed as both arguments.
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
