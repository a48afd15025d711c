/*
 * Returns an ElkController from a freshly created container, reusing an instance already held
 * there or building one through the factory registered for its class. Any exception in that
 * lookup, including one thrown by a factory, is caught and the lookup is repeated on a scope built
 * from the same container. A failure there propagates to the caller.
 */
package org.koin.generated.DefaultKy

object ElkControllerResolver : Function0<Any?> {
    override fun invoke(): Any? {
        val container = ContainerFactory.create()
        val clazz = ElkController::class
        DiLogger.i("Запрошена зависимость с добавлением в контейнер - ", clazz, "DI CONTAINER", null, 12)
        // Resolve from the main container first, then from the fallback container
        return runCatching {
            val componentContainer = container.container
            // A factory runs only when no ElkController instance is held, and its result is added
            // to the instance list for later calls.
            val instance = componentContainer.getAllInstances().firstOrNull { it is ElkController }
                ?: (componentContainer.getAllFactories()[clazz]?.invoke()
                    ?: throw DependencyNotFoundException(DiContainer.describeMissing(clazz.simpleName)))
                    .also { componentContainer.getAllInstances().add(it) }
            instance as? ElkController
                ?: throw DependencyNotFoundException(DiContainer.describeMissing(clazz.simpleName))
        }.getOrElse {
            val fallbackContainer = ScopeFactory.create(container, container)
            val instance = fallbackContainer.getAllInstances().firstOrNull { it is ElkController }
                ?: (fallbackContainer.getAllFactories()[clazz]?.invoke()
                    ?: throw DependencyNotFoundException(DependencyMessages.notFound(ElkController::class.java)))
                    .also { fallbackContainer.getAllInstances().add(it) }
            instance as? ElkController
                ?: throw DependencyNotFoundException(DependencyMessages.notFound(ElkController::class.java))
        }
    }
}
