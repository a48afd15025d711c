/*
 * Resolves an Android Context with the same two-step lookup as ContextProviderLambda, but returns
 * the Context itself and takes its container from ContainerFactory instead of a constructor
 * argument. runCatching turns every failure of the first attempt, through
 * DiContainer.getContainer, into null. Only then is a scope built by ScopeFactory searched, and a
 * failure there propagates as DependencyNotFoundException.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import logging.LogSupport

/**
 * Получает зависимость типа Context из контейнера; при ошибке ищет её в scope, созданном по тому же контейнеру.
 */
internal object ContextResolver : Function0<Context> {
    override fun invoke(): Context {
        // Created once per invoke, before logging, and shared by both attempts, so the fallback
        // scope is built from the same container.
        val container = ContainerFactory.create()
        LogSupport.i("Запрошена зависимость с добавлением в контейнер - ", Context::class, "DI CONTAINER", null, 12)

        return runCatching {
            val diContainer = DiContainer.getContainer(container)

            val instance =
                diContainer.instances().firstNotNullOfOrNull { collectedDependency ->
                    collectedDependency.takeIf { it is Context }
                } ?: run {
                    // Кеша зависимости нет, создаем с помощью фабрики и добавляем в кеш
                    val factory = diContainer.factories()[Context::class]

                    // A newly made instance is added to the list returned by instances() before
                    // the type check below, so a non-Context factory result is cached even though
                    // this attempt then fails.
                    factory?.invoke()?.also { dependencyInstance ->
                        diContainer.instances().add(dependencyInstance)
                    } ?: run {
                        throw DependencyNotFoundException(DependencyScope.describeMissing(Context::class.simpleName))
                    }
                }

            instance as? Context
                ?: throw DependencyNotFoundException(DependencyScope.describeMissing(Context::class.simpleName))
        }.getOrNull() ?: run {
            val diContainer = ScopeFactory.create(provideResolver = container, provideScope = container)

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
        }
    }
}
