/*
 * Returns a GeneralRamStorage held by a dependency container and creates it through a registered
 * factory when no instance is there yet. One scope from ContainerFactory.create() serves both
 * attempts, and the fallback container is ScopeFactory.create(scope, scope). A failure in the
 * fallback is not caught and propagates as a DependencyNotFoundException or as whatever the
 * container calls throw.
 */
package sid.sdk.init

import org.koin.generated.DefaultKy.LogSupport
import org.koin.generated.DefaultKy.DependencyContainer
import org.koin.generated.DefaultKy.DependencyNotFoundException
import org.koin.generated.DefaultKy.DependencyErrors
import org.koin.generated.DefaultKy.GeneralRamStorage
import org.koin.generated.DefaultKy.ScopeFactory
import org.koin.generated.DefaultKy.DiContainer
import org.koin.generated.DefaultKy.ContainerFactory

/**
 * Looks up one shared GeneralRamStorage: the primary container first, then the fallback container if
 * anything in the first attempt throws.
 */
object InitializerInjectGeneral : () -> GeneralRamStorage {

    override fun invoke(): GeneralRamStorage {
        val scope = ContainerFactory.create()
        // Logging happens before the lookup, so each call logs exactly once, whichever container
        // answers.
        LogSupport.i("Запрошена зависимость с добавлением в контейнер - ", GeneralRamStorage::class, "DI CONTAINER", null)
        // Anything thrown inside runCatching, including the not-found exception below, switches
        // the lookup to the fallback container.
        return runCatching {
            val container = DependencyContainer.getContainer(scope)
            // An existing GeneralRamStorage instance is reused first. Failing that, the factory
            // registered under GeneralRamStorage::class runs and a non-null result is appended to
            // the instance list, so the next call finds it directly.
            val instance = DiContainer.instancesOf(container).firstOrNull { it is GeneralRamStorage }
                ?: (DiContainer.factoriesOf(container)[GeneralRamStorage::class] as (() -> Any?)?)?.invoke()
                    ?.also { DiContainer.instancesOf(container).add(it) }
                ?: throw DependencyNotFoundException(DiContainer.describeMissing(GeneralRamStorage::class.simpleName))
            // A factory may return a different type. That object stays in the list, yet this cast
            // throws and sends control to the fallback.
            instance as? GeneralRamStorage
                ?: throw DependencyNotFoundException(DiContainer.describeMissing(GeneralRamStorage::class.simpleName))
        }.getOrElse {
            // Retry the lookup in a second container when the first one fails
            val container = ScopeFactory.create(scope, scope)
            // This mirrors the primary attempt, except that its messages come from
            // DependencyErrors.notFoundMessage and any exception escapes invoke.
            val instance = DiContainer.instancesOf(container).firstOrNull { it is GeneralRamStorage }
                ?: (DiContainer.factoriesOf(container)[GeneralRamStorage::class] as (() -> Any?)?)?.invoke()
                    ?.also { DiContainer.instancesOf(container).add(it) }
                ?: throw DependencyNotFoundException(DependencyErrors.notFoundMessage(GeneralRamStorage::class.java))
            instance as? GeneralRamStorage
                ?: throw DependencyNotFoundException(DependencyErrors.notFoundMessage(GeneralRamStorage::class.java))
        }
    }
}
