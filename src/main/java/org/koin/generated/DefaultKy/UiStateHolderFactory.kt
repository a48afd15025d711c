/*
 * Builds a UiStateHolder around a CoroutineScopes resolved from the dependency container. It first
 * looks in the container from getContainer; if that throws, it retries in one made by
 * ScopeFactory.create. resolveIn prefers a cached instance and otherwise calls the registered
 * factory.
 */
package org.koin.generated.DefaultKy

import logging.Logger2

public class UiStateHolderFactory(
    public val container: DependencyContainer,
) : Function0<UiStateHolder> {
    override fun invoke(): UiStateHolder {
        Logger2.i("Запрошена зависимость с добавлением в контейнер - ", CoroutineScopes::class, "DI CONTAINER")
        return UiStateHolder(
            coroutineScopes = runCatching {
                // runCatching also catches DependencyNotFoundException, so a missing binding here
                // falls through to the fallback container.
                resolveIn(DependencyContainer.getContainer(container)) {
                    DiContainer.describeMissing(CoroutineScopes::class.simpleName)
                }
            }.getOrElse {
                resolveIn(ScopeFactory.create(container, container)) {
                    DependencyErrors.missingDependencyMessage(CoroutineScopes::class.java)
                }
            },
        )
    }

    // Returns the cached instance or creates it from the registered factory and caches it.
    private fun resolveIn(diContainer: DiContainer, missingMessage: () -> String): CoroutineScopes =
        (diContainer.instancesOf()
            .firstOrNull { it is CoroutineScopes }
            ?: run {
                // Only a newly created instance is added to instancesOf; the missing-message
                // lambda is evaluated only when lookup fails.
                val factoriesOf = diContainer.factoriesOf()
                factoriesOf[CoroutineScopes::class]?.invoke()
                    ?: throw DependencyNotFoundException(missingMessage())
            }.also { diContainer.instancesOf().add(it) })
            .let { it as? CoroutineScopes }
            ?: throw DependencyNotFoundException(missingMessage())
}
