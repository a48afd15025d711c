/*
 * Returns a factory lambda that, on each call, logs and resolves an OkHttpClientProvider and a
 * CoroutineScopes, then builds a new OkConnector from the two.
 */
package org.koin.generated.DefaultKy

// Each dependency is looked up in the container's scope first, then in a freshly created scope.
internal fun ContainerLambda(container: DiContainer): () -> OkConnector = {
    LogSupport.logger.i(
        "Запрошена зависимость с добавлением в контейнер - ",
        OkHttpClientProvider::class,
        "DI CONTAINER"
    )
    val okHttpClientProvider = runCatching {
        container.resolveFrom(OkHttpClientProvider::class)
    }.getOrElse {
        // Any Throwable from the container lookup triggers this fallback, not only a missing
        // binding, and each fallback creates a new scope.
        ScopeFactory.createScope(container, container).resolveFrom(OkHttpClientProvider::class)
    }
    LogSupport.logger.i(
        "Запрошена зависимость с добавлением в контейнер - ",
        CoroutineScopes::class,
        "DI CONTAINER"
    )
    val coroutineScopes = runCatching {
        container.resolveFrom(CoroutineScopes::class)
    }.getOrElse {
        ScopeFactory.createScope(container, container).resolveFrom(CoroutineScopes::class)
    }
    OkConnector(
        okHttpClientProvider = okHttpClientProvider,
        coroutineScopes = coroutineScopes
    )
}
