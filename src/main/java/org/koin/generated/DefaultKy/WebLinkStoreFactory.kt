/*
 * Builds a WebLinkStore after resolving its CoroutineScopes dependency. Resolution first tries the
 * container from _localHashContainer: a cached CoroutineScopes instance is reused, otherwise a
 * registered factory creates one and it is cached, otherwise an exception is thrown. Any failure
 * there becomes null, and the same lookup is repeated on the container from ScopeFactory.create,
 * where exceptions propagate to the caller.
 */
package org.koin.generated.DefaultKy

internal class WebLinkStoreFactory(
    private val container: DependencyContainer
) : Function0<WebLinkStore> {
    override fun invoke(): WebLinkStore {
        LogSupport.logger.i(
            "Запрошена зависимость с добавлением в контейнер - ",
            CoroutineScopes::class,
            "DI CONTAINER"
        )
        // runCatching turns a missing dependency or a result that is not CoroutineScopes into null
        // instead of throwing.
        var scopes = runCatching {
            _localHashContainer(container).let {
                DiContainer.hashLocalContainer(it)
                    .firstOrNull { instance -> instance is CoroutineScopes }
                    ?: (DiContainer.getContainerFactory(it)[CoroutineScopes::class])?.invoke()
                        ?.also { instance -> DiContainer.hashLocalContainer(it).add(instance) }
                    ?: throw DependencyNotFoundException(
                        DiContainer.dependencyNotFoundMessage(CoroutineScopes::class.simpleName)
                    )
            } as? CoroutineScopes
                ?: throw DependencyNotFoundException(
                    DiContainer.dependencyNotFoundMessage(CoroutineScopes::class.simpleName)
                )
        }.getOrNull()
        if (scopes == null) {
            // The fallback passes the same container as both arguments to ScopeFactory.create.
            scopes = ScopeFactory.create(container, container).let {
                DiContainer.hashLocalContainer(it)
                    .firstOrNull { instance -> instance is CoroutineScopes }
                    ?: (DiContainer.getContainerFactory(it)[CoroutineScopes::class])?.invoke()
                        ?.also { instance -> DiContainer.hashLocalContainer(it).add(instance) }
                    ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(CoroutineScopes::class.java))
            } as? CoroutineScopes
                ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(CoroutineScopes::class.java))
        }
        return WebLinkStore(scopes)
    }
}
