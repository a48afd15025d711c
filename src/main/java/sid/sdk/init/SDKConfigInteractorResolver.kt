/*
 * Looks up the SDKConfigInteractor dependency in two stages. First it searches the storage that
 * DependencyContainer gives for a freshly created container, reusing a held instance or creating
 * one through the class-keyed factory map and appending it to the instances. If anything in that
 * stage throws, a storage built by ScopeFactory from the same container is searched the same way.
 * Only the fallback stage can throw to the caller.
 */
package sid.sdk.init

import org.koin.generated.DefaultKy.LogSupport
import org.koin.generated.DefaultKy.DependencyContainer
import org.koin.generated.DefaultKy.DependencyNotFoundException
import org.koin.generated.DefaultKy.DependencyErrors
import org.koin.generated.DefaultKy.SDKConfigInteractor
import org.koin.generated.DefaultKy.ScopeFactory
import org.koin.generated.DefaultKy.DiContainer
import org.koin.generated.DefaultKy.ContainerFactory

/**
 * Returns one shared SDKConfigInteractor per storage list: an instance already held is reused, and a new
 * one is cached there.
 */
object SDKConfigInteractorResolver : () -> SDKConfigInteractor {
    override fun invoke(): SDKConfigInteractor {
        val container = ContainerFactory.create()
        LogSupport.i("Запрошена зависимость с добавлением в контейнер - ", SDKConfigInteractor::class, "DI CONTAINER", null, 12)
        // Look up the container's own storage first, creating and caching the instance if needed
        val result = runCatching {
            val storage = DependencyContainer.getContainer(container)
            // An instance is reused only if it passes the is check, and when several are held the
            // first one in list order is returned.
            var instance = DiContainer.instancesOf(storage).firstOrNull { it is SDKConfigInteractor }
            if (instance == null) {
                instance = DiContainer.factoriesOf(storage)[SDKConfigInteractor::class]?.invoke()
                    ?: throw DependencyNotFoundException(DiContainer.describeMissing(SDKConfigInteractor::class.simpleName))
                // The new instance is added before it is returned, so the next call in this
                // storage finds it in the list and does not call the factory again.
                DiContainer.instancesOf(storage).add(instance)
            }
            instance as? SDKConfigInteractor
                ?: throw DependencyNotFoundException(DiContainer.describeMissing(SDKConfigInteractor::class.simpleName))
        }
        if (result.exceptionOrNull() != null) {
            // Fall back to the storage derived from the container
            val storage = ScopeFactory.create(container, container)
            var instance = DiContainer.instancesOf(storage).firstOrNull { it is SDKConfigInteractor }
            if (instance == null) {
                instance = DiContainer.factoriesOf(storage)[SDKConfigInteractor::class]?.invoke()
                    ?: throw DependencyNotFoundException(DependencyErrors.notFoundMessage(SDKConfigInteractor::class.java))
                DiContainer.instancesOf(storage).add(instance)
            }
            return instance as? SDKConfigInteractor
                ?: throw DependencyNotFoundException(DependencyErrors.notFoundMessage(SDKConfigInteractor::class.java))
        }
        return result.getOrThrow()
    }
}
