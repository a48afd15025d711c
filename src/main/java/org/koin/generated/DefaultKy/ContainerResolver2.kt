/*
 * Supplies an AuthCoordinator as a zero-argument function. It takes the current scope from
 * ContainerFactory, logs the request, then looks up or creates the instance in that scope's
 * container. Any exception there repeats the same lookup on the container ScopeFactory derives
 * from the scope, where a miss throws DiNotFoundException to the caller.
 */
package org.koin.generated.DefaultKy

import logging.LogSupport as InfoLogger

/**
 * Resolves AuthCoordinator from the current scope's container and falls back to the scope container
 * if any step there throws.
 */
internal object AuthCoordinatorResolver : Function0<AuthCoordinator> {
    override fun invoke(): AuthCoordinator {
        val scope = ContainerFactory.getContainer()
        InfoLogger.log(
            "Запрошена зависимость с добавлением в контейнер - ",
            AuthCoordinator::class,
            "DI CONTAINER",
            null,
            12
        )
        // Сначала ищем в контейнере текущей области, при ошибке — в резервном контейнере
        return runCatching {
            val container = scope.container
            // An existing instance wins; otherwise the factory keyed by the class is invoked and
            // its result stored, so later calls find it in instances.
            val instance = container.instances.firstOrNull { it is AuthCoordinator }
                ?: (container.factories[AuthCoordinator::class]?.invoke()
                    ?: throw DiNotFoundException(DiContainer.missingMessage(AuthCoordinator::class.simpleName)))
                    .also { container.instances.add(it) }
            // A factory result of another type is still stored but reaches this throw, which moves
            // control to the fallback block.
            instance as? AuthCoordinator
                ?: throw DiNotFoundException(DiContainer.missingMessage(AuthCoordinator::class.simpleName))
        }.getOrElse {
            val container = ScopeFactory.resolveContainer(scope, scope)
            val instance = container.instances.firstOrNull { it is AuthCoordinator }
                ?: (container.factories[AuthCoordinator::class]?.invoke()
                    ?: throw DiNotFoundException(DiMessages.notFound(AuthCoordinator::class.java)))
                    .also { container.instances.add(it) }
            instance as? AuthCoordinator
                ?: throw DiNotFoundException(DiMessages.notFound(AuthCoordinator::class.java))
        }
    }
}
