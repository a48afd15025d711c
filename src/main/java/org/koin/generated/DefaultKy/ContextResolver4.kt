/*
 * Returns a Context from the DI container, trying the container's current scope first and a newly
 * created scope second.
 */
package org.koin.generated.DefaultKy

import android.content.Context

object ContextResolver4 : () -> Context {
    override fun invoke(): Context {
        val container = DependencyContainer.instance
        logger.i(
            "Запрошена зависимость с добавлением в контейнер - " +
                    Context::class, "DI CONTAINER"
        )
        // Any exception from the first attempt, including a missing Context, starts the retry on a
        // scope from ScopeFactory.
        return runCatching { resolve(container.getContainer()) }
            .getOrElse { resolve(ScopeFactory.create(container, container)) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun resolve(di: DiContainer): Context = (
        di.instancesOf.firstOrNull { it is Context }
            ?: di.factoriesOf[Context::class]?.invoke()?.also { created ->
                di.instancesOf.add(created)
            }
            ?: throw DependencyNotFoundException(di.describeMissing(Context::class.simpleName))
    ) as? Context ?: throw DependencyNotFoundException(di.describeMissing(Context::class.simpleName))
}
