/*
 * Builds an EventTracker whose scopes argument is a CoroutineScopes object looked up through the
 * DependencyContainer. The lookup tries the container first, and it falls back to a scope made by
 * ScopeFactory only when that whole attempt throws. In both places an existing instance is used
 * before its factory. An object made by a factory is appended to that place's instance list, so
 * later lookups reuse it.
 */
package org.koin.generated.DefaultKy

class EventTrackerResolver(val container: DependencyContainer) : () -> EventTracker {
    override fun invoke(): EventTracker {
        LogSupport.logger.i(
            message = "Запрошена зависимость с добавлением в контейнер - ${CoroutineScopes::class}",
            source = "DI CONTAINER"
        )
        return EventTracker(
            scopes = runCatching {
                val diContainer = container.getContainer()
                // Сначала ищем в instances (в т.ч. уже созданные)
                val instanceFromContainer = DiContainer.instancesOf(diContainer).find { it is CoroutineScopes }
                val resolved = if (instanceFromContainer != null) {
                    instanceFromContainer as? CoroutineScopes
                } else {
                    // Если не нашли в instances, пробуем фабрику
                    val factoryFunction = DiContainer.factoriesOf(diContainer)[CoroutineScopes::class] as (() -> Any?)?
                    val newInstance = factoryFunction?.invoke()
                        ?: throw DependencyNotFoundException(DiContainer.describeMissing(CoroutineScopes::class.simpleName))
                    // The new object is stored before its type is checked, so a factory that
                    // returns another type leaves that object in the list and still ends in the
                    // throw below.
                    DiContainer.instancesOf(diContainer).add(newInstance)
                    newInstance as? CoroutineScopes
                }
                // recover catches this throw and any exception from the factory, so the caller
                // only ever sees the outcome of the scope attempt.
                resolved ?: throw DependencyNotFoundException(DiContainer.describeMissing(CoroutineScopes::class.simpleName))
            }.recover {
                // В случае неудачи - пробуем из Scope
                ScopeFactory.createScope(container, container).let { scope ->
                    // Сначала ищем в instances (в т.ч. уже созданные)
                    val instanceFromScope = DiContainer.instancesOf(scope).find { it is CoroutineScopes }
                    val resolved = if (instanceFromScope != null) {
                        instanceFromScope as? CoroutineScopes
                    } else {
                        // Если не нашли в instances, пробуем фабрику
                        val factoryFunction = DiContainer.factoriesOf(scope)[CoroutineScopes::class] as (() -> Any?)?
                        val newInstance = factoryFunction?.invoke()
                            ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(CoroutineScopes::class.java))
                        DiContainer.instancesOf(scope).add(newInstance)
                        newInstance as? CoroutineScopes
                    }
                    resolved ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(CoroutineScopes::class.java))
                }
            }.getOrThrow()
        )
    }
}
