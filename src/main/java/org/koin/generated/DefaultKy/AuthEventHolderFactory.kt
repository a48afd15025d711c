package org.koin.generated.DefaultKy

import logging.LogSupport

/**
 * Wraps an AuthInitializer in a new AuthEventHolder; the source is cached in the registry on first
 * use, so later calls share it.
 */
class AuthEventHolderFactory(val container: DependencyContainer) : () -> AuthEventHolder {
    override fun invoke(): AuthEventHolder {
        // The log names AuthInitializer, the dependency being resolved, not the holder returned.
        LogSupport.i("Запрошена зависимость с добавлением в контейнер - ", AuthInitializer::class, "DI CONTAINER", null, 12)
        // Reuse a cached instance, otherwise build it with the registered factory and cache it
        val result = runCatching {
            val registry = DependencyContainer.registryOf(container)
            var instance: Any? = DependencyRegistry.instancesOf(registry).firstOrNull { it is AuthInitializer }
            if (instance == null) {
                instance = DependencyRegistry.factoriesOf(registry)[AuthInitializer::class]?.invoke()
                    ?: throw DependencyNotFoundException(DependencyRegistry.missingMessage(AuthInitializer::class.simpleName))
                DependencyRegistry.instancesOf(registry).add(instance)
            }
            // A factory registered under this key may return another type; the cast turns that
            // into a missing-dependency error.
            instance as? AuthInitializer
                ?: throw DependencyNotFoundException(DependencyRegistry.missingMessage(AuthInitializer::class.simpleName))
        }
        // Any failure above (no factory, factory throwing, wrong type) falls through to the
        // fallback registry. A failure there reaches the caller, and the first error is dropped.
        val source: AuthInitializer = if (result.exceptionOrNull() != null) {
            // Retry against the fallback registry when the container lookup failed
            val registry = RegistryFallback.registryFor(container, container)
            var instance: Any? = DependencyRegistry.instancesOf(registry).firstOrNull { it is AuthInitializer }
            if (instance == null) {
                instance = DependencyRegistry.factoriesOf(registry)[AuthInitializer::class]?.invoke()
                    ?: throw DependencyNotFoundException(MissingDependencyMessages.forClass(AuthInitializer::class.java))
                DependencyRegistry.instancesOf(registry).add(instance)
            }
            instance as? AuthInitializer
                ?: throw DependencyNotFoundException(MissingDependencyMessages.forClass(AuthInitializer::class.java))
        } else {
            result.getOrThrow()
        }
        return AuthEventHolder(source)
    }
}
