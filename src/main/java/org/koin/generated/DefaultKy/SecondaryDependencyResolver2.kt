/*
 * Provides a CoroutineScopes instance on demand, starting from ContainerFactory.getContainer(),
 * and logs each request. It uses the same two-stage lookup as the ConfigLoader resolver: the
 * cached instance first, then the registered factory with its result cached, first in the inner
 * container and then in a scope container.
 */
package org.koin.generated.DefaultKy

object SecondaryDependencyResolver2 : () -> CoroutineScopes {
    override fun invoke(): CoroutineScopes {
        return ContainerFactory.getContainer().let { container ->
            LogSupport.logger.info(
                "Запрошена зависимость с добавлением в контейнер - ",
                CoroutineScopes::class,
                "DI CONTAINER"
            )

            // Try the app container first; on any failure resolve from a scope container instead
            container.runCatching {
                // Any exception here, including DependencyNotFoundException for an unregistered
                // type, is caught by runCatching and becomes null.
                getContainer().run {
                    (instances.filterIsInstance<CoroutineScopes>().firstOrNull() ?: run {
                        // The factory is looked up by class, and its result must pass the as? cast
                        // below, or the lookup throws.
                        factories[CoroutineScopes::class]?.invoke()?.also { instance ->
                            instances.add(instance)
                        } ?: throw DependencyNotFoundException(
                            describeMissing(
                                CoroutineScopes::class.simpleName
                            )
                        )
                    }) as? CoroutineScopes ?: throw DependencyNotFoundException(
                        describeMissing(
                            CoroutineScopes::class.simpleName
                        )
                    )
                }
            }.getOrNull() ?: run {
                // Runs only when the first lookup threw. Exceptions from this lookup are not
                // caught here and propagate to the caller.
                createScopeContainer(container, container).run {
                    (instances.filterIsInstance<CoroutineScopes>().firstOrNull() ?: run {
                        factories[CoroutineScopes::class]?.invoke()?.also { instance ->
                            instances.add(instance)
                        } ?: throw DependencyNotFoundException(
                            missingDependencyMessage(CoroutineScopes::class.java)
                        )
                    }) as? CoroutineScopes ?: throw DependencyNotFoundException(
                        missingDependencyMessage(CoroutineScopes::class.java)
                    )
                }
            }
        }
    }
}
