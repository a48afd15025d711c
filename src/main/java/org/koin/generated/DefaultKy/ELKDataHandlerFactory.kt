/*
 * Builds an ELKDataHandler around a UiRamStorage taken from a dependency container. Each call logs
 * the request, then looks in the container's cached instances, or else uses the factory registered
 * for UiRamStorage and caches what it returns. If anything in that first lookup throws, the same
 * search runs on the container from fallbackContainer. There, a missing factory or a result of the
 * wrong type throws DependencyNotFoundException to the caller.
 */
package org.koin.generated.DefaultKy

import logging.Logger

internal class ELKDataHandlerFactory(
    val dependencyContainer: DependencyContainer,
) : Function0<ELKDataHandler> {

    override fun invoke(): ELKDataHandler {
        // Logs a fixed message with the UiRamStorage class under the DI CONTAINER tag.
        Logger.log(
            "\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
            UiRamStorage::class,
            "DI CONTAINER",
        )
        // runCatching turns any exception, including the DependencyNotFoundException thrown
        // inside, into a failed Result, so the fallback container is tried instead of aborting.
        val primary = runCatching {
            val container = dependencyContainer.diContainer
            // Checking cached instances first means later calls reuse the stored object rather
            // than running the factory again.
            var instance = container.instances.firstOrNull { it is UiRamStorage }
            if (instance == null) {
                val factory = container.factories[UiRamStorage::class]
                instance = factory?.invoke()
                    ?: throw DependencyNotFoundException(
                        DiContainer.describeMissing(UiRamStorage::class.simpleName))
                container.instances.add(instance)
            }
            // Only a factory result can fail this cast, since a cached hit already passed the
            // is-check above.
            instance as? UiRamStorage
                ?: throw DependencyNotFoundException(
                    DiContainer.describeMissing(UiRamStorage::class.simpleName))
        }
        // When the first lookup fails, the dependency is resolved from the fallback container
        val uiRamStorage = if (primary.exceptionOrNull() != null) {
            // The same container is passed as both arguments to fallbackContainer.
            val container = fallbackContainer(dependencyContainer, dependencyContainer)
            var instance = container.instances.firstOrNull { it is UiRamStorage }
            if (instance == null) {
                val factory = container.factories[UiRamStorage::class]
                instance = factory?.invoke()
                    ?: throw DependencyNotFoundException(
                        missingDependencyMessage(UiRamStorage::class.java))
                container.instances.add(instance)
            }
            instance as? UiRamStorage
                ?: throw DependencyNotFoundException(
                    missingDependencyMessage(UiRamStorage::class.java))
        } else {
            // Reached only on success, so getOrThrow just unwraps the stored UiRamStorage.
            primary.getOrThrow()
        }
        return ELKDataHandler(uiRamStorage)
    }
}
