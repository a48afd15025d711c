/*
 * Builds a ScopesRepositoryHolder by resolving CoroutineScopes and then ElkRepository, and logs
 * each request first. Each lookup tries the container from DependencyContainer.getContainer and,
 * on any Throwable, the one from ScopeFactory.create. An exception from that second attempt
 * escapes, so a failed CoroutineScopes lookup means ElkRepository is never requested.
 */
package org.koin.generated.DefaultKy

import kotlin.reflect.KClass
import kotlin.reflect.cast
import kotlin.reflect.safeCast

class ScopesRepositoryHolderFactory(private val container: DependencyContainer) : () -> ScopesRepositoryHolder {
    override fun invoke(): ScopesRepositoryHolder {
        val container = container
        LogSupport.info("Запрошена зависимость с добавлением в контейнер - ", CoroutineScopes::class, "DI CONTAINER")
        // Catching Throwable means that a DependencyNotFoundException from the first container
        // also leads to the fallback.
        val coroutineScopes = try {
            resolveDependency(DependencyContainer.getContainer(container), CoroutineScopes::class) {
                DiContainer.describeMissing(CoroutineScopes::class.simpleName)
            }
        } catch (e: Throwable) {
            // Primary lookup failed: retry through the container built by ScopeFactory
            resolveDependency(ScopeFactory.create(container, container), CoroutineScopes::class) {
                ClassNames.simpleNameOf(CoroutineScopes::class.java)
            }
        }
        LogSupport.info("Запрошена зависимость с добавлением в контейнер - ", ElkRepository::class, "DI CONTAINER")
        val elkRepository = try {
            resolveDependency(DependencyContainer.getContainer(container), ElkRepository::class) {
                DiContainer.describeMissing(ElkRepository::class.simpleName)
            }
        } catch (e: Throwable) {
            resolveDependency(ScopeFactory.create(container, container), ElkRepository::class) {
                ClassNames.simpleNameOf(ElkRepository::class.java)
            }
        }
        return ScopesRepositoryHolder(coroutineScopes, elkRepository)
    }

    /**
     * Reuses the first cached instance of kclass. Otherwise it runs the factory registered under
     * kclass and adds the result to the cached instances, so later lookups there find it. A
     * missing factory or a null result throws, and missingMessage is built only then.
     */
    private fun <T : Any> resolveDependency(di: DiContainer, kclass: KClass<T>, missingMessage: () -> String): T {
        val existing = DiContainer.instancesOf(di).firstOrNull { kclass.isInstance(it) }
        if (existing != null) return kclass.cast(existing)
        val factory = DiContainer.factoriesOf(di)[kclass] ?: throw DependencyNotFoundException(missingMessage())
        val created = factory.invoke() ?: throw DependencyNotFoundException(missingMessage())
        DiContainer.instancesOf(di).add(created)
        return kclass.safeCast(created) ?: throw DependencyNotFoundException(missingMessage())
    }
}
