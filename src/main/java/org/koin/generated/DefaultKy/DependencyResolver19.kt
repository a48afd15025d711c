/*
 * Resolves ResolvedType from the default container on each call, logging the request and using a
 * newly created scope when the main scope's lookup throws.
 */
package org.koin.generated.DefaultKy

import logging.Logger

internal object DependencyResolver19 : () -> Any? {
    override fun invoke(): Any? {
        val container = ContainerFactory.getContainer()
        Logger.log("Запрошена зависимость с добавлением в контейнер - ", ResolvedType::class, "DI CONTAINER")
        // Если основная область не отдала зависимость, берётся вновь созданная
        return runCatching { container.scope.get<ResolvedType>() }
            .getOrElse { ScopeFactory.createScope(container, container).get<ResolvedType>() }
    }
}
