/*
 * Builds a fresh container and returns a GeneralRamStorage from its instance list, creating one
 * through a registered factory when none is cached. Any throwable in the first attempt starts a
 * second, identical attempt on a scope holder. The two attempts differ only in the holder used and
 * in how the not-found message is built.
 */
package sid.sdk.init

import org.koin.generated.DefaultKy.LogSupport.logger
import org.koin.generated.DefaultKy.DependencyContainer
import org.koin.generated.DefaultKy.DependencyNotFoundException
import org.koin.generated.DefaultKy.DependencyErrors
import org.koin.generated.DefaultKy.GeneralRamStorage
import org.koin.generated.DefaultKy.ScopeFactory
import org.koin.generated.DefaultKy.DiContainer
import org.koin.generated.DefaultKy.ContainerFactory

/**
 * Default provider of the settings dependency: looked up (or created and cached)
 * in the main container, with the scoped container as a fallback when that fails.
 */
internal val settingsDependencyFactory: () -> GeneralRamStorage = {
    val container: DependencyContainer = ContainerFactory.create()
    logger.i("Запрошена зависимость с добавлением в контейнер - ", GeneralRamStorage::class, "DI CONTAINER")

    runCatching {
        val holder = DependencyContainer.getContainer(container)
        // Only an element that is already a GeneralRamStorage matches, so a cached instance is
        // reused instead of calling the factory again.
        val instance = DiContainer.instancesOf(holder).firstOrNull { it is GeneralRamStorage } ?: run {
            // A missing factory and a factory that returns null both throw here, which sends
            // control to getOrElse.
            val created = (DiContainer.factoriesOf(holder)[GeneralRamStorage::class] as (() -> Any?)?)?.invoke()
                ?: throw DependencyNotFoundException(DiContainer.describeMissing(GeneralRamStorage::class.simpleName))
            // Adding the result lets later lookups on this holder find it through firstOrNull.
            DiContainer.instancesOf(holder).add(created)
            created
        }
        instance as? GeneralRamStorage
            ?: throw DependencyNotFoundException(DiContainer.describeMissing(GeneralRamStorage::class.simpleName))
    }.getOrElse {
        // Nothing catches throwables from this second attempt, so they propagate to the caller of
        // settingsDependencyFactory.
        val holder = ScopeFactory.create(container, container)
        val instance = DiContainer.instancesOf(holder).firstOrNull { it is GeneralRamStorage } ?: run {
            val created = (DiContainer.factoriesOf(holder)[GeneralRamStorage::class] as (() -> Any?)?)?.invoke()
                ?: throw DependencyNotFoundException(DependencyErrors.notFoundMessage(GeneralRamStorage::class.java))
            DiContainer.instancesOf(holder).add(created)
            created
        }
        instance as? GeneralRamStorage
            ?: throw DependencyNotFoundException(DependencyErrors.notFoundMessage(GeneralRamStorage::class.java))
    }
}
