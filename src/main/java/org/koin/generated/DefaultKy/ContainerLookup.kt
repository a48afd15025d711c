/*
 * Builds a new LoginApp2AppUseCase on each call, logging the request and taking its ServiceB from
 * the container scope or, failing that, a new scope.
 */
package org.koin.generated.DefaultKy

import logging.Logger

internal class ContainerLookup(
    private val container: DependencyContainer
) : () -> LoginApp2AppUseCase {
    override fun invoke(): LoginApp2AppUseCase {
        Logger.log("Запрошена зависимость с добавлением в контейнер - ", ServiceB::class, "DI CONTAINER")
        // Если основная область не отдала зависимость, берётся вновь созданная
        val service = runCatching { container.scope.get<ServiceB>() }
            .getOrElse { ScopeFactory.createScope(container, container).get<ServiceB>() }
        // An exception from the fallback scope is not caught and escapes from invoke.
        return LoginApp2AppUseCase(service)
    }
}
