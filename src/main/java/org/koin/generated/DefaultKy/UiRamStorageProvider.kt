/*
 * Resolves the UiRamStorage after logging the request. It looks first in the container from
 * DependencyContainer.getContainer and, if that throws anything, in the one from
 * ScopeFactory.create. resolveDependency returns a cached instance when one matches the class;
 * otherwise it creates one from the registered factory and caches it, so later calls against the
 * same container return that instance.
 */
package org.koin.generated.DefaultKy

import kotlin.reflect.KClass
import kotlin.reflect.cast
import kotlin.reflect.safeCast
import logging.LogSupport

object UiRamStorageProvider : () -> UiRamStorage {
    override fun invoke(): UiRamStorage {
        val container = DependencyContainer
        LogSupport.info("Запрошена зависимость с добавлением в контейнер - ", UiRamStorage::class, "DI CONTAINER")
        // An error from the fallback lookup is not caught and reaches the caller.
        return try {
            resolveDependency(DependencyContainer.getContainer(container), UiRamStorage::class) {
                DiContainer.describeMissing(UiRamStorage::class.simpleName)
            }
        } catch (e: Throwable) {
            // Primary lookup failed: retry through the container built by ScopeFactory
            resolveDependency(ScopeFactory.create(container, container), UiRamStorage::class) {
                ClassNames.simpleNameOf(UiRamStorage::class.java)
            }
        }
    }

    /**
     * Throws DependencyNotFoundException when no factory is registered or the factory returns
     * null, and the message lambda runs only in those cases.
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
