package org.koin.generated.DefaultKy

import android.content.Context

/**
 * Provides the Context resolved from the dependency container.
 */
object ContextProvider3 : () -> Context {
    override fun invoke(): Context {
        // ContainerFactory.create() is called on every invocation; a failed or null getInstance
        // falls back to injectDependency for Context.
        val container = ContainerFactory.create()
        LogSupport.logger.i(msg = "Запрошена зависимость с добавлением в контейнер - ${Context::class}", tag = "DI CONTAINER")
        val result = kotlin.runCatching {
            container.getInstance<Context>()
        }
        val instance = result.getOrNull()
        if (instance != null) {
            return instance
        }
        // Not resolvable yet: inject it into the container instead.
        return container.injectDependency<Context>()
    }
}
