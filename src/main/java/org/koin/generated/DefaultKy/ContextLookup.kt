/*
 * Resolves the Android Context from the dependency container, first from its main scope and, if
 * that fails for any reason, from the scope that ScopeResolver returns. In each scope an already
 * cached instance wins; otherwise the factory registered for Context is called and its product is
 * cached in that scope's instance list. Errors in the fallback path are not caught and reach the
 * caller.
 */
package org.koin.generated.DefaultKy

import android.content.Context

internal object ContextLookup : Function0<Context> {

    override fun invoke(): Context {
        val container = ContainerFactory.getContainer()
        LogSupport.i("Запрошена зависимость с добавлением в контейнер - ", Context::class, "DI CONTAINER")
        val result = runCatching {
            val scope = DependencyContainer.mainScope(container)
            var instance = DependencyScope.instances(scope).firstOrNull { it is Context }
            if (instance == null) {
                instance = DependencyScope.factories(scope)[Context::class]?.invoke()
                    ?: throw DependencyNotFoundException(
                        DependencyScope.notFoundMessage(Context::class.simpleName)
                    )
                // Cached so that later lookups in this scope reuse it rather than calling the
                // factory again.
                DependencyScope.instances(scope).add(instance)
            }
            instance as? Context
                ?: throw DependencyNotFoundException(DependencyScope.notFoundMessage(Context::class.simpleName))
        }
        if (result.exceptionOrNull() != null) {
            // The main scope could not provide the dependency, so it is resolved from the fallback scope
            val scope = ScopeResolver.resolveScope(container, container)
            var instance = DependencyScope.instances(scope).firstOrNull { it is Context }
            if (instance == null) {
                instance = DependencyScope.factories(scope)[Context::class]?.invoke()
                    ?: throw DependencyNotFoundException(DependencyErrors.notFoundMessage(Context::class.java))
                DependencyScope.instances(scope).add(instance)
            }
            return instance as? Context
                ?: throw DependencyNotFoundException(DependencyErrors.notFoundMessage(Context::class.java))
        }
        // Only reached when the main scope succeeded, so getOrThrow returns that value.
        return result.getOrThrow()
    }
}
