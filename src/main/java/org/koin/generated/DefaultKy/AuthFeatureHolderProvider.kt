/*
 * Builds an AuthFeatureHolder by resolving its two dependencies, SidAuthFeatures and ConfigLoader,
 * from a DependencyContainer. Each lookup logs the request. It then returns a cached instance that
 * matches the class, or creates one from the registered factory and caches it. If any step throws,
 * including a missing factory, the same find, create and cache sequence runs against a holder from
 * ScopeFactory.create. A second miss throws DependencyNotFoundException.
 */
package org.koin.generated.DefaultKy

import kotlin.reflect.KClass
import kotlin.reflect.cast
import kotlin.reflect.safeCast
import org.koin.generated.DefaultKy.LogSupport.Logger

class AuthFeatureHolderProvider(
    private val container: DependencyContainer
) : () -> AuthFeatureHolder {
    override fun invoke(): AuthFeatureHolder {
        return AuthFeatureHolder(
            sidAuthFeatures = resolveService(
                container,
                SidAuthFeatures::class,
                "Запрошена зависимость с добавлением в контейнер - "
            ),
            configInteractor = resolveService(
                container,
                ConfigLoader::class,
                "Запрошена зависимость с добавлением в контейнер - "
            )
        )
    }

    // Looks the service up in the container; on any failure retries in a scoped holder.
    private fun <T : Any> resolveService(
        dependencyContainer: DependencyContainer,
        kclass: KClass<T>,
        message: String
    ): T {
        Logger.i(message, kclass, "DI CONTAINER")
        return runCatching {
            val di = DependencyContainer.getContainer(dependencyContainer)
            // isInstance also accepts subclasses, so the first cached object assignable to kclass
            // is returned, even if it was created for a different class.
            di.instancesOf().find { kclass.isInstance(it) }?.let { kclass.cast(it) } ?: run {
                val created =
                    di.factoriesOf()[kclass]?.invoke() ?: throw DependencyNotFoundException(
                        DependencyRegistry.describeMissing(kclass.simpleName)
                    )
                // Caching the created object lets later lookups for this class find it instead of
                // invoking the factory again.
                di.instancesOf().add(created)
                kclass.cast(created)
            }
        }.fold(
            onSuccess = { it },
            onFailure = {
                val scopedHolder = ScopeFactory.create(dependencyContainer, dependencyContainer)
                val instance = scopedHolder.instancesOf().find { kclass.isInstance(it) }
                val resolved = instance
                    ?: scopedHolder.factoriesOf()[kclass]?.invoke()
                    ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(kclass.java))
                if (instance == null) scopedHolder.instancesOf().add(resolved)
                kclass.safeCast(resolved)
                    ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(kclass.java))
            }
        )
    }
}
