/*
 * Resolves a ResolvedService from the injected container and wraps it in a SidAuthSuccessHolder.
 * Each call logs the request and searches the container scope's cached instances; if none matches,
 * the registered factory builds one and it is cached. On any failure the lookup is repeated on a
 * scope that ScopeFactory creates from the same container, and if that also fails, its exception
 * is thrown to the caller.
 */
package org.koin.generated.DefaultKy

import org.koin.generated.DefaultKy.DiLogger as LoggerFactoryManager

internal class ResolveDependencyAction(
    private val container: DependencyContainer
) : (() -> org.koin.generated.DefaultKy.SidAuthSuccessHolder) {
    override fun invoke(): org.koin.generated.DefaultKy.SidAuthSuccessHolder {
        LoggerFactoryManager.info(
            "Запрошена зависимость с добавлением в контейнер - ",
            ResolvedService::class,
            "DI CONTAINER"
        )

        // Failures inside runCatching, including ones thrown by a factory, trigger the fallback
        // instead of reaching the caller.
        val service = runCatching {
            val scope = container.scope
            // reuse a cached instance, otherwise build one from the registered factory and cache it
            val instance = scope.instances.firstOrNull { it is ResolvedService }
                ?: (scope.factories[ResolvedService::class]?.invoke()
                    ?: throw DependencyNotFoundException(DependencyScope.missingMessage(ResolvedService::class.simpleName)))
                    .also { scope.instances.add(it) }
            instance as? ResolvedService
                ?: throw DependencyNotFoundException(DependencyScope.missingMessage(ResolvedService::class.simpleName))
        }.recover {
            // fall back to a freshly created scope
            val scope = ScopeFactory.create(
                container,
                container
            )
            val instance = scope.instances.firstOrNull { it is ResolvedService }
                ?: (scope.factories[ResolvedService::class]?.invoke()
                    ?: throw DependencyNotFoundException(DependencyErrors.notFoundMessage(ResolvedService::class.java)))
                    .also { scope.instances.add(it) }
            instance as? ResolvedService
                ?: throw DependencyNotFoundException(DependencyErrors.notFoundMessage(ResolvedService::class.java))
        }.getOrThrow()

        // A new holder is created on every call, even when the service came from the cache.
        return org.koin.generated.DefaultKy.SidAuthSuccessHolder(service)
    }
}
