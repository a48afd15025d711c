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
 * Returns one shared AuthInitializer per storage list. A held instance is reused, and a newly built
 * one is stored for later calls.
 */
object AuthInitializerResolver : () -> AuthInitializer {
    override fun invoke(): AuthInitializer {
        val container = ContainerFactory.create()
        LogSupport.i("Запрошена зависимость с добавлением в контейнер - ", AuthInitializer::class, "DI CONTAINER", null, 12)
        // Look up the container's own storage first, creating and caching the instance if needed
        val result = runCatching {
            val storage = DependencyContainer.getContainer(container)
            var instance = DiContainer.instancesOf(storage).firstOrNull { it is AuthInitializer }
            // The factory runs only when the list holds no match. A missing factory throws, and
            // the runCatching above catches it.
            if (instance == null) {
                instance = DiContainer.factoriesOf(storage)[AuthInitializer::class]?.invoke()
                    ?: throw DependencyNotFoundException(DiContainer.describeMissing(AuthInitializer::class.simpleName))
                DiContainer.instancesOf(storage).add(instance)
            }
            instance as? AuthInitializer
                ?: throw DependencyNotFoundException(DiContainer.describeMissing(AuthInitializer::class.simpleName))
        }
        // The first attempt failed for any reason, so the derived storage is tried. A failure here
        // is thrown to the caller.
        if (result.exceptionOrNull() != null) {
            // Fall back to the storage derived from the container
            val storage = ScopeFactory.create(container, container)
            var instance = DiContainer.instancesOf(storage).firstOrNull { it is AuthInitializer }
            if (instance == null) {
                instance = DiContainer.factoriesOf(storage)[AuthInitializer::class]?.invoke()
                    ?: throw DependencyNotFoundException(DependencyErrors.notFoundMessage(AuthInitializer::class.java))
                DiContainer.instancesOf(storage).add(instance)
            }
            return instance as? AuthInitializer
                ?: throw DependencyNotFoundException(DependencyErrors.notFoundMessage(AuthInitializer::class.java))
        }
        return result.getOrThrow()
    }
}
