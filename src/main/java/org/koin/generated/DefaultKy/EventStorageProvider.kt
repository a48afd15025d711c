/*
 * Produces an EventStorageWrapper around an AppTokenState fetched from dependency containers.
 * After an info log naming AppTokenState, it searches the container from
 * DependencyContainer.getContainer. If that throws for any reason, it searches a container made by
 * ScopeFactory.create instead. findAppTokenState returns the first matching instance already held;
 * otherwise it builds one with the factory registered for AppTokenState and adds it to the
 * container's instances.
 */
package org.koin.generated.DefaultKy

import logging.SdkLogger

internal class EventStorageProvider(
        private val container: DependencyContainer,
) : Function0<EventStorageWrapper> {
    override fun invoke(): EventStorageWrapper {
        SdkLogger.i(
                "Запрошена зависимость с добавлением в контейнер - ",
                AppTokenState::class,
                "DI CONTAINER",
                null,
                12
        )
        // Falls back to a scoped container if the lookup fails for any reason
        val appTokenState: AppTokenState = runCatching {
            findAppTokenState(DependencyContainer.getContainer(container)) {
                DiContainer.Companion.describeMissing(AppTokenState::class.simpleName)
            }
        }.getOrElse {
            findAppTokenState(ScopeFactory.create(container, container)) {
                DependencyErrors.notFoundMessage(AppTokenState::class.java)
            }
        }
        return EventStorageWrapper(appTokenState)
    }

    private fun findAppTokenState(
            container: DiContainer,
            missingMessage: () -> String,
    ): AppTokenState {
        var result: Any? = DiContainer.Companion.instancesOf(container)
                .firstOrNull { it is AppTokenState }
        if (result == null) {
            // No registered factory, or a factory returning null, ends in
            // DependencyNotFoundException carrying the message supplied for that container.
            result = DiContainer.Companion.factoriesOf(container)
                    .get(AppTokenState::class)?.invoke()
                    ?: throw DependencyNotFoundException(missingMessage())
            DiContainer.Companion.instancesOf(container).add(result)
        }
        return result as? AppTokenState ?: throw DependencyNotFoundException(missingMessage())
    }
}
