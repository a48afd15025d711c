/*
 * Produces an AuthInteractorHolder wrapping an AuthCoordinator taken from a DiContainer. The
 * coordinator is sought first in the container DependencyContainer.getContainer returns. If that
 * lookup throws for any reason, including not-found, it is sought in a container from
 * ScopeFactory.create. Within a container, an instance already held is reused before the factory
 * registered for AuthCoordinator is asked to make one.
 */
package org.koin.generated.DefaultKy

import logging.SdkLogger

internal class AuthCoordinatorProvider(
        private val container: DependencyContainer,
) : Function0<AuthInteractorHolder> {
    override fun invoke(): AuthInteractorHolder {
        SdkLogger.i(
                "Запрошена зависимость с добавлением в контейнер - ",
                AuthCoordinator::class,
                "DI CONTAINER",
                null,
                12
        )
        // Falls back to a scoped container if the lookup fails for any reason
        val authCoordinator: AuthCoordinator = runCatching {
            findAuthCoordinator(DependencyContainer.Companion.getContainer(container)) {
                DiContainer.Companion.describeMissing(AuthCoordinator::class.simpleName)
            }
        }.getOrElse {
            findAuthCoordinator(ScopeFactory.create(container, container)) {
                DependencyErrors.notFoundMessage(AuthCoordinator::class.java)
            }
        }
        return AuthInteractorHolder(authCoordinator)
    }

    private fun findAuthCoordinator(
            container: DiContainer,
            missingMessage: () -> String,
    ): AuthCoordinator {
        // The first listed instance that is an AuthCoordinator wins.
        var result: Any? = DiContainer.Companion.instancesOf(container)
                .firstOrNull { it is AuthCoordinator }
        if (result == null) {
            result = DiContainer.Companion.factoriesOf(container)
                    .get(AuthCoordinator::class)?.invoke()
                    ?: throw DependencyNotFoundException(missingMessage())
            // Adding the new instance lets later lookups in this container find it instead of
            // calling the factory again.
            DiContainer.Companion.instancesOf(container).add(result)
        }
        return result as? AuthCoordinator ?: throw DependencyNotFoundException(missingMessage())
    }
}
