/*
 * When invoked as a zero-argument function, it builds an HttpClientConfigHolder around an
 * HttpClientConfig taken from a DiContainer. It first searches the container's own scope. If that
 * attempt throws anything, it repeats the search in a scope made by ScopeFactory, and a failure
 * there reaches the caller. Both searches prefer a cached instance, otherwise run the registered
 * factory and cache the result.
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.functions.Function0
import logging.Logger2

class HttpClientConfigHolderFactory(val sourceContainer: DependencyContainer) : Function0<HttpClientConfigHolder> {
    override operator fun invoke(): HttpClientConfigHolder {
        val container: DependencyContainer = this.sourceContainer
        Logger2.i("Запрошена зависимость с добавлением в контейнер - ", HttpClientConfig::class, "DI CONTAINER", null, 12)
        // runCatching captures every throwable from this block, including ones thrown by the
        // registered factory, so any of them triggers the fallback.
        val result: Result<HttpClientConfig> = runCatching {
            val scope: DiContainer = DependencyContainer.getContainer(container)
            // The first cached instance of the type wins; the factory runs only when none exists,
            // and its result is added to instances so later calls reuse it.
            val instance: Any = DiContainer.instances(scope).firstOrNull { it is HttpClientConfig }
                ?: (DiContainer.factories(scope)[HttpClientConfig::class]?.invoke()
                    ?: throw DependencyNotFoundException(
                        DiContainer.notFoundMessage(HttpClientConfig::class.simpleName),
                    ))
                    .also { DiContainer.instances(scope).add(it) }
            instance as? HttpClientConfig
                ?: throw DependencyNotFoundException(
                    DiContainer.notFoundMessage(HttpClientConfig::class.simpleName),
                )
        }
        val config: HttpClientConfig = if (result.exceptionOrNull() != null) {
            // Fall back to the scope resolved by ScopeFactory
            val fallbackScope: DiContainer = ScopeFactory.createScope(container, container)
            val instance: Any = DiContainer.instances(fallbackScope).firstOrNull { it is HttpClientConfig }
                ?: (DiContainer.factories(fallbackScope)[HttpClientConfig::class]?.invoke()
                    ?: throw DependencyNotFoundException(
                        ErrorMessages.notFound(HttpClientConfig::class.java),
                    ))
                    .also { DiContainer.instances(fallbackScope).add(it) }
            instance as? HttpClientConfig
                ?: throw DependencyNotFoundException(
                    ErrorMessages.notFound(HttpClientConfig::class.java),
                )
        } else {
            result.getOrThrow()
        }
        return HttpClientConfigHolder(config)
    }
}
