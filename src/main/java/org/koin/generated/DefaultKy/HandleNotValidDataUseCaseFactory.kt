/*
 * Builds a new HandleNotValidDataUseCase on each call, logging the request and then resolving a
 * UiRamStorage for it. Resolution first uses the container's current scope, taking a cached
 * instance or else one from the registered factory, which is then cached. If that fails in any
 * way, the same lookup runs on a scope from ScopeFactory.create, and only a failure there escapes
 * as DependencyNotFoundException.
 */
package org.koin.generated.DefaultKy

class HandleNotValidDataUseCaseFactory(
    private val container: DependencyContainer
) : () -> HandleNotValidDataUseCase {

    override operator fun invoke(): HandleNotValidDataUseCase {
        LogSupport.i(
            "\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
            UiRamStorage::class,
            "DI CONTAINER",
            null,
            12
        )
        return HandleNotValidDataUseCase(
            uiRamStorage = runCatching {
                val scope = container.getContainer()
                // A newly made instance is added to scope.instances, so later lookups in the same
                // scope reuse it.
                val instance = scope.instances.firstOrNull { it is UiRamStorage }
                    ?: (scope.factories[UiRamStorage::class]?.invoke() ?: throw DependencyNotFoundException(
                        message = DiContainer.describeMissing(UiRamStorage::class.simpleName)
                    )).also { scope.instances.add(it) }
                // If the cached or factory-made object is not a UiRamStorage, this throws, and
                // runCatching turns that into the fallback below.
                instance as? UiRamStorage ?: throw DependencyNotFoundException(
                    message = DiContainer.describeMissing(UiRamStorage::class.simpleName)
                )
            }.getOrNull() ?: run {
                // the lookup failed, so resolve from a newly created scope
                val scope = ScopeFactory.create(container, container)
                val instance = scope.instances.firstOrNull { it is UiRamStorage }
                    ?: (scope.factories[UiRamStorage::class]?.invoke() ?: throw DependencyNotFoundException(
                        message = DependencyErrors.describeMissing(UiRamStorage::class.java)
                    )).also { scope.instances.add(it) }
                instance as? UiRamStorage ?: throw DependencyNotFoundException(
                    message = DependencyErrors.describeMissing(UiRamStorage::class.java)
                )
            }
        )
    }
}
