package org.koin.generated.DefaultKy

/**
 * Each call logs and then resolves a DependencyDelta before wrapping it in a new UriCreatorHolder.
 * A failing fallback resolve reaches the caller.
 */
class DependencyWrapperProvider(
    val owner: DependencyContainer
) : () -> UriCreatorHolder {

    override fun invoke(): UriCreatorHolder {
        LogSupport.logger.info(
            "Запрошена зависимость с добавлением в контейнер - ",
            DependencyDelta::class,
            "DI CONTAINER"
        )
        // Falls back to a scope built from the owner when the container lookup fails.
        val dependencyDelta = runCatching {
            getContainer(owner).resolve<DependencyDelta>()
        }.getOrElse {
            ScopeFactory.create(owner, owner).resolve<DependencyDelta>()
        }
        return UriCreatorHolder(dependencyDelta)
    }

}
