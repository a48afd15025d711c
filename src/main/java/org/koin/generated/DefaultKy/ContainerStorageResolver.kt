/*
 * Resolves ServiceTwo and returns it as the AppTokenStorage this function type promises. It
 * searches the container's current scope first and creates and caches an instance from the
 * registered factory if none exists. Any exception there, including a failed cast, falls through
 * to the same search on a scope from ScopeFactory.create.
 */
package org.koin.generated.DefaultKy

class ContainerStorageResolver(
    private val container: DependencyContainer
):() -> AppTokenStorage{
    
    override operator fun invoke(): AppTokenStorage {
        // Logs the request with the ServiceTwo class before any lookup.
        LogSupport.i(
            "\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
            ServiceTwo::class,
            "DI CONTAINER",
            null,
            12
        )
        return runCatching {
            val scope = container.getContainer()
            // Reusing the first matching instance keeps a single ServiceTwo per scope once one is
            // created.
            val instance = scope.instances.firstOrNull { it is ServiceTwo }
                ?: (scope.factories[ServiceTwo::class]?.invoke() ?: throw DependencyNotFoundException(
                    message = DiContainer.describeMissing(ServiceTwo::class.simpleName)
                )).also { scope.instances.add(it) }
            instance as? ServiceTwo ?: throw DependencyNotFoundException(
                message = DiContainer.describeMissing(ServiceTwo::class.simpleName)
            )
        }.getOrNull() ?: run {
            // the lookup failed, so resolve from a newly created scope
            val scope = ScopeFactory.create(container, container)
            val instance = scope.instances.firstOrNull { it is ServiceTwo }
                ?: (scope.factories[ServiceTwo::class]?.invoke() ?: throw DependencyNotFoundException(
                    message = DependencyErrors.describeMissing(ServiceTwo::class.java)
                )).also { scope.instances.add(it) }
            instance as? ServiceTwo ?: throw DependencyNotFoundException(
                message = DependencyErrors.describeMissing(ServiceTwo::class.java)
            )
        }
    }
}
