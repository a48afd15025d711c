/*
 * Gives a new ClickEventTracker on each call, built around a ClickstreamClient taken from the DI
 * container.
 */
package org.koin.generated.DefaultKy

import org.koin.generated.DefaultKy.LogSupport.logger

internal class LazyResolver(private val container: DependencyContainer) : () -> ClickEventTracker {

    override fun invoke(): ClickEventTracker {
        logger.i(
            "Запрошена зависимость с добавлением в контейнер - " +
                    ClickstreamClient::class, "DI CONTAINER"
        )
        // When resolving from the current scope fails for any reason, the client is resolved again
        // from a scope that ScopeFactory creates.
        return ClickEventTracker(
            runCatching {
                resolve(container.getContainer())
            }.getOrElse {
                resolve(ScopeFactory.create(container, container))
            }
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun resolve(di: DiContainer): ClickstreamClient {
        // Returns the first cached instance that is a ClickstreamClient. Failing that, it calls
        // the factory registered for ClickstreamClient and adds the result to the cache, so later
        // calls reuse that client. It throws DependencyNotFoundException if nothing is found or
        // the result has the wrong type.
        return (di.instancesOf.firstOrNull { it is ClickstreamClient }
            ?: di.factoriesOf[ClickstreamClient::class]?.invoke()?.let { dependency ->
                di.instancesOf.add(dependency)
                dependency
            }
            ?: throw DependencyNotFoundException(
                di.describeMissing(ClickstreamClient::class.simpleName)
            )) as? ClickstreamClient
            ?: throw DependencyNotFoundException(
                di.describeMissing(ClickstreamClient::class.simpleName)
            )
    }
}
