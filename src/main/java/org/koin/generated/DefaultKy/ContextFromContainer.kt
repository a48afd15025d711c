/*
 * Resolves an Android Context for the given DependencyContainer and wraps it in a ContextHolder.
 * The registry is searched first for a stored Context. If none is found, the registered Context
 * factory runs and its result is kept in the registry. Any failure in that attempt switches to a
 * second registry from createDependenciesDeleteIfPossible, where the same lookup is repeated. A
 * failure in the second lookup propagates to the caller.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import logging.logInfo

class ContextFromContainer(
    val container: DependencyContainer,
): () -> ContextHolder {
    override fun invoke(): ContextHolder {
        logInfo(
            "Запрошена зависимость с добавлением в контейнер - ",
            Context::class,
            "DI CONTAINER"
        )

        // runCatching turns any failure into a Result, whether no factory is registered, the
        // factory throws, or the result is not a Context.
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

        // The fallback lookup is not wrapped, so its DependencyNotFoundException reaches the
        // caller.
        val service = if (requestedServiceInApplicationForTest.exceptionOrNull() != null) {
            // Запасной путь, если основной контейнер не смог отдать зависимость
            val registry = createDependenciesDeleteIfPossible(container, container)
            (registry.instances.firstOrNull { it is Context }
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
        } else {
            // Reached only on success, so getOrThrow returns the Context here.
            requestedServiceInApplicationForTest.getOrThrow()
        }

        return ContextHolder(
            service
        )
    }
}
