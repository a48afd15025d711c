package org.koin.generated.DefaultKy

import org.koin.generated.DefaultKy.LogSupport as SdkLogger

/**
 * Supplies an EventStorageWrapper around an WebLinkStore resolved from container. Each request is
 * logged.
 */
internal class EventStorageProvider(
        private val container: DependencyContainer,
) : Function0<EventStorageWrapper> {
    override fun invoke(): EventStorageWrapper {
        SdkLogger.i(
                "Запрошена зависимость с добавлением в контейнер - ",
                WebLinkStore::class,
                "DI CONTAINER",
                null,
                12
        )
        // Falls back to a scoped container if the lookup fails for any reason
        val appTokenState: WebLinkStore = runCatching {
            findAppTokenState(DependencyContainer.Companion.getContainer(container)) {
                DiContainer.Companion.describeMissing(WebLinkStore::class.simpleName)
            }
        }.getOrElse {
            // Any throwable from the first lookup leads here, including
            // DependencyNotFoundException. A failure in this lookup reaches the caller.
            findAppTokenState(ScopeFactory.create(container, container)) {
                DependencyErrors.notFoundMessage(WebLinkStore::class.java)
            }
        }
        return EventStorageWrapper(appTokenState)
    }

    /**
     * Reuses a registered instance if there is one. Otherwise it calls the factory once and stores
     * the result, so later lookups return the same object.
     */
    private fun findAppTokenState(
            container: DiContainer,
            missingMessage: () -> String,
    ): WebLinkStore {
        var result: Any? = DiContainer.Companion.instancesOf(container)
                .firstOrNull { it is WebLinkStore }
        if (result == null) {
            result = DiContainer.Companion.factoriesOf(container)
                    .get(WebLinkStore::class)?.invoke()
                    ?: throw DependencyNotFoundException(missingMessage())
            DiContainer.Companion.instancesOf(container).add(result)
        }
        // Throws if the instance or factory result is not an WebLinkStore.
        return result as? WebLinkStore ?: throw DependencyNotFoundException(missingMessage())
    }
}
