/*
 * Resolves the GeneralRamStorage dependency. It logs the request, then looks in the storage that
 * DependencyContainer returns for a container from ContainerFactory. There it reuses the first
 * held instance of the type, or builds one with the factory registered under its class and adds it
 * to the instance list. Any exception on that path moves the lookup to a second storage that
 * ScopeFactory makes from the same container, where the same reuse-or-build steps run again. A
 * failure there reaches the caller as DependencyNotFoundException.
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
 * Returns one shared GeneralRamStorage per storage list. An instance already present is reused, and a
 * new one is cached after creation.
 */
object GeneralRamStorageResolver : () -> GeneralRamStorage {
    override fun invoke(): GeneralRamStorage {
        val container = ContainerFactory.create()
        LogSupport.i("Запрошена зависимость с добавлением в контейнер - ", GeneralRamStorage::class, "DI CONTAINER", null, 12)
        // Look up the container's own storage first, creating and caching the instance if needed
        val result = runCatching {
            // Every exception in this block, including one thrown by the factory itself, is
            // captured by runCatching and only chooses the fallback path.
            val storage = DependencyContainer.getContainer(container)
            var instance = DiContainer.instancesOf(storage).firstOrNull { it is GeneralRamStorage }
            if (instance == null) {
                instance = DiContainer.factoriesOf(storage)[GeneralRamStorage::class]?.invoke()
                    ?: throw DependencyNotFoundException(DiContainer.describeMissing(GeneralRamStorage::class.simpleName))
                DiContainer.instancesOf(storage).add(instance)
            }
            instance as? GeneralRamStorage
                ?: throw DependencyNotFoundException(DiContainer.describeMissing(GeneralRamStorage::class.simpleName))
        }
        if (result.exceptionOrNull() != null) {
            // Fall back to the storage derived from the container
            val storage = ScopeFactory.create(container, container)
            // Reached only when the first lookup failed. A successful result skips this branch,
            // and getOrThrow at the end simply returns its value.
            var instance = DiContainer.instancesOf(storage).firstOrNull { it is GeneralRamStorage }
            if (instance == null) {
                instance = DiContainer.factoriesOf(storage)[GeneralRamStorage::class]?.invoke()
                    ?: throw DependencyNotFoundException(DependencyErrors.notFoundMessage(GeneralRamStorage::class.java))
                DiContainer.instancesOf(storage).add(instance)
            }
            // Errors in the fallback are not caught, so they propagate to the caller, with a
            // message from DependencyErrors instead of DiContainer.describeMissing.
            return instance as? GeneralRamStorage
                ?: throw DependencyNotFoundException(DependencyErrors.notFoundMessage(GeneralRamStorage::class.java))
        }
        return result.getOrThrow()
    }
}
