/*
 * Resolves three dependencies in a fixed order, logging before each one, and passes them in that
 * order to the AppComponents constructor. Each dependency comes from the container's scope when
 * that lookup succeeds; otherwise it comes from a scope newly built from the container.
 */
package org.koin.generated.DefaultKy

import logging.LogSupport

class DependencyFactory(
    val container: DependencyContainer
) : () -> AppComponents {
    override fun invoke(): AppComponents {
        LogSupport.i(
            "Запрошена зависимость с добавлением в контейнер - ", ServiceTwo::class, "DI CONTAINER", null, 12
        )
        // Any exception from the scope lookup selects the fallback. An exception thrown by the
        // fallback itself is not caught and leaves invoke.
        val serviceTwo: ServiceTwo = runCatching {
            container.scope.get<ServiceTwo>()
        }.getOrElse {
            createScopeFactory().resolve<ServiceTwo>()
        }

        LogSupport.i(
            "Запрошена зависимость с добавлением в контейнер - ", ConfigLoader::class, "DI CONTAINER", null, 12
        )
        val configLoader: ConfigLoader = runCatching {
            container.scope.get<ConfigLoader>()
        }.getOrElse {
            createScopeFactory().resolve<ConfigLoader>()
        }

        LogSupport.i(
            "Запрошена зависимость с добавлением в контейнер - ", CoroutineScopes::class, "DI CONTAINER", null, 12
        )
        val coroutineScopes: CoroutineScopes = runCatching {
            container.scope.get<CoroutineScopes>()
        }.getOrElse {
            createScopeFactory().resolve<CoroutineScopes>()
        }

        return AppComponents(serviceTwo, configLoader, coroutineScopes)
    }

    /**
     * A new scope is built for every failed lookup, and the container is passed as both arguments.
     */
    private fun createScopeFactory() = createScope(container, container)
}
