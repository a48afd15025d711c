package org.koin.generated.DefaultKy

import logging.Logger

class ScopeResolver(private val scope: DependencyContainer) : () -> LoadingSsoViewModel {
    override fun invoke(): LoadingSsoViewModel {
        Logger.i("Запрошена зависимость с добавлением в контейнер - ", AppTokenState::class, "DI CONTAINER")
        // Tries the root scope first and resolves from a fallback container if that fails
        val appTokenState = runCatching { scope.rootScope.get<AppTokenState>() }
            .getOrElse { fallbackContainer(scope, scope).get<AppTokenState>() }
        // Each call builds a new view model.
        return LoadingSsoViewModel(appTokenState)
    }
}
