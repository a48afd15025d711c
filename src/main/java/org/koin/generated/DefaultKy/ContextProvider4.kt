/*
 * Supplies an Android Context as Any? using a container from DependencyContainer.create(). The
 * lookup checks stored instances first, then runs the Context factory and keeps its result. Any
 * failure there retries the same lookup in the registry from createDependenciesDeleteIfPossible.
 * Failures in that retry propagate.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import logging.logInfo

object ContextProvider4 : () -> Any? {
    override fun invoke(): Any? {
        // The container is fetched on every invoke, because the object keeps no container between
        // calls.
        val container = DependencyContainer.create()
        logInfo(
            "Запрошена зависимость с добавлением в контейнер - ",
            Context::class,
            "DI CONTAINER"
        )

        // This catches a missing factory, an exception thrown by the factory and a non-Context
        // result alike.
        val requestedServiceInApplicationForTest = runCatching {
            val registry = container.registry
            (registry.instances.firstOrNull { it is Context }
                ?: (registry.factories[Context::class]?.invoke()
                    ?: throw DependencyNotFoundException(
                        DiContainer.describeMissing(Context::class.simpleName)
                    )).also { registry.instances.add(it) }) as? Context
                ?: throw DependencyNotFoundException(
                    DiContainer.describeMissing(Context::class.simpleName)
                )
        }

        // Returns early from the fallback, so the code below runs only when the first lookup
        // succeeded.
        if (requestedServiceInApplicationForTest.exceptionOrNull() != null) {
            // Запасной путь, если основной контейнер не смог отдать зависимость
            val registry = createDependenciesDeleteIfPossible(container, container)
            return (registry.instances.firstOrNull { it is Context }
                ?: (registry.factories[Context::class]?.invoke()
                    ?: throw DependencyNotFoundException(
                        simpleNameOf(
                            Context::class.java
                        )
                    )).also { registry.instances.add(it) }) as? Context
                ?: throw DependencyNotFoundException(
                    simpleNameOf(
                        Context::class.java
                    )
                )
        }
        // Getting here means the first lookup succeeded, so getOrThrow returns the Context.
        return requestedServiceInApplicationForTest.getOrThrow()
    }
}
