/*
 * Resolves an Android Context on each call: a cached instance comes first, then the registered
 * factory, whose result is cached. If the container lookup throws, it retries on a fresh scope and
 * lets that failure propagate.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import logging.LogSupport

object ContextResolver6 : () -> Context {
    override fun invoke(): Context {
        // A new container is built on every invoke rather than kept between calls, and it is
        // passed as both arguments to the fallback scope.
        val container = ContainerFactory.create()
        LogSupport.i("Запрошена зависимость с добавлением в контейнер - ", Context::class, "DI CONTAINER", null, 12)

        val result = runCatching {
            val containerImpl = DependencyContainer.getContainer(container)
            val instance = containerImpl.instances.firstOrNull { it is Context }
                ?: containerImpl.di[Context::class]?.invoke()?.also { containerImpl.instances.add(it) }
                ?: throw DependencyNotFoundException(ContainerImpl.describeMissing(Context::class.simpleName))
            instance as? Context
                ?: throw DependencyNotFoundException(ContainerImpl.describeMissing(Context::class.simpleName))
        }
        return if (result.exceptionOrNull() != null) {
            // fall back to a freshly created scope when the shared container cannot provide the instance
            val containerImpl = ScopeFactory.create(container, container)
            val instance = containerImpl.instances.firstOrNull { it is Context }
                ?: containerImpl.di[Context::class]?.invoke()?.also { containerImpl.instances.add(it) }
                ?: throw DependencyNotFoundException(DependencyErrors.messageFor(Context::class.java))
            // The safe cast makes an object that is not a Context throw instead of returning null.
            instance as? Context
                ?: throw DependencyNotFoundException(DependencyErrors.messageFor(Context::class.java))
        } else result.getOrThrow()
    }
}
