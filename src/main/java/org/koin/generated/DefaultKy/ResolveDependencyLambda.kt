/*
 * Builds a SidAuthStateHolder over a CoroutineScopes taken from the DependencyContainer's
 * DiContainer. An instance already in its instances is reused; otherwise the registered factory is
 * run and its result stored. If that lookup throws, the same lookup runs against the container
 * from ScopeFactory.create. The log line runs on every call.
 */
package org.koin.generated.DefaultKy

class ResolveDependencyLambda(
    private val container: DependencyContainer,
) : () -> SidAuthStateHolder {
    override fun invoke(): SidAuthStateHolder {
        LogUtils.logThrowable("DI CONTAINER", "Запрошена зависимость с добавлением в контейнер - " + CoroutineScopes::class)
        val first =
            runCatching {
                val diContainer = DependencyContainer.getContainer(container)
                // Reuse an existing instance, otherwise create it from the registered factory
                var resolved = diContainer.instances.firstOrNull { it is CoroutineScopes }
                if (resolved == null) {
                    // A missing factory, or a result that is not CoroutineScopes, throws
                    // DependencyNotFoundException, which runCatching turns into a failure.
                    resolved = diContainer.factories[CoroutineScopes::class]?.invoke()
                        ?: throw DependencyNotFoundException(DiContainer.notFoundMessage(CoroutineScopes::class.simpleName))
                    diContainer.instances.add(resolved)
                }
                resolved as? CoroutineScopes
                    ?: throw DependencyNotFoundException(DiContainer.notFoundMessage(CoroutineScopes::class.simpleName))
            }
        val scopes =
            first.getOrElse {
                // Fall back to the scoped container
                val diContainer2 = ScopeFactory.create(container, container)
                var resolved2 = diContainer2.instances.firstOrNull { it is CoroutineScopes }
                if (resolved2 == null) {
                    resolved2 = diContainer2.factories[CoroutineScopes::class]?.invoke()
                        ?: throw DependencyNotFoundException(DependencyErrors.notFoundMessage(CoroutineScopes::class.java))
                    diContainer2.instances.add(resolved2)
                }
                resolved2 as? CoroutineScopes
                    ?: throw DependencyNotFoundException(DependencyErrors.notFoundMessage(CoroutineScopes::class.java))
            }
        // Each call returns a new SidAuthStateHolder; only the CoroutineScopes may be shared.
        return SidAuthStateHolder(scopes)
    }
}
