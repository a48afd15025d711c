/*
 * Builds a ConnectorWrapper on each call, logging the request and resolving commonConnector
 * through getDependencyResolver, whose fallback creates a scope from this container.
 */
package org.koin.generated.DefaultKy

class ServiceResolveLambda(private val container: DependencyContainer) : Function0<ConnectorWrapper> {
    override fun invoke(): ConnectorWrapper {
        LogSupport.logger.i(
            "Запрошена зависимость с добавлением в контейнер - ", OkConnectorHolder::class,
            tag = "DI CONTAINER"
        )
        return ConnectorWrapper(
            commonConnector = getDependencyResolver(container) { ScopeFactory.createScope(container, container) }
        )
    }
}
