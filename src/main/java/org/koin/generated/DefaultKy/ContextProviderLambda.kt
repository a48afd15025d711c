/*
 * Supplies a ConfigStorage wrapped around an Android Context taken from a DI container, as a
 * zero-argument function. It first tries the container returned by DiContainer.getContainer, using
 * a cached instance or else the registered factory. If that attempt throws, the same lookup is
 * repeated on a container from ScopeFactory.create.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import logging.LogSupport

/**
 * Реализация провайдера зависимости.
 * @param options целевой контейнер.
 */
internal class ContextProviderLambda(
    private val options: DiContainer,
) : Function0<ConfigStorage> {

    override fun invoke(): ConfigStorage {
        LogSupport.i("Запрошена зависимость с добавлением в контейнер - ", Context::class, "DI CONTAINER", null, 12)

        // runCatching swallows any exception from this first attempt, including the not-found ones
        // thrown below, and turns it into null, which selects the fallback branch.
        return runCatching {
            val diContainer = DiContainer.getContainer(diContainer = options)

            // The first cached instance that is a Context wins, and the factory is used only when
            // none is cached.
            val instance =
                diContainer.instances().firstNotNullOfOrNull { collectedDependency ->
                    collectedDependency.takeIf { it is Context }
                } ?: run {
                    // Кеша зависимости нет, создаем с помощью фабрики и добавляем в кеш
                    val factory = diContainer.factories()[Context::class]

                    // A factory-made instance is added to the cache before the type check below.
                    factory?.invoke()?.also { dependencyInstance ->
                        diContainer.instances().add(dependencyInstance)
                    } ?: run {
                        throw DependencyNotFoundException(DependencyScope.describeMissing(Context::class.simpleName))
                    }
                }

            instance as? Context
                ?: throw DependencyNotFoundException(DependencyScope.describeMissing(Context::class.simpleName))
        }.getOrNull()?.let(::ConfigStorage) ?: run {
            // Fallback branch: exceptions thrown from here are not caught and reach the caller of
            // invoke.
            val diContainer = ScopeFactory.create(options, options)

            val instance =
                diContainer.instances().firstNotNullOfOrNull { collectedDependency ->
                    collectedDependency.takeIf { it is Context }
                } ?: run {
                    // Кеша зависимости нет, создаем с помощью фабрики и добавляем в кеш
                    val factory = diContainer.factories()[Context::class]

                    factory?.invoke()?.also { dependencyInstance ->
                        diContainer.instances().add(dependencyInstance)
                    } ?: run {
                        throw DependencyNotFoundException(DependencyErrors.notFoundMessage(Context::class.java))
                    }
                }

            instance as? Context
                ?: throw DependencyNotFoundException(DependencyErrors.notFoundMessage(Context::class.java))
        }.let(::ConfigStorage)
    }
}
