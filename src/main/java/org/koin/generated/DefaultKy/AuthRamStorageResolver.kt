/*
 * Looks up an AuthRamStorage in the container's main scope, either reusing a cached instance or
 * building one with the scope's factory and caching it. If any step throws, it repeats the same
 * lookup in the scope that ScopeResolver returns for the container. A failure there reaches the
 * caller.
 */
package org.koin.generated.DefaultKy

internal object AuthRamStorageResolver : Function0<AuthRamStorage> {

    override fun invoke(): AuthRamStorage {
        val container = ContainerFactory.getContainer()
        LogSupport.i("Запрошена зависимость с добавлением в контейнер - ", AuthRamStorage::class, "DI CONTAINER")
        // runCatching traps every exception, including one thrown by the factory, so a failing
        // factory also leads to the fallback scope instead of failing at once.
        val result = runCatching {
            val scope = DependencyContainer.mainScope(container)
            var instance = DependencyScope.instances(scope).firstOrNull { it is AuthRamStorage }
            if (instance == null) {
                instance = DependencyScope.factories(scope)[AuthRamStorage::class]?.invoke()
                    ?: throw DependencyNotFoundException(
                        DependencyScope.notFoundMessage(AuthRamStorage::class.simpleName)
                    )
                // Caching the new instance lets later calls find it through the type check above,
                // without running the factory again.
                DependencyScope.instances(scope).add(instance)
            }
            instance as? AuthRamStorage
                ?: throw DependencyNotFoundException(DependencyScope.notFoundMessage(AuthRamStorage::class.simpleName))
        }
        if (result.exceptionOrNull() != null) {
            // The main scope could not provide the dependency, so it is resolved from the fallback scope
            val scope = ScopeResolver.resolveScope(container, container)
            var instance = DependencyScope.instances(scope).firstOrNull { it is AuthRamStorage }
            if (instance == null) {
                instance = DependencyScope.factories(scope)[AuthRamStorage::class]?.invoke()
                    ?: throw DependencyNotFoundException(DependencyErrors.notFoundMessage(AuthRamStorage::class.java))
                DependencyScope.instances(scope).add(instance)
            }
            return instance as? AuthRamStorage
                ?: throw DependencyNotFoundException(DependencyErrors.notFoundMessage(AuthRamStorage::class.java))
        }
        return result.getOrThrow()
    }
}
