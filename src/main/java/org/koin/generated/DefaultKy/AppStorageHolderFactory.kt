/*
 * Builds an AppStorageHolder by resolving a ServiceInstance and then a CoroutineScopes from the
 * given container, and passing both to its constructor. Each is found the same way: a cached
 * object of that type in scope.registry.instances is reused, or else the factory registered under
 * its class is invoked and the result is cached. If that attempt throws, the same steps are
 * retried on the registry from ScopeFactory.create(scope, scope). An error in the retry leaves
 * invoke, so the holder is built only when both lookups succeed.
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.functions.Function0
import logging.DiLogger

class AppStorageHolderFactory(
    private val scope: DependencyContainer
) : Function0<AppStorageHolder> {
    override fun invoke(): AppStorageHolder {
        // Logs a fixed message with the class about to be resolved; the same call is made before
        // each lookup.
        DiLogger.log(
            "\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
            ServiceInstance::class,
            "DI CONTAINER",
            null,
            12
        )
        // runCatching traps every Throwable from this block, including the
        // DependencyNotFoundException thrown inside it and anything the factory throws, and passes
        // control to getOrElse.
        val service =
            runCatching {
                // Reuse a cached instance, otherwise create one from the registered factory and cache it.
                val registry = scope.registry
                var found = registry.instances.firstOrNull { it is ServiceInstance }
                if (found == null) {
                    // The factory map is keyed by KClass; a missing entry gives null, which
                    // becomes an exception and sends control to the fallback registry.
                    found = registry.factories[ServiceInstance::class]?.invoke()
                        ?: throw DependencyNotFoundException(
                            DependencyRegistry.notFoundMessage(ServiceInstance::class.simpleName)
                        )
                    registry.instances.add(found)
                }
                found as? ServiceInstance
                    ?: throw DependencyNotFoundException(
                        DependencyRegistry.notFoundMessage(ServiceInstance::class.simpleName)
                    )
            }.getOrElse {
                // Fallback: the same find-or-create-and-cache steps run on a second registry, and
                // errors here are not caught. Example: if neither registry has a ServiceInstance
                // object or factory, the exception from this block leaves invoke before
                // CoroutineScopes is looked up.
                val registry = ScopeFactory.create(scope, scope)
                var found = registry.instances.firstOrNull { it is ServiceInstance }
                if (found == null) {
                    found = registry.factories[ServiceInstance::class]?.invoke()
                        ?: throw DependencyNotFoundException(
                            DependencyMessages.notRegistered(ServiceInstance::class.java)
                        )
                    registry.instances.add(found)
                }
                found as? ServiceInstance
                    ?: throw DependencyNotFoundException(
                        DependencyMessages.notRegistered(ServiceInstance::class.java)
                    )
            }
        DiLogger.log(
            "\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
            CoroutineScopes::class,
            "DI CONTAINER",
            null,
            12
        )
        // Runs only after service was obtained and repeats the same two-stage lookup for
        // CoroutineScopes.
        val coroutineScopes =
            runCatching {
                val registry = scope.registry
                var found = registry.instances.firstOrNull { it is CoroutineScopes }
                if (found == null) {
                    found = registry.factories[CoroutineScopes::class]?.invoke()
                        ?: throw DependencyNotFoundException(
                            DependencyRegistry.notFoundMessage(CoroutineScopes::class.simpleName)
                        )
                    registry.instances.add(found)
                }
                found as? CoroutineScopes
                    ?: throw DependencyNotFoundException(
                        DependencyRegistry.notFoundMessage(CoroutineScopes::class.simpleName)
                    )
            }.getOrElse {
                val registry = ScopeFactory.create(scope, scope)
                var found = registry.instances.firstOrNull { it is CoroutineScopes }
                if (found == null) {
                    found = registry.factories[CoroutineScopes::class]?.invoke()
                        ?: throw DependencyNotFoundException(
                            DependencyMessages.notRegistered(CoroutineScopes::class.java)
                        )
                    registry.instances.add(found)
                }
                found as? CoroutineScopes
                    ?: throw DependencyNotFoundException(
                        DependencyMessages.notRegistered(CoroutineScopes::class.java)
                    )
            }
        return AppStorageHolder(service, coroutineScopes)
    }
}
