/*
 * Builds a DependencyBundle by resolving RamStorage, AuthRamStorage and ConfigLoader in that
 * order, logging each request before it is made. Each type is first looked up in the owner's
 * container. If that lookup throws, the type is resolved from a scope that ScopeFactory creates
 * from the owner. If that also throws, the exception leaves invoke.
 */
package org.koin.generated.DefaultKy

class DependencyBundleProvider(
    val owner: DependencyContainer
) : () -> DependencyBundle {

    override fun invoke(): DependencyBundle {
        LogSupport.logger.info(
            "Запрошена зависимость с добавлением в контейнер - ",
            RamStorage::class,
            "DI CONTAINER"
        )
        // Falls back to a scope built from the owner when the container lookup fails.
        val ramStorage = runCatching {
            getContainer(owner).resolve<RamStorage>()
        }.getOrElse {
            // ScopeFactory.create runs once for each failed lookup, so one invoke can call it up
            // to three times.
            ScopeFactory.create(owner, owner).resolve<RamStorage>()
        }
        LogSupport.logger.info(
            "Запрошена зависимость с добавлением в контейнер - ",
            AuthRamStorage::class,
            "DI CONTAINER"
        )
        val authRamStorage = runCatching {
            getContainer(owner).resolve<AuthRamStorage>()
        }.getOrElse {
            ScopeFactory.create(owner, owner).resolve<AuthRamStorage>()
        }
        LogSupport.logger.info(
            "Запрошена зависимость с добавлением в контейнер - ",
            ConfigLoader::class,
            "DI CONTAINER"
        )
        val configLoader = runCatching {
            getContainer(owner).resolve<ConfigLoader>()
        }.getOrElse {
            ScopeFactory.create(owner, owner).resolve<ConfigLoader>()
        }
        // The constructor arguments follow the resolve order: ram storage, auth storage, config
        // loader.
        return DependencyBundle(ramStorage, authRamStorage, configLoader)
    }

}
