/*
 * Resolves an AuthReporter from a dependency container and logs each request. It first searches
 * the container from DependencyContainer.create(), reusing a cached AuthReporter or building one
 * from the registered factory and caching it. If anything in that path throws, the same lookup
 * runs on a container from ScopeFactory.create, and a failure there propagates to the caller.
 */
package org.koin.generated.DefaultKy

object ContainerResolver : () -> AuthReporter {
    override fun invoke(): AuthReporter {
        val diContainer = DependencyContainer.create()
        logger.i("Запрошена зависимость с добавлением в контейнер - ${AuthReporter::class}", "DI CONTAINER")
        return runCatching {
            val container = diContainer.container
            // Reuse a cached instance, otherwise build it from the registered factory and cache it
            val instance = container.instances.firstOrNull { it is AuthReporter }
                ?: (container.factories[AuthReporter::class]?.invoke()
                    ?: throw DependencyNotFoundException(DiContainer.describeMissing(AuthReporter::class.simpleName)))
                    .also { container.instances.add(it) }
            // A found value that is not an AuthReporter also throws, which moves control to the
            // fallback container.
            instance as? AuthReporter
                ?: throw DependencyNotFoundException(DiContainer.describeMissing(AuthReporter::class.simpleName))
        }.getOrElse {
            // Fall back to a freshly created container
            val container = ScopeFactory.create(diContainer, diContainer)
            val instance = container.instances.firstOrNull { it is AuthReporter }
                ?: (container.factories[AuthReporter::class]?.invoke()
                    ?: throw DependencyNotFoundException(missingDependencyMessage(AuthReporter::class.java)))
                    .also { container.instances.add(it) }
            instance as? AuthReporter
                ?: throw DependencyNotFoundException(missingDependencyMessage(AuthReporter::class.java))
        }
    }
}
