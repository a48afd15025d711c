/*
 * Builds a SetUiModeColorUseCase on each call, logging the request and filling uiRamStorage
 * through getDependencyResolver, whose fallback creates a scope from this container.
 */
package org.koin.generated.DefaultKy

class DependencyResolveLambda(private val dependencyResolveLambda: DependencyContainer) :
    Function0<SetUiModeColorUseCase> {
    override fun invoke(): SetUiModeColorUseCase {
        // The log names UiRamStorage, the dependency being resolved, not the returned use case.
        LogSupport.logger.i(
            "Запрошена зависимость с добавлением в контейнер - ", UiRamStorage::class,
            tag = "DI CONTAINER"
        )
        return SetUiModeColorUseCase(
            uiRamStorage = getDependencyResolver(dependencyResolveLambda) {
                ScopeFactory.createScope(
                    dependencyResolveLambda,
                    dependencyResolveLambda
                )
            }
        )
    }
}
