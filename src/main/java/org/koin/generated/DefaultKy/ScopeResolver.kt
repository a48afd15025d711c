package org.koin.generated.DefaultKy

import logging.Logger

class ScopeResolver(private val scope: DependencyContainer) : () -> LoadingSsoViewModel {
    override fun invoke(): LoadingSsoViewModel {
        Logger.i("Запрошена зависимость с добавлением в контейнер - ", WebLinkStore::class, "DI CONTAINER")
        // Tries the root scope first and resolves from a fallback container if that fails
        val appTokenState = runCatching { scope.rootScope.get<WebLinkStore>() }
            .getOrElse { fallbackContainer(scope, scope).get<WebLinkStore>() }
        // Each call builds a new view model.
        return LoadingSsoViewModel(appTokenState)
    }
}
