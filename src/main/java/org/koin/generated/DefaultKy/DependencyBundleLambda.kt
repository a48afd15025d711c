/*
 * Builds an AnalyticDependencies bundle by resolving four types in a fixed order: ElkEventTracker,
 * ConfigService, UiRamStorage and then AuthRamStorage. Each resolution logs the request, returns
 * the first cached instance of that type from the registry's instance list, or else calls the
 * factory registered under that class and appends its result to the list. If the fallback path
 * also fails, its exception leaves invoke, so no bundle is built, while instances cached for
 * earlier types stay in their registries.
 */
package org.koin.generated.DefaultKy

import org.koin.generated.DefaultKy.LogSupport.logger

/**
 * Only the container is held, and no resolved value is stored on this object, so every invoke
 * repeats all four lookups.
 */
internal class DependencyBundleLambda(private val container: DependencyContainer) : Function0<AnalyticDependencies> {
    public override fun invoke(): AnalyticDependencies {
        // Each dependency is looked up in the container first and, if that fails, in a scope built from it
        logger.i("Запрошена зависимость с добавлением в контейнер - ", ElkEventTracker::class, "DI CONTAINER")
        // runCatching turns any Throwable from the lookup, the factory or the cast into a failure
        // that routes control to getOrElse, where the original error is dropped.
        val elkEventTracker = runCatching {
            val registry = DependencyContainer.getContainer(container)
            // The `is` check also matches subtypes, so the first matching object in list order is
            // returned and the factory is not called.
            var instance = DependencyRegistry.getInstances(registry).firstOrNull { it is ElkEventTracker }
            if (instance == null) {
                // Factories are keyed by the exact KClass, so a missing key and a factory that
                // returns null both end in the exception.
                instance = DependencyRegistry.getFactories(registry)[ElkEventTracker::class]?.invoke()
                    ?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(ElkEventTracker::class.simpleName))
                // Adding the new object here makes the next lookup for this type in the same
                // registry find it in the instance list instead of calling the factory again.
                DependencyRegistry.getInstances(registry).add(instance)
            }
            // The safe cast rejects a factory result that is not an ElkEventTracker and turns it
            // into the same not-found exception.
            instance as? ElkEventTracker
                ?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(ElkEventTracker::class.simpleName))
        }.getOrElse {
            // The scope is created with the container passed as both arguments and is searched the
            // same way, but its messages come from ErrorMessages using the Java class instead of
            // the simple name.
            val registry = ScopeFactory.createScope(container, container)
            var instance = DependencyRegistry.getInstances(registry).firstOrNull { it is ElkEventTracker }
            if (instance == null) {
                instance = DependencyRegistry.getFactories(registry)[ElkEventTracker::class]?.invoke()
                    ?: throw DependencyNotFoundException(ErrorMessages.notFoundMessage(ElkEventTracker::class.java))
                DependencyRegistry.getInstances(registry).add(instance)
            }
            instance as? ElkEventTracker
                ?: throw DependencyNotFoundException(ErrorMessages.notFoundMessage(ElkEventTracker::class.java))
        }

        // ConfigService is resolved with the same two paths; this line runs only after
        // ElkEventTracker succeeded, because a failure above has already left invoke.
        logger.i("Запрошена зависимость с добавлением в контейнер - ", ConfigService::class, "DI CONTAINER")
        val configService = runCatching {
            val registry = DependencyContainer.getContainer(container)
            var instance = DependencyRegistry.getInstances(registry).firstOrNull { it is ConfigService }
            if (instance == null) {
                instance = DependencyRegistry.getFactories(registry)[ConfigService::class]?.invoke()
                    ?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(ConfigService::class.simpleName))
                DependencyRegistry.getInstances(registry).add(instance)
            }
            instance as? ConfigService
                ?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(ConfigService::class.simpleName))
        }.getOrElse {
            val registry = ScopeFactory.createScope(container, container)
            var instance = DependencyRegistry.getInstances(registry).firstOrNull { it is ConfigService }
            if (instance == null) {
                instance = DependencyRegistry.getFactories(registry)[ConfigService::class]?.invoke()
                    ?: throw DependencyNotFoundException(ErrorMessages.notFoundMessage(ConfigService::class.java))
                DependencyRegistry.getInstances(registry).add(instance)
            }
            instance as? ConfigService
                ?: throw DependencyNotFoundException(ErrorMessages.notFoundMessage(ConfigService::class.java))
        }

        // UiRamStorage follows the same container-then-scope resolution.
        logger.i("Запрошена зависимость с добавлением в контейнер - ", UiRamStorage::class, "DI CONTAINER")
        val uiRamStorage = runCatching {
            val registry = DependencyContainer.getContainer(container)
            var instance = DependencyRegistry.getInstances(registry).firstOrNull { it is UiRamStorage }
            if (instance == null) {
                instance = DependencyRegistry.getFactories(registry)[UiRamStorage::class]?.invoke()
                    ?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(UiRamStorage::class.simpleName))
                DependencyRegistry.getInstances(registry).add(instance)
            }
            instance as? UiRamStorage
                ?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(UiRamStorage::class.simpleName))
        }.getOrElse {
            val registry = ScopeFactory.createScope(container, container)
            var instance = DependencyRegistry.getInstances(registry).firstOrNull { it is UiRamStorage }
            if (instance == null) {
                instance = DependencyRegistry.getFactories(registry)[UiRamStorage::class]?.invoke()
                    ?: throw DependencyNotFoundException(ErrorMessages.notFoundMessage(UiRamStorage::class.java))
                DependencyRegistry.getInstances(registry).add(instance)
            }
            instance as? UiRamStorage
                ?: throw DependencyNotFoundException(ErrorMessages.notFoundMessage(UiRamStorage::class.java))
        }

        // AuthRamStorage is the last lookup; its failure discards the three objects resolved
        // above, though they remain cached.
        logger.i("Запрошена зависимость с добавлением в контейнер - ", AuthRamStorage::class, "DI CONTAINER")
        val authRamStorage = runCatching {
            val registry = DependencyContainer.getContainer(container)
            var instance = DependencyRegistry.getInstances(registry).firstOrNull { it is AuthRamStorage }
            if (instance == null) {
                instance = DependencyRegistry.getFactories(registry)[AuthRamStorage::class]?.invoke()
                    ?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(AuthRamStorage::class.simpleName))
                DependencyRegistry.getInstances(registry).add(instance)
            }
            instance as? AuthRamStorage
                ?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(AuthRamStorage::class.simpleName))
        }.getOrElse {
            val registry = ScopeFactory.createScope(container, container)
            var instance = DependencyRegistry.getInstances(registry).firstOrNull { it is AuthRamStorage }
            if (instance == null) {
                instance = DependencyRegistry.getFactories(registry)[AuthRamStorage::class]?.invoke()
                    ?: throw DependencyNotFoundException(ErrorMessages.notFoundMessage(AuthRamStorage::class.java))
                DependencyRegistry.getInstances(registry).add(instance)
            }
            instance as? AuthRamStorage
                ?: throw DependencyNotFoundException(ErrorMessages.notFoundMessage(AuthRamStorage::class.java))
        }

        // The constructor arguments follow the resolution order, and reaching this line means all
        // four types were found or created.
        return AnalyticDependencies(elkEventTracker, configService, uiRamStorage, authRamStorage)

    }
}
