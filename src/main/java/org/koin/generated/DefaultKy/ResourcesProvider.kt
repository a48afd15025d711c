/*
 * Supplies Android Resources on demand by finding a Context in the dependency container and
 * returning its resources. The lookup tries the container's registry first. If that fails in any
 * way, it repeats the lookup in a scope that ScopeFactory builds from the container.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import android.content.res.Resources
import logging.Logger2

internal class ResourcesProvider(private val container: DependencyContainer) : () -> Resources {
    override fun invoke(): Resources {
        Logger2.i("Запрошена зависимость с добавлением в контейнер - ${Context::class}", tag = "DI CONTAINER")
        val injectionResult = runCatching {
            val registry = container.registry
            // The first stored Context is reused, and only when none exists is the Context factory
            // invoked, with its result added to instances so later calls find it.
            val instance = registry.instances.firstOrNull { it is Context }
                ?: (registry.factories[Context::class]?.invoke()
                    ?: throw DependencyNotFoundException(DiContainer.describeMissing(Context::class.simpleName)))
                    .also { registry.instances.add(it) }
            instance as? Context
                ?: throw DependencyNotFoundException(DiContainer.describeMissing(Context::class.simpleName))
        }
        // runCatching catches any throwable, including one from the factory, so the scope path
        // runs, and an exception thrown there reaches the caller.
        val dependantService = injectionResult.getOrElse {
            val scope = ScopeFactory.create(container, container)
            val instance = scope.instances.firstOrNull { it is Context }
                ?: (scope.factories[Context::class]?.invoke()
                    ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(Context::class.java)))
                    .also { scope.instances.add(it) }
            instance as? Context
                ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(Context::class.java))
        }

        return dependantService.resources
    }
}
