/*
 * Supplies a NetworkClientHolder around a NetworkClient resolved in two stages. After logging the
 * request, it looks in the container's own registry for a cached instance, or else calls the
 * factory registered for NetworkClient and caches the result. Any exception in that first stage,
 * including one thrown by the factory, switches the lookup to a registry from ScopeFactory.create,
 * searched the same way. Failures in that second stage propagate as DependencyNotFoundException or
 * as the factory's own exception.
 */
package org.koin.generated.DefaultKy

import logging.DiLogger

class NetworkClientHolderFactory(val container: DependencyContainer) : Function0<NetworkClientHolder> {
    override fun invoke(): NetworkClientHolder {
        val container = container
        DiLogger.logDependency(
            "\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
            NetworkClient::class, "DI CONTAINER", null, 12
        )
        // Resolve from the container's own registry first
        val resolved = runCatching {
            val registry = DependencyContainer.registryOf(container)
            // The first cached NetworkClient wins, so later calls reuse it instead of calling the
            // factory again.
            var instance = DependencyRegistry.instances(registry).firstOrNull { it is NetworkClient }
            if (instance == null) {
                val factory = DependencyRegistry.factories(registry)[NetworkClient::class] as Function0<*>?
                instance = factory?.invoke()
                    ?: throw DependencyNotFoundException(DependencyRegistry.missingMessage(NetworkClient::class.simpleName))
                // The factory result is cached before the type check. A result that is not a
                // NetworkClient therefore stays in the list even though this call then throws.
                DependencyRegistry.instances(registry).add(instance)
            }
            instance as? NetworkClient
                ?: throw DependencyNotFoundException(DependencyRegistry.missingMessage(NetworkClient::class.simpleName))
        }
        // Fall back to the shared registry when the first lookup failed
        val created = if (resolved.exceptionOrNull() != null) {
            val registry = ScopeFactory.create(container, container)
            var instance = DependencyRegistry.instances(registry).firstOrNull { it is NetworkClient }
            if (instance == null) {
                val factory = DependencyRegistry.factories(registry)[NetworkClient::class] as Function0<*>?
                instance = factory?.invoke()
                    ?: throw DependencyNotFoundException(DependencyErrors.notFoundMessage(NetworkClient::class.java))
                DependencyRegistry.instances(registry).add(instance)
            }
            instance as? NetworkClient
                ?: throw DependencyNotFoundException(DependencyErrors.notFoundMessage(NetworkClient::class.java))
        } else {
            resolved.getOrThrow()
        }
        return NetworkClientHolder(created)
    }
}
