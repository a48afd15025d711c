/*
 * Returns an AuthInitializer from a dependency container and adds it to that container's instance
 * list the first time a factory has to create it. Both attempts share the one scope made by
 * ContainerFactory.create(); the fallback container comes from ScopeFactory.create with that scope
 * passed twice. Nothing catches errors from the fallback attempt, so they reach the caller.
 */
package sid.sdk.init

import org.koin.generated.DefaultKy.LogSupport
import org.koin.generated.DefaultKy.DependencyContainer
import org.koin.generated.DefaultKy.DependencyNotFoundException
import org.koin.generated.DefaultKy.DependencyErrors
import org.koin.generated.DefaultKy.ScopeFactory
import org.koin.generated.DefaultKy.AuthInitializer
import org.koin.generated.DefaultKy.DiContainer
import org.koin.generated.DefaultKy.ContainerFactory

/**
 * Resolves one shared AuthInitializer: the primary container first, and the fallback container if
 * any step of the first attempt throws.
 */
object InitializerInjectAuth : () -> AuthInitializer {

    override fun invoke(): AuthInitializer {
        val scope = ContainerFactory.create()
        // The log line is written once per call, before either attempt, so a fallback does not log
        // a second time.
        LogSupport.i("Запрошена зависимость с добавлением в контейнер - ", AuthInitializer::class, "DI CONTAINER", null)
        // runCatching also catches this block's own DependencyNotFoundException, so a dependency
        // missing from the primary container sends the lookup to the fallback.
        return runCatching {
            val container = DependencyContainer.getContainer(scope)
            // An already held instance of the type wins. Otherwise the factory keyed by
            // AuthInitializer::class is invoked and a non-null result is kept for later calls. A
            // missing factory or a null result throws.
            val instance = DiContainer.instancesOf(container).firstOrNull { it is AuthInitializer }
                ?: (DiContainer.factoriesOf(container)[AuthInitializer::class] as (() -> Any?)?)?.invoke()
                    ?.also { DiContainer.instancesOf(container).add(it) }
                ?: throw DependencyNotFoundException(DiContainer.describeMissing(AuthInitializer::class.simpleName))
            // A factory result of some other type is still added to the list, but the cast fails
            // and the throw moves to the fallback.
            instance as? AuthInitializer
                ?: throw DependencyNotFoundException(DiContainer.describeMissing(AuthInitializer::class.simpleName))
        }.getOrElse {
            // Retry the lookup in a second container when the first one fails
            val container = ScopeFactory.create(scope, scope)
            // These are the same steps as the first attempt, but errors are built by
            // DependencyErrors.notFoundMessage and are thrown on to the caller.
            val instance = DiContainer.instancesOf(container).firstOrNull { it is AuthInitializer }
                ?: (DiContainer.factoriesOf(container)[AuthInitializer::class] as (() -> Any?)?)?.invoke()
                    ?.also { DiContainer.instancesOf(container).add(it) }
                ?: throw DependencyNotFoundException(DependencyErrors.notFoundMessage(AuthInitializer::class.java))
            instance as? AuthInitializer
                ?: throw DependencyNotFoundException(DependencyErrors.notFoundMessage(AuthInitializer::class.java))
        }
    }
}
